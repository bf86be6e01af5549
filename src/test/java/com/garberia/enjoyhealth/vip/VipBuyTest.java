/*
 * Walks the VIP purchase screens against the server. Online ordering goes from the services screen
 * through login, order creation and confirmation to the pay check, which stays unpaid. A
 * phone-bill charge through a replacement billing object is still unpaid until the server's order
 * status is changed. Card activation refuses a wrong PIN and then grants VIP. Each screen is
 * reached through the previous one's started intent, and order ids read from the screens are used
 * to look up and change the server's sale orders.
 */
package com.garberia.enjoyhealth.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.vip.order.VipConfirmOrderVirtualActivity;
import com.garberia.enjoyhealth.vip.order.VipCreateOrderVirtualActivity;
import com.garberia.util.dialog.ProgressDialogManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

/** Buying online (unpaid until the server says paid), card activation. */
public class VipBuyTest extends VipTestCase {

	@Test
	public void buyVipOnlineEndsUnpaidAtThePayCheck() throws Exception {
		VipServicesActivity services = openServices();
		// Without a login, the service button leads to the login screen. The test then logs in
		// directly and continues from the services screen.
		services.findViewById(R.id.common_service_btn).performClick();
		next(services, UserLoginActivity.class);

		logIn("13800000011", "secret1");
		openBuyPopup(services).findViewById(R.id.pop_online_pay_layout).performClick();
		VipCreateOrderVirtualActivity create = next(services, VipCreateOrderVirtualActivity.class);
		assertEquals("VIP会员年卡", text(create, R.id.vip_order_tv_type));
		// One tap on the add button raises the total to ¥ 596. The server order created from it
		// holds the same price with status 1.
		create.findViewById(R.id.vip_order_ib_count_add).performClick();
		assertEquals("¥ 596", text(create, R.id.vip_order_tv_total));
		create.findViewById(R.id.vip_order_sure_btn).performClick();
		waitForStart(create);

		VipConfirmOrderVirtualActivity confirm = next(create, VipConfirmOrderVirtualActivity.class);
		// The confirmation screen shows the order id that the server created; its total carries
		// two decimals, unlike the create screen's.
		int orderId = Integer.parseInt(text(confirm, R.id.vip_order_number_tv));
		assertEquals(1, server.saleOrder(orderId).get("status"));
		assertEquals(596, server.saleOrder(orderId).get("price"));
		assertEquals("¥ 596.00", text(confirm, R.id.vip_order_tv_total));
		confirm.findViewById(R.id.vip_order_sure_btn).performClick();
		waitForStart(confirm);

		VipPayCheckActivity check = next(confirm, VipPayCheckActivity.class);
		assertEquals("订单尚未支付", text(check, R.id.vip_pay_status_title));
		assertEquals(String.valueOf(orderId), text(check, R.id.vip_pay_orderid));
		check.findViewById(R.id.vip_goto_pay_button).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The pay-check button asks the server again. While the order is still unpaid, the toast
		// joins the PAY_FAIL code with the unpaid message.
		assertEquals("PAY_FAIL订单尚未支付", ShadowToast.getTextOfLatestToast());
	}

	/** A billing answer of the test's own: charged, yet only the server's word makes the order paid. */
	static final class ChargedPurchase extends Purchase {
		/**
		 * Answers every order at once on the calling thread with ORDER_OK and trade id T1, as if
		 * the phone bill had been charged.
		 */
		@Override
		public void order(Context context, String payCode, int count, String userData, boolean nextCycle,
				OnPurchaseListener listener) {
			HashMap<String, String> result = new HashMap<String, String>();
			result.put(OnPurchaseListener.TRADEID, "T1");
			listener.onBillingFinish(PurchaseCode.ORDER_OK, result);
		}
	}

	@Test
	public void phoneBillChargeIsPaidOnlyOnceTheServerSaysSo() throws Exception {
		logIn("13800000012", "secret1");
		VipServicesActivity services = openServices();
		// The services screen takes its billing object from this static field. Replacing it before
		// the popup choice routes the charge through ChargedPurchase.
		VipServicesActivity.purchase = new ChargedPurchase();
		openBuyPopup(services).findViewById(R.id.pop_common_way_mobile_number).performClick();
		waitForStart(services);
		Intent intent = shadowOf(services).peekNextStartedActivity();
		// Even after ORDER_OK, the pay check is started with isPayOK false, so it first shows the
		// order as unpaid.
		assertEquals(false, intent.getBooleanExtra("isPayOK", true));
		VipPayCheckActivity check = next(services, VipPayCheckActivity.class);
		assertEquals("订单尚未支付", text(check, R.id.vip_pay_status_title));
		assertEquals("享健康基础套餐", text(check, R.id.vip_pay_code_name));

		// Setting the server's order to status 2 is what turns the same check into paid. The
		// button's asynchronous check then sets isPaid.
		server.saleOrder(Integer.parseInt(text(check, R.id.vip_pay_orderid))).put("status", 2);
		check.findViewById(R.id.vip_goto_pay_button).performClick();
		waitFor(() -> check.isPaid);
		assertEquals("订单已支付成功", text(check, R.id.vip_pay_status_title));
	}

	@Test
	public void activateCardRefusesWrongPinThenGrantsVip() throws Exception {
		logIn("13800000013", "secret1");
		VipServicesActivity services = openServices();
		openBuyPopup(services).findViewById(R.id.pop_activating_card_layout).performClick();
		VIPOpeningActivatingWayActivity card = next(services, VIPOpeningActivatingWayActivity.class);
		((TextView) card.findViewById(R.id.vip_activating_way_cardEdt)).setText(CARD);
		((TextView) card.findViewById(R.id.vip_activating_way_pinEdt)).setText("111111");
		// The CARD number with PIN 111111 is refused with a toast and nothing opens; the same card
		// with PIN is accepted.
		card.findViewById(R.id.vip_activating_way_submitBtn).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("会员卡号或密码无效", ShadowToast.getTextOfLatestToast());

		((TextView) card.findViewById(R.id.vip_activating_way_pinEdt)).setText(PIN);
		card.findViewById(R.id.vip_activating_way_submitBtn).performClick();
		waitFor(() -> "会员卡激活成功".equals(ShadowToast.getTextOfLatestToast()));
		// The success message shows in the loading dialog for a second before VIP home opens.
		assertTrue(ProgressDialogManager.dialog.isShowing());
		assertEquals("激活成功", ((TextView) ProgressDialogManager.dialog.findViewById(R.id.loading_message)).getText().toString());
		// While the success text shows, no screen has started yet. Advancing the main looper by
		// one second starts VIPMainActivity.
		assertNull(shadowOf(card).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		VIPMainActivity vip = next(card, VIPMainActivity.class);
		// The VIP screen loads its status in the background, and its status text is read only once
		// the progress bar is gone.
		waitFor(() -> vip.progressBar.getVisibility() == android.view.View.GONE);
		assertEquals("VIP会员", text(vip, R.id.vip_main_statusText4));
	}
}
