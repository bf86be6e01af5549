/*
 * Walks through the settings hub, which is reached by tapping the home logo. Each test starts a
 * screen through openSettings or Robolectric, fills fields with type and reads results with text,
 * toasts or the app settings. The tests cover logging out and back in, the favourites screen
 * (paging, long-press delete and tab switching), changing the password with its local checks and a
 * server refusal, and logged-out rows sending the user to login with a stored target. The about,
 * store, invite and guide rows are covered as well.
 */
package com.garberia.enjoyhealth.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.dao.QuestionFavorDao;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.enjoyhealth.record.multisclalerecord.result.MoreUserGuideActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.vip.VipMyOrderListActivity;
import com.garberia.util.Config;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.ask.QuestionDTO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Settings hub with log in/out, favourites, change password, about/store/feedback/guide. */
public class SettingTest extends AppTestCase {
	/**
	 * The application whose stored settings the tests read and change.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Captures the intent that the logo tap starts and builds the settings screen from it.
	 * Returning the controller lets a test pause and resume the screen later.
	 */
	private static ActivityController<SettingMainActivity> openSettings() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_logo).performClick();
		return Robolectric.buildActivity(SettingMainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Sets the text directly, without key events.
	 */
	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	@Test
	public void settingsHubLogsOutAndIn() throws Exception {
		logIn("13800000031", "secret1");
		// Sets VIP values here so the logout below can be seen to clear them.
		AppSettings.setVipType(app, 1);
		AppSettings.setVipExpireDate(app, "2099-01-01");
		ActivityController<SettingMainActivity> controller = openSettings();
		SettingMainActivity settings = controller.get();
		assertEquals("13800000031", text(settings, R.id.setting_text_user_name));

		settings.findViewById(R.id.setting_text_exit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
		// Logging out resets the member id to -1 and clears the client key and both VIP values.
		assertEquals("您还没有登录，点击登录", text(settings, R.id.setting_text_user_name));
		assertEquals(-1, AppSettings.getMemberId(app));
		assertNull(AppSettings.getClientKey(app));
		assertEquals(-1, AppSettings.getVipType(app));
		assertNull(AppSettings.getVipExpireDate(app));

		settings.findViewById(R.id.setting_linear_user_login).performClick();
		UserLoginActivity login = next(settings, UserLoginActivity.class);
		type(login, R.id.usernameBut, "13800000031");
		type(login, R.id.passwordBut, "secret1");
		login.findViewById(R.id.loginBut).performClick();
		// The login screen stores the session on its background thread and closes 1500 ms after the reply.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
			return login.isFinishing();
		});
		// Pausing and resuming makes the settings screen show the new login.
		controller.pause().resume();
		assertEquals("13800000031", text(settings, R.id.setting_text_user_name));
	}

	@Test
	public void favouritesPageDeleteAndSwitchTabs() throws Exception {
		int memberId = logIn("13800000032", "secret1");
		DiagnoseDao.getInstance(app);
		String[] columns = { "question_Id", "Name", "Member_Id", "IsSynchronous", "IsDelete" };
		// Inserts 31 live favourites for this member. Two more rows should not be listed: one
		// belongs to member 999 and one is marked deleted. The first page shows 30, and one
		// load-more brings in the 31st.
		for (int i = 1; i <= 31; i++) {
			DiagnoseDao.insertRow("MX_Diagnose_Favority", columns, new String[] { String.valueOf(i), "疾病" + i,
					String.valueOf(memberId), "false", "false" });
		}
		DiagnoseDao.insertRow("MX_Diagnose_Favority", columns, new String[] { "40", "别人的", "999", "false", "false" });
		DiagnoseDao.insertRow("MX_Diagnose_Favority", columns,
				new String[] { "41", "已取消", String.valueOf(memberId), "false", "true" });
		// A single saved question feeds the second tab.
		QuestionDTO question = new QuestionDTO();
		question.setId(5);
		question.setTitle("高血压需要终身服药吗？");
		QuestionFavorDao.getInstance(app).insert(question);

		SettingMainActivity settings = openSettings().get();
		settings.findViewById(R.id.setting_linear_login_favority).performClick();
		SettingFavoriteActivity favourites = next(settings, SettingFavoriteActivity.class);
		waitFor(() -> favourites.favorites.size() == 30);
		ListView diseases = favourites.firstList;
		assertEquals(1, diseases.getFooterViewsCount());
		// The load-more button is reached through the static favoriteEmptyView.
		SettingFavoriteActivity.favoriteEmptyView.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> favourites.favorites.size() == 31);
		assertEquals(0, diseases.getFooterViewsCount());

		// A long press on row 0 followed by confirming removes it. The database count then finds
		// 30 undeleted rows for this member.
		diseases.getOnItemLongClickListener().onItemLongClick(diseases, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
		waitFor(() -> favourites.favorites.size() == 30);
		assertEquals(30, DiagnoseDao.countRows("MX_Diagnose_Favority", new String[] { "IsDelete", "Member_Id" },
				new String[] { "false", String.valueOf(memberId) }));

		// The second tab loads the one saved question. Deleting it, the only entry, hides the list
		// and leaves no undeleted question favourites for the member.
		favourites.findViewById(R.id.favorite_second_tab).performClick();
		waitFor(() -> favourites.history.size() == 1);
		assertEquals(View.VISIBLE, favourites.secondList.getVisibility());
		favourites.secondList.getOnItemLongClickListener().onItemLongClick(favourites.secondList, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
		waitFor(() -> favourites.secondList.getVisibility() == View.GONE);
		assertEquals(0, QuestionFavorDao.count(new String[] { "IsDelete", "Member_Id" },
				new String[] { "false", String.valueOf(memberId) }));
	}

	@Test
	public void changePasswordRefusesMismatchThenLogsInWithTheNewOne() throws Exception {
		logIn("13800000033", "secret1");
		// Kept so the test can see that a successful change gives a new client key.
		String oldKey = AppSettings.getClientKey(app);
		SettingMainActivity settings = openSettings().get();
		settings.findViewById(R.id.setting_linear_login_revise_password).performClick();
		SettingPWDActivity password = next(settings, SettingPWDActivity.class);
		type(password, R.id.setting_tv_input_old_password, "secret1");
		type(password, R.id.setting_tv_input_new_password, "secret2");
		type(password, R.id.setting_tv_confirm_new_password, "secret3");
		password.findViewById(R.id.setting_btn_submit).performClick();
		// The mismatch is reported by toast right after the click, with no waiting.
		assertEquals("两次输入的新密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

		type(password, R.id.setting_tv_confirm_new_password, "secret2");
		password.findViewById(R.id.setting_btn_submit).performClick();
		// Advancing the main looper by 1500 ms on each check lets the screen close after a
		// successful change.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
			return password.isFinishing();
		});
		assertNotEquals(oldKey, AppSettings.getClientKey(app));
		// After the change the flow goes back to the settings hub.
		next(password, SettingMainActivity.class);
	}

	@Test
	public void passwordFormatChecksAndServerRefusal() throws Exception {
		logIn("13800000034", "secret1");
		SettingPWDActivity password = Robolectric.buildActivity(SettingPWDActivity.class).setup().get();
		type(password, R.id.setting_tv_input_old_password, "secret1");
		// "abc12~" fails on the ~ character, and "12345" fails because it is shorter than six
		// characters.
		for (String[] check : new String[][] { { "abc12~", "输入的密码含有特殊字符，请重新输入" },
				{ "12345", "密码必须由6到30位字母和数字组合，请重新输入" } }) {
			type(password, R.id.setting_tv_input_new_password, check[0]);
			type(password, R.id.setting_tv_confirm_new_password, check[0]);
			password.findViewById(R.id.setting_btn_submit).performClick();
			assertEquals(check[1], ShadowToast.getTextOfLatestToast());
		}
		// With a wrong old password the server's "密码错误" reply comes back as a toast, and the
		// screen stays open.
		type(password, R.id.setting_tv_input_old_password, "wrong1");
		type(password, R.id.setting_tv_input_new_password, "secret2");
		type(password, R.id.setting_tv_confirm_new_password, "secret2");
		password.findViewById(R.id.setting_btn_submit).performClick();
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!password.isFinishing());
	}

	@Test
	public void loggedOutRowsOpenLoginWithTheirTarget() {
		// When logged out, the VIP orders row opens login and stores VipMyOrderListActivity as the
		// target in Config.
		SettingMainActivity settings = openSettings().get();
		settings.findViewById(R.id.setting_linear_vip_my_order).performClick();
		next(settings, UserLoginActivity.class);
		assertEquals(VipMyOrderListActivity.class, ((Config) app).getTargetActivity());
	}

	@Test
	public void aboutStoreFeedbackAndGuide() throws Exception {
		SettingMainActivity settings = openSettings().get();
		settings.findViewById(R.id.setting_linear_login_set_info).performClick();
		// The about screen puts the version string in its title view.
		assertEquals("v1.0", text(next(settings, SettingInfoActivity.class), R.id.textview_title));

		settings.findViewById(R.id.setting_linear_current_version).performClick();
		Intent store = shadowOf(settings).getNextStartedActivity();
		assertEquals("market://details?id=com.garberia.enjoyhealth", store.getDataString());
		// With checkActivities on, Robolectric throws when no activity resolves the market intent,
		// so the second tap shows the "no app store" toast.
		shadowOf(app).checkActivities(true);
		settings.findViewById(R.id.setting_linear_current_version).performClick();
		assertEquals("没有找到应用市场", ShadowToast.getTextOfLatestToast());
		shadowOf(app).checkActivities(false);

		// The invite row starts no activity.
		settings.findViewById(R.id.setting_linear_invite_friend).performClick();
		assertNull(shadowOf(settings).getNextStartedActivity());
		settings.findViewById(R.id.setting_linear_user_guide).performClick();
		assertTrue(next(settings, MoreUserGuideActivity.class) != null);
	}
}
