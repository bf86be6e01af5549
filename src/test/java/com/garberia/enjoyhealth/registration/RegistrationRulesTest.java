/*
 * Checks registration rules at the unit level and on the screens that show failures. The unit
 * checks cover the ID-card validator, the week calendar adapters that allow only today and the
 * next six days, and ResponseParser.parseDoctors, which splits a doctor reply into per-period
 * lists or reports the error code. The screen checks build the department, doctor, records and
 * patient activities with inputs the server refuses. They then wait for the message each one puts
 * in its view with id text, which noDataText reads.
 */
package com.garberia.enjoyhealth.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.registration.adpter.CalendarAdapter;
import com.garberia.util.Config;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.HospitalLoader;
import com.garberia.util.entity.registration.DepartmentSub;
import com.garberia.util.entity.registration.Doctor;
import com.garberia.util.entity.registration.Hospital;
import com.garberia.util.helper.IdCardValidator;
import com.garberia.util.json.ErrorMessages;
import com.garberia.util.json.ResponseParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RegistrationRulesTest extends AppTestCase {
	private static String noDataText(android.app.Activity activity) {
		return ((TextView) activity.findViewById(R.id.text)).getText().toString();
	}

	@Test
	public void idCardNumbersNeedEighteenCharsARealBirthDateAndTheCheckChar() throws Exception {
		// The cases are a valid number, an accepted lowercase x check character, a wrong check
		// character, a birth year of 2099, an impossible day (Feb 30), which throws ParseException
		// rather than returning a message, and a sixteen-character number.
		IdCardValidator validator = new IdCardValidator();
		assertEquals("", validator.validate("440402199001011236"));
		assertEquals("", validator.validate("11010519491231002x"));
		assertNotEquals("", validator.validate("440402199001011235"));
		assertNotEquals("", validator.validate("440402209901011236"));
		assertThrows(ParseException.class, () -> validator.validate("440402199002301236"));
		assertNotEquals("", validator.validate("4404021990010112"));
	}

	@Test
	public void calendarOffersTodayAndTheNextSixDaysOnly() {
		Context context = RuntimeEnvironment.getApplication();
		List<Object> dates = new ArrayList<Object>();
		((Config) context).setOrderHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				dates.add(msg.obj);
			}
		});
		// With autoSelect on, building the adapter selects today, which shows up in the static
		// selectedIndex.
		CalendarAdapter.autoSelect = true;
		Calendar sunday = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so on a Wednesday (4) this adds -3
		// and lands on this week's Sunday.
		sunday.add(Calendar.DATE, 1 - sunday.get(Calendar.DAY_OF_WEEK));
		CalendarAdapter thisWeek = new CalendarAdapter(context, sunday, 1);
		// Today as a zero-based index from Sunday; a Wednesday gives 3.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		assertEquals(today, CalendarAdapter.selectedIndex);
		Calendar nextSunday = (Calendar) sunday.clone();
		nextSunday.add(Calendar.DATE, 7);
		CalendarAdapter nextWeek = new CalendarAdapter(context, nextSunday, 2);
		for (int day = 0; day < 7; day++) {
			// Only today and the six days after it can be picked. On a Wednesday (3), this week
			// accepts indexes 3 to 6 and next week accepts 0 to 2, which makes seven days in all.
			assertEquals(day >= today, thisWeek.selectDay(day));
			assertEquals(day < today, nextWeek.selectDay(day));
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Seven selectDay calls return true, so the eighth message comes from building the
		// adapters with autoSelect on.
		assertEquals(8, dates.size());
	}

	@Test
	public void doctorsAreSplitByPeriodAndAFailedScheduleShowsNoDoctors() throws Exception {
		List<Message> got = new ArrayList<Message>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The copy keeps the message's fields, because the looper recycles the original
				// once handleMessage returns.
				got.add(Message.obtain(msg));
			}
		};
		// Each work takes an id number and a period code; all other fields are fixed.
		String work = "{\"id\":\"w%d\",\"date\":\"2026-01-05\",\"period_code\":%d,\"start_time\":\"08:00\","
				+ "\"end_time\":\"09:00\",\"type_id\":1,\"price\":1000,\"order_fee\":0,\"address\":\"a\","
				+ "\"order_count\":0,\"available_count\":3,\"order_numbers\":\"\"}";
		ResponseParser.parseDoctors("{\"ret\":0,\"err_code\":0,\"data\":{\"doctors\":[{\"id\":\"1\",\"name\":\"n\","
				+ "\"gender\":\"g\",\"title\":\"t\",\"works\":[" + String.format(work, 1, 1) + ","
				+ String.format(work, 2, 3) + "," + String.format(work, 3, 5) + "]}]}}", handler);
		// A reply with ret 1 is delivered as a message whose what is the err_code, here 2000.
		ResponseParser.parseDoctors("{\"ret\":1,\"err_code\":2000}", handler);
		shadowOf(Looper.getMainLooper()).idle();
		// Period code 1 lands in list 0 and code 3 in list 2, while lists 1 and 3 stay empty; the
		// period-5 work is not checked.
		List<List<Doctor>> lists = (List<List<Doctor>>) got.get(0).obj;
		assertEquals("w1", lists.get(0).get(0).getWorks().get(0).getId());
		assertEquals(0, lists.get(1).size());
		assertEquals("w2", lists.get(2).get(0).getWorks().get(0).getId());
		assertEquals(0, lists.get(3).size());
		assertEquals(2000, got.get(1).what);

		// A department id the server has no schedule for leads the doctor screen to show
		// workinfo_no_data.
		DepartmentSub unknown = new DepartmentSub();
		unknown.setId("99999");
		unknown.setName("未知科室");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationSelectDoctorActivity.class)
				.putExtra("hospital", new HospitalLoader().getHospital(RuntimeEnvironment.getApplication(), 0))
				.putExtra("clinic", unknown);
		RegistrationSelectDoctorActivity doctors =
				Robolectric.buildActivity(RegistrationSelectDoctorActivity.class, intent).setup().get();
		String none = doctors.getString(R.string.workinfo_no_data);
		waitFor(() -> none.equals(noDataText(doctors)));
	}

	@Test
	public void serverErrorsShowTheErrorViews() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A hospital id the server does not know makes the department screen show
		// commonFetchDataError.
		Hospital missing = new Hospital();
		missing.setHospitalId("9");
		missing.setHospitalName("不存在的医院");
		RegistrationSelectDepartmentActivity depts = Robolectric.buildActivity(RegistrationSelectDepartmentActivity.class,
				new Intent(context, RegistrationSelectDepartmentActivity.class).putExtra("Hospital", missing)).setup().get();
		String fetchError = depts.getString(R.string.commonFetchDataError);
		waitFor(() -> fetchError.equals(noDataText(depts)));

		// A member id with a stale client key gives two results. The records screen shows
		// no_pending_record together with the json_error_6 toast. The patient screen shows the
		// message ErrorMessages maps to code 2000.
		AppSettings.setMemberId(context, 5);
		AppSettings.setClientKey(context, "stale");
		RegistrationPendingRecordActivity records =
				Robolectric.buildActivity(RegistrationPendingRecordActivity.class).setup().get();
		String noRecords = records.getString(R.string.no_pending_record);
		waitFor(() -> noRecords.equals(noDataText(records)));
		assertEquals(records.getString(R.string.json_error_6), ShadowToast.getTextOfLatestToast());
		RegistrationSelectPatientActivity patients =
				Robolectric.buildActivity(RegistrationSelectPatientActivity.class).setup().get();
		String sessionError = ErrorMessages.getErrorMessage(patients, 2000);
		waitFor(() -> sessionError.equals(noDataText(patients)));
	}
}
