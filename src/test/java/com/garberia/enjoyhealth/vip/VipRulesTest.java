/*
 * Checks the gates and failure paths of the VIP screens. These cover consultation before login and
 * after the stored expiry has passed, and refused or unanswered card activation. They also cover
 * an empty order list, a bad quantity, a rejected client key, no network, and the address,
 * manager-number and gift checks of the order form. Failures are read from the latest toast or
 * from dialogMessage, and serverGone makes later requests fail by pointing the stored service
 * address at a local port.
 */
package com.garberia.enjoyhealth.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskDoctorActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.vip.order.VipCreateOrderVirtualActivity;
import com.garberia.util.Config;
import com.garberia.util.common.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the VIP jobs rest on: login and expiry gates, refusals, error paths, form checks. */
public class VipRulesTest extends VipTestCase {
	private final Application app = RuntimeEnvironment.getApplication();

	/** The message of the latest message dialog, or null while there is none. */
	private static String dialogMessage() {
		// getLatestDialog gives null before any dialog has opened, and a dialog without a
		// dialog_message view also gives null, so waitFor can poll this before anything is shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.dialog_message);
		return message == null ? null : message.getText().toString();
	}

	/** Points the app at a port where nothing answers. */
	private void serverGone() {
		// commit writes synchronously, so the next request already reads the new address from the
		// EnjoyHealt preferences; the address stays changed for the rest of the test, so this is
		// called only after the steps that need the working server.
		app.getSharedPreferences("EnjoyHealt", 0).edit().putString("serviceAddress", "http://127.0.0.1:1/service").commit();
	}

	@Test
	public void consultationNeedsLoginAndAnUnexpiredVip() throws Exception {
		// Before login, consultation leads to the login screen and still records AskDoctorActivity
		// as the goal.
		VIPMainActivity vip = openVip();
		vip.findViewById(R.id.vip_main_consultLayout).performClick();
		next(vip, UserLoginActivity.class);
		assertEquals(AskDoctorActivity.class, ((Config) app).getTargetActivity());

		logIn("13800000041", "secret1");
		// A VIP type of 1 with an expiry long past is stored by hand. VIP home then shows the
		// member as not a VIP, resets the stored type to -1 and the expiry to null, and
		// consultation offers VIP again.
		AppSettings.setVipType(app, 1);
		AppSettings.setVipExpireDate(app, "2000-01-01");
		VIPMainActivity lapsed = openVip();
		waitFor(() -> lapsed.progressBar.getVisibility() == View.GONE);
		assertEquals("未开通会员", text(lapsed, R.id.vip_main_statusText4));
		assertEquals(-1, AppSettings.getVipType(app));
		assertNull(AppSettings.getVipExpireDate(app));
		lapsed.findViewById(R.id.vip_main_consultLayout).performClick();
		assertEquals(lapsed.getString(R.string.ls_vip_msgbox7), dialogMessage());
	}

	/**
	 * Goes from the services screen through the buy popup's card row to the card activation page
	 * and returns that page.
	 */
	private VIPOpeningActivatingWayActivity openCard() {
		VipServicesActivity services = openServices();
		openBuyPopup(services).findViewById(R.id.pop_activating_card_layout).performClick();
		return next(services, VIPOpeningActivatingWayActivity.class);
	}

	private static void submitCard(VIPOpeningActivatingWayActivity card) throws Exception {
		// Clearing the toasts first means the wait below ends on a toast from this submit, not on
		// one left over from an earlier step.
		ShadowToast.reset();
		((TextView) card.findViewById(R.id.vip_activating_way_cardEdt)).setText(CARD);
		((TextView) card.findViewById(R.id.vip_activating_way_pinEdt)).setText(PIN);
		card.findViewById(R.id.vip_activating_way_submitBtn).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void usedCardAndNoReplyAreRefusedAndMayBeRetried() throws Exception {
		// The first member uses the seed card, so the second member's attempt with the same card
		// is refused, and the confirm button stays clickable for a retry.
		logIn("13800000042", "secret1");
		activateOnServer();
		logIn("13800000043", "secret1");
		VIPOpeningActivatingWayActivity card = openCard();
		submitCard(card);
		assertEquals("该会员卡已被使用", ShadowToast.getTextOfLatestToast());
		assertTrue(card.confirmButton.isClickable());

		// With nothing answering, the same submit gives the json_error_2000 message, and the
		// button is again left clickable.
		serverGone();
		submitCard(card);
		assertEquals(app.getString(R.string.json_error_2000), ShadowToast.getTextOfLatestToast());
		assertTrue(card.confirmButton.isClickable());
	}

	@Test
	public void orderErrorsAreShown() throws Exception {
		logIn("13800000044", "secret1");
		// A member with no orders sees the empty-list text once the reply arrives, so the wait is
		// on that text becoming non-empty.
		VipMyOrderListActivity none = Robolectric.buildActivity(VipMyOrderListActivity.class).setup().get();
		waitFor(() -> ((TextView) none.findViewById(R.id.text)).getText().length() > 0);
		assertEquals("您还没有选购任何服务", ((TextView) none.findViewById(R.id.text)).getText().toString());

		VipCreateOrderVirtualActivity create = Robolectric.buildActivity(VipCreateOrderVirtualActivity.class,
				new Intent().putExtra("Product_id", 10007)).setup().get();
		((TextView) create.findViewById(R.id.vip_order_et_count)).setText("0");
		// A count of 0 is refused with a toast.
		create.findViewById(R.id.vip_order_sure_btn).performClick();
		assertEquals("请输入正确的购买数量", ShadowToast.getTextOfLatestToast());
		((TextView) create.findViewById(R.id.vip_order_et_count)).setText("1");
		// With a client key the server does not accept, the reply is shown in a dialog with the
		// authorisation-timeout message, and the order page stays open.
		AppSettings.setClientKey(app, "expired");
		create.findViewById(R.id.vip_order_sure_btn).performClick();
		waitFor(() -> dialogMessage() != null);
		assertEquals("授权超时，请重新登录", dialogMessage());
		assertFalse(create.isFinishing());

		serverGone();
		// With the server unreachable, opening the order list shows the network-failure dialog;
		// the wait itself is the check.
		Robolectric.buildActivity(VipMyOrderListActivity.class).setup().get();
		waitFor(() -> "网络请求失败，请检查网络后重试".equals(dialogMessage()));
	}

	/**
	 * setText runs the field's TextWatchers, so a check bound to a field fires as soon as its text
	 * is set, as the five-digit postal code below shows.
	 */
	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	@Test
	public void giftOrderFormChecks() throws Exception {
		// The name comes in as an extra instead of being typed; a five-digit postal code at once
		// raises the six-digit toast and disables the confirm button.
		VIPAddressActivity address = Robolectric.buildActivity(VIPAddressActivity.class,
				new Intent().putExtra("adr_name", "张三")).setup().get();
		type(address, R.id.adr_phone, "12800000000");
		type(address, R.id.adr_city, "珠海市");
		type(address, R.id.adr_address, "香洲区1号");
		type(address, R.id.adr_code, "51900");
		assertEquals("邮政编码应为6位数字", ShadowToast.getTextOfLatestToast());
		assertFalse(address.findViewById(R.id.title_action_btn).isEnabled());
		// With a six-digit code the button works, but 12800000000 is refused as a mobile number
		// and the page stays open.
		type(address, R.id.adr_code, "519000");
		address.findViewById(R.id.title_action_btn).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertFalse(address.isFinishing());

		// A ten-digit manager number passed in as an extra leaves the confirm button disabled from
		// the start.
		VIPAddManagerNumActivity manager = Robolectric.buildActivity(VIPAddManagerNumActivity.class,
				new Intent().putExtra("manager_num", "1390000000")).setup().get();
		assertFalse(manager.findViewById(R.id.title_action_btn).isEnabled());

		// onActivityResult is called directly, with request and result code 1, to supply only an
		// address name; submitting then stops at the missing gift.
		VIPOrderActivity order = Robolectric.buildActivity(VIPOrderActivity.class).setup().get();
		order.onActivityResult(1, 1, new Intent().putExtra("addressNameString", "张三"));
		order.findViewById(R.id.vip_order_submit_button).performClick();
		assertEquals("请选择赠品", ShadowToast.getTextOfLatestToast());
	}
}
