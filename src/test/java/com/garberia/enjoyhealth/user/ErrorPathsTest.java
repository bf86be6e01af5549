/*
 * Drives the set-password screen and the family screens into refusals and checks what the user is
 * shown: toasts for bad input or a wrong code, and the loading dialog's text for a failed delete.
 * It also checks that nothing is logged in, removed or closed as a result. The password test first
 * asks the server for a register code so it can send one that differs. The session test logs in
 * and then spoils the stored client key before walking home, settings and the family list.
 */
package com.garberia.enjoyhealth.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.setting.SettingMainActivity;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.entity.user.Family;
import com.garberia.util.net.WebServiceCaller;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** What the screens show when input or the server refuses. */
public class ErrorPathsTest extends UserTestCase {

	@Test
	public void passwordStepRefusesBadPasswordsAndAWrongCode() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("phoneNumber", "13912345678");
		WebServiceCaller.callWebService("GetSMSVerifyCodeForRegister2", params);
		// The code sent must differ from the one the server issued: if that was "111111" the test
		// sends 222222, otherwise 111111.
		int wrongCode = server.lastSmsCode("13912345678").equals("111111") ? 222222 : 111111;
		Intent intent = new Intent(app, UserSetPWDActivity.class).putExtra("Phone", "13912345678")
				.putExtra("VerifyCode", wrongCode);
		UserSetPWDActivity screen = Robolectric.buildActivity(UserSetPWDActivity.class, intent).setup().get();
		EditText password = (EditText) screen.findViewById(R.id.user_setpwd_pw);
		EditText again = (EditText) screen.findViewById(R.id.user_setpwd_pw1);
		// Three characters fail the combination check. The next attempt has two different
		// passwords and fails the match check. Only the third, with matching passwords, gets as
		// far as the wrong-code refusal, which arrives asynchronously and so is waited for.
		password.setText("abc");
		again.setText("abc");
		screen.findViewById(R.id.btn_submit).performClick();
		assertEquals(screen.getString(R.string.user_error_password_combination_error), ShadowToast.getTextOfLatestToast());
		password.setText("secret1");
		again.setText("secret2");
		screen.findViewById(R.id.btn_submit).performClick();
		assertEquals(screen.getString(R.string.user_password_tip3), ShadowToast.getTextOfLatestToast());
		again.setText("secret1");
		screen.findViewById(R.id.btn_submit).performClick();
		String wrong = screen.getString(R.string.user_error_verify_code_error);
		waitFor(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppSettings.isLoggedIn(app));
	}

	@Test
	public void expiredSessionRefusesDeleteAndAdd() throws Exception {
		logIn("13812345678", "secret1");
		// Replacing the client key after login makes the following server calls carry a key the
		// server turns down, as the delete and add refusals below show.
		AppSettings.setClientKey(app, "expired");
		Family family = new Family();
		family.setFamilyId(99);
		family.setName("王五");
		// The member exists only in the local table. The list shows it as one row behind the
		// pull-to-refresh header, giving a count of 2, and the long click at position 1 targets
		// it.
		new FamilyDaoImpl(app).insert(family);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_logo).performClick();
		SettingMainActivity settings = next(home, SettingMainActivity.class);
		settings.findViewById(R.id.setting_linear_vip_date).performClick();
		FamilyMainActivity list = next(settings, FamilyMainActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.listView_familyList);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);

		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 1, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
		String failed = list.getString(R.string.family_delete_error);
		// The refused delete is reported through the loading dialog's message rather than a toast,
		// and the local table still holds its one row.
		waitFor(() -> failed.equals(progressMessage()));
		assertEquals(1, new FamilyDaoImpl(app).getAll().size());

		list.findViewById(R.id.add_user_fab).performClick();
		AddUserActivity add = next(list, AddUserActivity.class);
		((EditText) add.findViewById(R.id.adduser_edt_name)).setText("赵六");
		add.findViewById(R.id.title_action_btn).performClick();
		String expired = add.getString(R.string.more_user_management_add_tip_no_submited_6);
		waitFor(() -> expired.equals(ShadowToast.getTextOfLatestToast()));
		// After the expired-session toast, the add screen has not finished.
		assertFalse(add.isFinishing());
	}

	/**
	 * Reads the message view of the shared loading dialog held in ProgressDialogManager's static
	 * field; a dialog must already have been shown or the field may be empty.
	 */
	private static String progressMessage() {
		return ((TextView) ProgressDialogManager.dialog.findViewById(R.id.loading_message)).getText().toString();
	}
}
