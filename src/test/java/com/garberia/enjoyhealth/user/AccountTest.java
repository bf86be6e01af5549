package com.garberia.enjoyhealth.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Issue 11: log in, register, region, agreement, forgotten password. */
public class AccountTest extends UserTestCase {

	private UserLoginActivity openLogin() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_logo).performClick();
		SettingMainActivity settings = next(home, SettingMainActivity.class);
		settings.findViewById(R.id.setting_linear_user_login).performClick();
		return next(settings, UserLoginActivity.class);
	}

	@Test
	public void logIn() throws Exception {
		logIn("13812345678", "secret1");
		int familyId = addMember("张三", "1980-01-01", "");
		AppSettings.setMemberId(app, -1);
		UserLoginActivity login = openLogin();
		Button loginButton = (Button) login.findViewById(R.id.loginBut);
		((EditText) login.findViewById(R.id.usernameBut)).setText("13812345678");
		assertFalse(loginButton.isEnabled());

		((EditText) login.findViewById(R.id.passwordBut)).setText("wrong1");
		loginButton.performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(AppSettings.isLoggedIn(app));

		((EditText) login.findViewById(R.id.passwordBut)).setText("secret1");
		loginButton.performClick();
		waitFor(() -> AppSettings.isLoggedIn(app));
		List<Family> families = new FamilyDaoImpl(app).getAll();
		assertEquals(1, families.size());
		assertEquals(familyId, families.get(0).getFamilyId());
		assertEquals("张三", families.get(0).getName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(login.isFinishing());
	}
}
