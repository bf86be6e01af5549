/*
 * Drives the VIP home screen, opened from Home's third tile, and checks what it shows and where
 * each row leads. It covers the login prompt and, once the server has activated the seed card, the
 * member's number, status and expiry. It also covers the consultation offer or family page
 * depending on VIP state, the hotline call, and the bundled service pages with their in-page
 * links. openVipLoaded adds a wait to openVip before any field filled from the server is read.
 */
package com.garberia.enjoyhealth.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskDoctorActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.util.Config;
import com.garberia.util.common.AppSettings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** VIP home, online consultation, hotline, service catalogue. */
public class VipHomeTest extends VipTestCase {
	/**
	 * The running Robolectric application, read through AppSettings for the stored VIP type and
	 * expiry, and cast to Config to see which activity the app has recorded as the goal while it
	 * shows the login or family screen first.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * VIP home fills its member fields from the server in the background, so waiting until the
	 * progress bar is GONE keeps the assertions from reading those fields before the reply has
	 * arrived.
	 */
	private static VIPMainActivity openVipLoaded() throws Exception {
		VIPMainActivity vip = openVip();
		waitFor(() -> vip.progressBar.getVisibility() == View.GONE);
		return vip;
	}

	@Test
	public void vipHomeShowsLoginThenServerVipState() throws Exception {
		VIPMainActivity vip = openVip();
		// With nobody logged in, the login button shows and the member info block is hidden, and
		// the button leads to the login screen.
		assertEquals(View.VISIBLE, vip.findViewById(R.id.vip_main_login).getVisibility());
		assertEquals(View.GONE, vip.findViewById(R.id.vip_main_infoLayout).getVisibility());
		vip.findViewById(R.id.vip_main_login).performClick();
		next(vip, UserLoginActivity.class);

		// After logging in and activating the seed card on the server, a fresh VIP home is opened
		// so that it asks the server again instead of reusing the first instance.
		logIn("13800000001", "secret1");
		activateOnServer();
		vip = openVipLoaded();
		assertEquals("13800000001", text(vip, R.id.vip_main_userNameText));
		assertEquals("VIP会员", text(vip, R.id.vip_main_statusText4));
		// The expiry is whatever VIP home stored in AppSettings, so it is checked only for a
		// four-digit year and two-digit month and day, and then must follow the fixed label on
		// screen.
		String date = AppSettings.getVipExpireDate(app);
		assertTrue(date, date.matches("\\d{4}-\\d\\d-\\d\\d"));
		assertEquals("有效期至：" + date, text(vip, R.id.vip_main_firstTypeText));
		// The stored type is 1 here; VipRulesTest shows it set to -1 once the stored expiry has
		// passed.
		assertEquals(1, AppSettings.getVipType(app));
	}

	@Test
	public void consultationOffersVipUntilACardIsActive() throws Exception {
		// A logged-in member with no active card gets the VIP offer dialog on consultation, and
		// its positive button leads to the services catalogue.
		logIn("13800000002", "secret1");
		VIPMainActivity vip = openVipLoaded();
		vip.findViewById(R.id.vip_main_consultLayout).performClick();
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals(vip.getString(R.string.ls_vip_msgbox7),
				((TextView) offer.findViewById(R.id.dialog_message)).getText().toString());
		offer.findViewById(R.id.dialog_positive_button).performClick();
		next(vip, VipServicesActivity.class);

		// Once the card is active on the server, a newly opened home sends consultation to the
		// family page and records AskDoctorActivity as the page to reach after it.
		activateOnServer();
		VIPMainActivity refreshed = openVipLoaded();
		refreshed.findViewById(R.id.vip_main_consultLayout).performClick();
		Intent family = shadowOf(refreshed).getNextStartedActivity();
		assertEquals(FamilyMainActivity.class.getName(), family.getComponent().getClassName());
		assertEquals(AskDoctorActivity.class, ((Config) app).getTargetActivity());
	}

	@Test
	public void hotlineDialsAfterConfirming() throws Exception {
		VIPMainActivity vip = openVip();
		vip.findViewById(R.id.vip_main_hotlineLayout).performClick();
		// No login is needed here: the positive button of the confirmation dialog starts a direct
		// ACTION_CALL whose tel: data carries the hotline number.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
		Intent call = shadowOf(vip).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void catalogueOpensBundledDetailPagesAndTheirLinks() throws Exception {
		VIPMainActivity vip = openVip();
		vip.findViewById(R.id.vip_main_serviceLayout).performClick();
		VipServicesActivity services = next(vip, VipServicesActivity.class);
		// Catalogue item 2_1 opens the detail activity, whose WebView loads Services_3_CN.htm from
		// the bundled assets; the asset is then read from the assets directly to check that it
		// links to Services_7_CN.htm.
		services.findViewById(R.id.service_vip_item_2_1).performClick();
		VipServicesDetailActivity detail = next(services, VipServicesDetailActivity.class);
		WebView page = detail.findViewById(R.id.wv_services_detail);
		assertEquals("file:///android_asset/web_services_detail/Services_3_CN.htm", shadowOf(page).getLastLoadedUrl());
		assertTrue(new String(app.getAssets().open("web_services_detail/Services_3_CN.htm").readAllBytes(), "UTF-8")
				.contains("href=\"Services_7_CN.htm\""));

		((ServiceDetailHelper) shadowOf(page).getJavascriptInterface("linklistner"))
				.openLink("file:///android_asset/web_services_detail/Services_7_CN.htm");
		// The link is followed through the object the page can call as linklistner; its openLink
		// starts another detail activity that loads the given page.
		WebView linked = next(detail, VipServicesDetailActivity.class).findViewById(R.id.wv_services_detail);
		assertEquals("file:///android_asset/web_services_detail/Services_7_CN.htm", shadowOf(linked).getLastLoadedUrl());

		// The catalogue's statement row reuses the detail activity, with the statement string as
		// its title.
		services.findViewById(R.id.statement_layout).performClick();
		VipServicesDetailActivity statement = next(services, VipServicesDetailActivity.class);
		assertEquals(services.getString(R.string.statement), text(statement, R.id.super_title_text));
	}
}
