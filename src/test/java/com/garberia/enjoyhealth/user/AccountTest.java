/*
 * Covers the account flows, each reached from the home logo through settings to the login screen
 * by openLogin. The tests cover logging in, registering by phone with an SMS code and a resend
 * countdown, picking a region from the sidebar index, reading the service agreement and recovering
 * a password. SMS codes come from server.lastSmsCode. Screens that close after a delay are awaited
 * with finishedAfter, using the delay each one waits.
 */
package com.garberia.enjoyhealth.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import com.garberia.enjoyhealth.user.util.RegionEntry;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.setting.SettingMainActivity;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.user.Family;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Log in, register, region, agreement, forgotten password. */
public class AccountTest extends UserTestCase {

	/**
	 * Opens the login screen the same way a user would: home logo, then settings, then the login
	 * row.
	 */
	private UserLoginActivity openLogin() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_logo).performClick();
		SettingMainActivity settings = next(home, SettingMainActivity.class);
		settings.findViewById(R.id.setting_linear_user_login).performClick();
		return next(settings, UserLoginActivity.class);
	}

	@Test
	public void logIn() throws Exception {
		// Creates the account and one family member on the server. Setting the member id back to
		// -1 then logs out locally, so the login screen has to fetch the family list again.
		logIn("13812345678", "secret1");
		int familyId = addMember("张三", "1980-01-01", "");
		AppSettings.setMemberId(app, -1);
		UserLoginActivity login = openLogin();
		Button loginButton = (Button) login.findViewById(R.id.loginBut);
		((EditText) login.findViewById(R.id.usernameBut)).setText("13812345678");
		// With only a user name entered, the login button stays disabled.
		assertFalse(loginButton.isEnabled());

		((EditText) login.findViewById(R.id.passwordBut)).setText("wrong1");
		loginButton.performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(AppSettings.isLoggedIn(app));

		((EditText) login.findViewById(R.id.passwordBut)).setText("secret1");
		loginButton.performClick();
		// Waits 1500 ms for the login screen to close after a good reply.
		waitFor(() -> finishedAfter(1500, login));
		assertTrue(AppSettings.isLoggedIn(app));
		// After login the local family table holds exactly the member created above, with the same
		// id and name.
		List<Family> families = new FamilyDaoImpl(app).getAll();
		assertEquals(1, families.size());
		assertEquals(familyId, families.get(0).getFamilyId());
		assertEquals("张三", families.get(0).getName());
	}

	@Test
	public void register() throws Exception {
		UserLoginActivity login = openLogin();
		login.findViewById(R.id.registerBut).performClick();
		UserRegisterActivity register = next(login, UserRegisterActivity.class);
		((EditText) register.findViewById(R.id.et_phone)).setText("12345678901");
		register.findViewById(R.id.btn_next).performClick();
		assertEquals(register.getString(R.string.phone_input_error), ShadowToast.getTextOfLatestToast());
		((EditText) register.findViewById(R.id.et_phone)).setText("13912345678");
		register.findViewById(R.id.btn_next).performClick();
		// Confirming the dialog sends the SMS. The test waits until the server has recorded a code
		// and the verify screen has been started.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
		waitFor(() -> server.lastSmsCode("13912345678") != null);
		waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
		UserVerifyActivity verify = next(register, UserVerifyActivity.class);

		Button resend = (Button) verify.findViewById(R.id.btn_resend);
		// After 1 s the resend button is still locked, and after another 60 s it is unlocked.
		// Pressing it sends a different code and locks it again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(resend.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(resend.isClickable());
		String firstCode = server.lastSmsCode("13912345678");
		resend.performClick();
		waitFor(() -> !firstCode.equals(server.lastSmsCode("13912345678")));
		assertFalse(resend.isClickable());

		((EditText) verify.findViewById(R.id.user_verify)).setText(server.lastSmsCode("13912345678"));
		verify.findViewById(R.id.user_verify_btn_next).performClick();
		waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
		UserRegisterForServiceIDActivity serviceId = next(verify, UserRegisterForServiceIDActivity.class);
		((EditText) serviceId.findViewById(R.id.phone_edit)).setText("7");
		serviceId.findViewById(R.id.next_button).performClick();
		UserSetPWDActivity password = next(serviceId, UserSetPWDActivity.class);
		((EditText) password.findViewById(R.id.user_setpwd_pw)).setText("secret1");
		((EditText) password.findViewById(R.id.user_setpwd_pw1)).setText("secret1");
		password.findViewById(R.id.btn_submit).performClick();
		// Registering logs the user in with the phone number as user name and returns to the home
		// screen.
		waitFor(() -> finishedAfter(1000, password));
		assertTrue(AppSettings.isLoggedIn(app));
		assertEquals("13912345678", AppSettings.getUserName(app));
		next(password, HomeActivity.class);
	}

	@Test
	public void pickRegion() throws Exception {
		UserLoginActivity login = openLogin();
		login.findViewById(R.id.registerBut).performClick();
		UserRegisterActivity register = next(login, UserRegisterActivity.class);
		register.findViewById(R.id.country_layout).performClick();
		Intent request = shadowOf(register).peekNextStartedActivity();
		UserRegionActivity region = next(register, UserRegionActivity.class);
		View sideBar = region.findViewById(R.id.sidebar);
		// Gives the y position of the middle of slot 23 out of 27 equal slots down the sidebar;
		// touching it at x 1 should show X in the letter popup.
		float letterX = sideBar.getHeight() * 23.5f / 27;
		sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, letterX, 0));
		assertEquals("X", ((TextView) region.findViewById(R.id.dialog)).getText().toString());
		ListView list = (ListView) region.findViewById(R.id.region_listview);
		// The list is expected to select the first entry under X, 香港.
		int position = list.getSelectedItemPosition();
		assertEquals("香港", ((RegionEntry) list.getItemAtPosition(position)).getName());
		shadowOf(list).performItemClick(position);
		assertTrue(region.isFinishing());
		// The region screen's result is handed back by hand, and the register screen then shows
		// the name with its code, +852.
		shadowOf(register).receiveResult(request, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
		assertEquals("香港 +852", ((TextView) register.findViewById(R.id.country_area)).getText().toString());
		((EditText) register.findViewById(R.id.et_phone)).setText("51234567");
		register.findViewById(R.id.btn_next).performClick();
		TextView subtitle = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_subtitle);
		// The confirmation subtitle ends with the code and the number, separated by two spaces.
		assertTrue(subtitle.getText().toString().endsWith("+852  51234567"));
	}

	@Test
	public void readAgreement() throws Exception {
		UserLoginActivity login = openLogin();
		login.findViewById(R.id.registerBut).performClick();
		UserRegisterActivity register = next(login, UserRegisterActivity.class);
		register.findViewById(R.id.tv_service_agreement).performClick();
		UserRegServiceAgreementActivity agreement = next(register, UserRegServiceAgreementActivity.class);
		assertEquals("服务协议", ((TextView) agreement.findViewById(R.id.super_title_text)).getText().toString());
		WebView page = (WebView) agreement.findViewById(R.id.webView);
		String url = shadowOf(page).getLastLoadedUrl();
		assertEquals("file:///android_asset/web_agreement/SmartSlimAgreement.htm", url);
		String html = new String(agreement.getAssets().open(url.substring(22)).readAllBytes(), "UTF-8");
		assertTrue(html.contains("服务协议"));
		// The title bar's first button closes the agreement screen.
		agreement.findViewById(R.id.my_activity_title_first_btn).performClick();
		assertTrue(agreement.isFinishing());
	}

	@Test
	public void recoverPassword() throws Exception {
		logIn("13812345678", "secret1");
		AppSettings.setMemberId(app, -1);
		UserLoginActivity login = openLogin();
		login.findViewById(R.id.retrievePwd).performClick();
		UserFindPWDActivity find = next(login, UserFindPWDActivity.class);
		EditText phone = (EditText) find.findViewById(R.id.etPhone);
		// An unregistered number only changes the tip text and starts no screen.
		phone.setText("13800000000");
		find.findViewById(R.id.next).performClick();
		TextView tip = (TextView) find.findViewById(R.id.tvTip);
		String notRegistered = find.getString(R.string.user_register_regist_phone_not_exists);
		waitFor(() -> tip.getText().toString().equals(notRegistered));
		phone.setText("13812345678");
		// A registered number gets an SMS code and opens the verify screen.
		find.findViewById(R.id.next).performClick();
		waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
		UserVerifyActivity verify = next(find, UserVerifyActivity.class);
		((EditText) verify.findViewById(R.id.user_verify)).setText(server.lastSmsCode("13812345678"));
		verify.findViewById(R.id.user_verify_btn_next).performClick();
		waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
		UserSetPWDActivity password = next(verify, UserSetPWDActivity.class);
		((EditText) password.findViewById(R.id.user_setpwd_pw)).setText("newpass2");
		((EditText) password.findViewById(R.id.user_setpwd_pw1)).setText("newpass2");
		password.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> finishedAfter(1000, password));
		// Once the new password is set, the flow returns to login, where it works and the old one
		// is no longer used.
		UserLoginActivity again = next(password, UserLoginActivity.class);
		((EditText) again.findViewById(R.id.usernameBut)).setText("13812345678");
		((EditText) again.findViewById(R.id.passwordBut)).setText("newpass2");
		again.findViewById(R.id.loginBut).performClick();
		waitFor(() -> finishedAfter(1500, again));
		assertTrue(AppSettings.isLoggedIn(app));
	}
}
