/*
 * Walks the VIP order flows through the real screens. The first is a no-card gift order built from
 * the address, manager-number and gift pickers, submitted and then checked against what the server
 * received. The second is the my-orders list reached from settings, paged ten at a time, whose
 * newest unpaid order opens the confirmation page. Pickers hand their result back through
 * confirmAndReturn, since Robolectric does not deliver a finished activity's result to the page
 * that started it by itself.
 */
package com.garberia.enjoyhealth.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.setting.SettingMainActivity;
import com.garberia.enjoyhealth.vip.order.VipConfirmOrderVirtualActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** VIP order with a gift device, my orders. */
public class VipOrderTest extends VipTestCase {

	/**
	 * Sets the field's text directly; setText runs any TextWatcher on the field, as typing would.
	 */
	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** The picker confirms with its title button; its result goes back to the order page. */
	private static void confirmAndReturn(Activity picker, Activity to) {
		// The title button both validates and finishes the picker, so the isFinishing assertion
		// catches a picker that refused its input. receiveResult then replays the picker's result
		// code and intent into the order page's onActivityResult, matched to the request the order
		// page made when it started the picker.
		picker.findViewById(R.id.title_action_btn).performClick();
		assertTrue(picker.isFinishing());
		shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	@Test
	public void giftOrderWithAddressManagerAndGift() throws Exception {
		// A member without a card takes the card route and then the no-card button; submitting
		// before an address is chosen is refused with the fill-address toast.
		logIn("13800000021", "secret1");
		VipServicesActivity services = openServices();
		openBuyPopup(services).findViewById(R.id.pop_activating_card_layout).performClick();
		VIPOpeningActivatingWayActivity card = next(services, VIPOpeningActivatingWayActivity.class);
		card.findViewById(R.id.vip_activating_way_noCardBtn).performClick();
		VIPOrderActivity order = next(card, VIPOrderActivity.class);
		order.findViewById(R.id.vip_order_submit_button).performClick();
		assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());

		// The province is not typed here, yet the order page shows 广东省 ahead of the city and
		// street, so the address pages add it themselves.
		order.findViewById(R.id.vip_order_address_layout).performClick();
		VIPAddressActivity address = next(order, VIPAddressActivity.class);
		type(address, R.id.adr_name, "张三");
		type(address, R.id.adr_phone, "13800000021");
		type(address, R.id.adr_code, "519000");
		type(address, R.id.adr_city, "珠海市");
		type(address, R.id.adr_address, "香洲区1号");
		confirmAndReturn(address, order);
		assertEquals("广东省珠海市香洲区1号", text(order, R.id.vip_order_address_info_address));

		// The manager number comes back unchanged and is shown as typed.
		order.findViewById(R.id.manage_add_layout).performClick();
		VIPAddManagerNumActivity manager = next(order, VIPAddManagerNumActivity.class);
		type(manager, R.id.adr_num, "13900000000");
		confirmAndReturn(manager, order);
		assertEquals("13900000000", text(order, R.id.manager_num_display));

		order.findViewById(R.id.vip_order_gift_layout).performClick();
		VIPSelectGiftActivity gift = next(order, VIPSelectGiftActivity.class);
		ListView gifts = gift.findViewById(R.id.select_gift_list);
		// getView builds the first gift row outside any window, and clicking that row picks it;
		// after the picker confirms, the order page shows the gift's name.
		gifts.getAdapter().getView(0, null, gifts).performClick();
		confirmAndReturn(gift, order);
		assertEquals("蓝牙血压计", text(order, R.id.vip_select_gift_name));

		order.findViewById(R.id.vip_order_submit_button).performClick();
		// The reply comes back on a background thread; the list opens 1100 ms after it.
		waitFor(() -> {
			// Each poll moves the main looper clock on by 1100 ms so that the delayed opening of
			// the order list can run; the loop ends once any activity has been started.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
			return shadowOf(order).peekNextStartedActivity() != null;
		});
		next(order, VipMyOrderListActivity.class);
		// What the app sent is read back from the server: the name typed on the address page, the
		// manager number as referrer, and product 10005 first in the product list.
		Map<String, Object> sent = server.saleOrder(1);
		assertEquals("张三", sent.get("fullname"));
		assertEquals("13900000000", sent.get("referrer"));
		assertEquals(10005, ((List<Map<String, Object>>) sent.get("products")).get(0).get("product_id"));
	}

	@Test
	public void myOrdersPageByPageAndConfirmAnUnpaidOne() throws Exception {
		// Eleven orders exist before the list opens: ten of product 10007, then one of 10009,
		// whose id is kept as the newest.
		logIn("13800000022", "secret1");
		for (int i = 0; i < 10; i++) {
			orderOnServer(10007);
		}
		int newest = orderOnServer(10009);
		// The list is reached the way a user gets there, from Home's logo through settings.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_logo).performClick();
		SettingMainActivity settings = next(home, SettingMainActivity.class);
		settings.findViewById(R.id.setting_linear_vip_my_order).performClick();
		VipMyOrderListActivity orders = next(settings, VipMyOrderListActivity.class);
		ListView list = orders.findViewById(R.id.vip_order_list_view);
		// The first page holds ten orders and keeps its load-more footer since one order remains;
		// row 0 is the newest order, of product 10009, named VIP会员年卡.
		waitFor(() -> orders.orders.size() == 10);
		assertEquals(1, list.getFooterViewsCount());
		TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.textView_item_vip_order_name_id);
		assertEquals("VIP会员年卡", name.getText().toString());

		// Load more fetches the eleventh order, and with nothing left the footer is removed.
		list.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> orders.orders.size() == 11);
		assertEquals(0, list.getFooterViewsCount());

		// Position 0 opens the newest order, still unpaid, whose total shows as ¥ 298.00.
		list.performItemClick(null, 0, 0);
		VipConfirmOrderVirtualActivity confirm = next(orders, VipConfirmOrderVirtualActivity.class);
		assertEquals(String.valueOf(newest), text(confirm, R.id.vip_order_number_tv));
		assertEquals("待付款", text(confirm, R.id.vip_order_express_status_tv));
		assertEquals("¥ 298.00", text(confirm, R.id.vip_order_tv_total));
	}
}
