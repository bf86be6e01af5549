/*
 * Opens settings from the home screen's logo, then the user-guide entry. It checks that the
 * guide's WebView was asked to load the bundled asset page, and that this asset exists and
 * contains the expected heading text.
 */
package com.garberia.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.result.MoreUserGuideActivity;
import com.garberia.enjoyhealth.setting.SettingMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Job 13: the user guide page, opened from the settings screen. */
public class UserGuideTest extends RecordTestCase {
	@Test
	public void showsBundledUserGuide() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_logo).performClick();
		SettingMainActivity settings = next(home, SettingMainActivity.class);
		settings.findViewById(R.id.setting_linear_user_guide).performClick();
		MoreUserGuideActivity guide = next(settings, MoreUserGuideActivity.class);

		String url = shadowOf((WebView) guide.findViewById(R.id.more_Help_webview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/web/UserGuide_CN.htm", url);
		// getLastLoadedUrl only records the URL that was asked for, so the asset is opened
		// separately to prove the file exists and holds the text when read as UTF-8.
		try (InputStream page = guide.getAssets().open("web/UserGuide_CN.htm")) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("使用指南"));
		}
	}
}
