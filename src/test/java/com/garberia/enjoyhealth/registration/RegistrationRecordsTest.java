/*
 * Drives the pending-registration records screen from start to finish. It logs in, adds a card,
 * books eleven orders through the server call, then opens the records list from the registration
 * menu. It checks that the first load shows ten rows, that a load-more failing on a stale client
 * key leaves page two to be fetched again, and that cancelling the top order through its status
 * view and the confirm dialog marks it cancelled both in the list and on the server.
 */
package com.garberia.enjoyhealth.registration;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.common.AppSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

public class RegistrationRecordsTest extends AppTestCase {
	@Test
	public void recordsPageAndCancel() throws Exception {
		logIn("13800000010", "secret10");
		int card = RegistrationBookingTest.addCard("李四", 4, "ZL0001", "1");
		// Books one order per day, from today through ten days ahead. The work id is "1001-", then
		// the date with its dashes removed, then "-0". Eleven orders is one more than the ten rows
		// of the first page, so page two holds exactly one.
		for (int day = 0; day < 11; day++) {
			String date = LocalDate.now().plusDays(day).toString().replace("-", "");
			call("SubmitGuaHaoOrder", "orderJson",
					new JSONObject().put("work_id", "1001-" + date + "-0").put("card_id", card).toString());
		}
		RegistrationMainActivity menu = RegistrationBookingTest.menu();
		menu.findViewById(R.id.registration_appointment_record_layout).performClick();
		RegistrationPendingRecordActivity records = next(menu, RegistrationPendingRecordActivity.class);
		waitFor(() -> records.adapter != null);
		assertEquals(10, records.adapter.getCount());
		// A failed page 2 is asked for again by the next load-more.
		String key = AppSettings.getClientKey(records);
		// A client key the server rejects makes this load-more end in the json_error_6 toast
		// without adding rows.
		AppSettings.setClientKey(records, "stale");
		records.footerView.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> records.getString(R.string.json_error_6).equals(ShadowToast.getTextOfLatestToast()));
		AppSettings.setClientKey(records, key);
		// Zeroing the static lastClickTime in ViewUtils lets the second load-more click follow the
		// first at once.
		ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", 0L);
		records.footerView.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> records.adapter.getCount() == 11);
		// Once the last page has arrived, the footer with the load-more button is taken off the
		// list.
		assertEquals(0, records.listView.getFooterViewsCount());

		// Row 0 is the same order the server lists first on page 1, which is checked below.
		TextView status = records.adapter.getView(0, null, records.listView).findViewById(R.id.register_order_status);
		status.performClick();
		RegistrationBookingTest.clickDialogButton(R.id.dialog_positive_button);
		waitFor(() -> "已取消".equals(((TextView) records.adapter.getView(0, null, records.listView)
				.findViewById(R.id.register_order_status)).getText().toString()));
		JSONObject newest = call("GetGuaHaoOrdersByMemberId", "page", 1, "count", 0).getJSONArray("orders")
				.getJSONObject(0);
		// The server records the cancel as order_status 5.
		assertEquals(5, newest.getInt("order_status"));
	}
}
