/*
 * Walks the appointment-booking screens reached from the home screen's second tile: the menu, the
 * hospital and department pickers, the doctor schedule, order confirmation, the patient chooser
 * and the booked-order records. Static helpers chain these screens in order (menu, departments,
 * doctors, bookDoctor1003), and RegistrationCardsTest reuses menu, addCard and clickDialogButton.
 * Steps that depend on loaded data wait with waitFor until an adapter or list field is set,
 * because those fields are filled only once a load has answered.
 */
package com.garberia.enjoyhealth.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.registration.adpter.DoctorExpandableAdapter;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.util.entity.registration.DepartmentSub;
import com.garberia.util.entity.registration.Doctor;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

public class RegistrationBookingTest extends AppTestCase {
	/**
	 * A fresh HomeActivity is built on each call, so every screen chain starts from the home
	 * screen.
	 */
	static RegistrationMainActivity menu() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_02).performClick();
		return next(home, RegistrationMainActivity.class);
	}

	/**
	 * If no dialog has been shown, or the id is not in the latest one, this fails with a
	 * NullPointerException.
	 */
	static void clickDialogButton(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	/** Menu → hospital at position → the department screen once its list is loaded. */
	static RegistrationSelectDepartmentActivity departments(int hospital) throws Exception {
		RegistrationMainActivity menu = menu();
		menu.findViewById(R.id.online_appointment_layout).performClick();
		RegistrationSelectHospitalActivity hospitals = next(menu, RegistrationSelectHospitalActivity.class);
		ListView list = hospitals.findViewById(R.id.selectHospital_list);
		// The view argument is null; only the position reaches the hospital list's item-click
		// handler.
		list.performItemClick(null, hospital, 0);
		RegistrationSelectDepartmentActivity depts = next(hospitals, RegistrationSelectDepartmentActivity.class);
		// departmentAdapter is set only once the department list has loaded, so its presence marks
		// the screen as ready.
		waitFor(() -> depts.departmentAdapter != null);
		return depts;
	}

	/** Hospital 1 → 呼吸内科 (10102) → the doctor screen with today's works loaded. */
	static RegistrationSelectDoctorActivity doctors() throws Exception {
		RegistrationSelectDepartmentActivity depts = departments(0);
		ExpandableListView list = depts.findViewById(R.id.department_list);
		// Every group and child is scanned for sub-department id 10102; its packed child position
		// is converted to the flat position that performItemClick expects. If the id is absent,
		// nothing is clicked and the next call fails.
		for (int g = 0; g < depts.departmentAdapter.getGroupCount(); g++) {
			for (int c = 0; c < depts.departmentAdapter.getChildrenCount(g); c++) {
				if ("10102".equals(((DepartmentSub) depts.departmentAdapter.getChild(g, c)).getId())) {
					list.performItemClick(null,
							list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
				}
			}
		}
		RegistrationSelectDoctorActivity doctors = next(depts, RegistrationSelectDoctorActivity.class);
		// expandLists[0] is the list used as the morning list; its adapter appears once the day's
		// doctor works are loaded.
		waitFor(() -> doctors.expandLists[0].getExpandableListAdapter() != null);
		return doctors;
	}

	/** Taps the first morning slot of doctor 1003 and opens the confirm screen. */
	static ActivityController<RegistrationSureOrderActivity> bookDoctor1003(RegistrationSelectDoctorActivity doctors) {
		ExpandableListView morning = doctors.expandLists[0];
		DoctorExpandableAdapter adapter = (DoctorExpandableAdapter) morning.getExpandableListAdapter();
		// If doctor 1003 is missing from the morning list, nothing is clicked and the lookup of
		// the next started activity fails.
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			if ("1003".equals(((Doctor) adapter.getGroup(g)).getId())) {
				// getChildView builds the row for slot 0 of that doctor, and its root is clicked
				// as a tap on the first slot would; this row is not attached to the list.
				adapter.getChildView(g, 0, false, null, morning).findViewById(R.id.rlRoot).performClick();
			}
		}
		Intent intent = shadowOf(doctors).getNextStartedActivity();
		assertEquals(RegistrationSureOrderActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric does not launch started activities, so the confirm screen is built from the
		// captured intent and returned as a controller. Callers can then pause it and deliver new
		// intents.
		return Robolectric.buildActivity(RegistrationSureOrderActivity.class, intent).setup();
	}

	@Test
	public void menuOpensAndGoesBackHome() {
		RegistrationMainActivity menu = menu();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.registration_appointment_rule_layout).getVisibility());
		menu.findViewById(R.id.my_activity_title_back_btn).performClick();
		Intent home = shadowOf(menu).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// Only the CLEAR_TOP bit is compared; any other flags on the intent do not affect the
		// check.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void phoneBookingDials() {
		RegistrationMainActivity menu = menu();
		menu.findViewById(R.id.telephone_appointment_layout).performClick();
		// The phone option first opens a confirm dialog; the call intent is started only after its
		// positive button is clicked.
		clickDialogButton(R.id.dialog_positive_button);
		Intent call = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:12580", call.getDataString());
	}

	@Test
	public void rulesPageLoads() {
		RegistrationMainActivity menu = menu();
		menu.findViewById(R.id.registration_appointment_rule_layout).performClick();
		RegistrationBookingRuleActivity rules = next(menu, RegistrationBookingRuleActivity.class);
		WebView web = rules.findViewById(R.id.registration_booking_rule_webview);
		assertEquals("file:///android_asset/web_registration/GuaHaoBookingRules.htm", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void departmentsOfPickedHospitalAndReload() throws Exception {
		// Hospital position 1 here, unlike doctors(), which uses position 0.
		RegistrationSelectDepartmentActivity depts = departments(1);
		assertEquals("珠海市第二人民医院", ((TextView) depts.findViewById(R.id.registration_hospital_name_view)).getText());
		assertEquals("儿科门诊", ((DepartmentSub) depts.departmentAdapter.getChild(1, 0)).getName());
		// Clearing the adapter makes the wait below prove that the title's second button reloads
		// the list, rather than passing on the first load.
		depts.departmentAdapter = null;
		depts.findViewById(R.id.my_activity_title_second_btn).performClick();
		waitFor(() -> depts.departmentAdapter != null);
	}

	@Test
	public void doctorScreenLoadsTodayAndPagesWeeks() throws Exception {
		RegistrationSelectDoctorActivity doctors = doctors();
		// Today's date in the label's pattern; only the label's start is compared, so text after
		// the date does not matter.
		String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
		assertTrue(((TextView) doctors.findViewById(R.id.selected_date_textview)).getText().toString().startsWith(today));
		int[] at = new int[2];
		// The swipe is placed at the flipper's vertical middle in window coordinates, so the
		// scroll view routes it over the flipper.
		doctors.flipper.getLocationInWindow(at);
		float y = at[1] + doctors.flipper.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		View scroll = doctors.findViewById(R.id.my_scroll_view);
		// A leftward drag from x 400 through 250 to 100 over 40 ms must page forward once: the
		// flipper shows child 1 and dayOffset becomes 1.
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, y, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, y, 0));
		assertEquals(1, doctors.flipper.getDisplayedChild());
		assertEquals(1, doctors.dayOffset);
	}

	@Test
	public void confirmAsksForLoginFirst() throws Exception {
		// With no login and no chosen patient, confirming only shows a toast; tapping the empty
		// patient area then leads to the login screen.
		RegistrationSureOrderActivity sure = bookDoctor1003(doctors()).get();
		assertEquals("李志强", ((TextView) sure.findViewById(R.id.registration_sureorder_doctor_view)).getText());
		sure.findViewById(R.id.registration_sure_order_confirm_btn).performClick();
		assertEquals("请选择就诊人！", ShadowToast.getTextOfLatestToast());
		sure.findViewById(R.id.registration_sureorder_patient_select_empty_layout).performClick();
		next(sure, UserLoginActivity.class);
	}

	/** Setup: a card of the logged-in member on the stand-in, as AddCard stores it. Returns its id. */
	static int addCard(String realName, int type, String number, String hospitalId) throws Exception {
		// Returns the card_id from AddCard's answer, for tests that later match the card on the
		// server.
		return call("AddCard", "infoJson", new JSONObject().put("real_name", realName).put("card_type", type)
				.put("card_number", number).put("hospital_id", hospitalId).toString()).getInt("card_id");
	}

	@Test
	public void bookedOrderShowsInRecordsAndFullSlotIsRefused() throws Exception {
		logIn("13800000007", "secret7");
		// The card must exist on the server before the patient chooser loads, so the chooser has
		// one person to offer.
		addCard("王小明", 2, "SB123456", "1");
		ActivityController<RegistrationSureOrderActivity> controller = bookDoctor1003(doctors());
		RegistrationSureOrderActivity sure = controller.get();
		sure.findViewById(R.id.registration_sureorder_patient_select_empty_layout).performClick();
		RegistrationSelectPatientActivity patients = next(sure, RegistrationSelectPatientActivity.class);
		waitFor(() -> patients.patientAdapter != null);
		patients.patientListView.performItemClick(null, 1, 0);
		Intent back = shadowOf(patients).getNextStartedActivity();
		assertEquals(RegistrationSureOrderActivity.class.getName(), back.getComponent().getClassName());
		// The chooser returns its choice by starting the confirm screen with a new intent, so the
		// existing controller is paused and given that intent, as Android delivers it to a running
		// activity.
		controller.pause().newIntent(back).resume();
		assertEquals("王小明", ((TextView) sure.findViewById(R.id.registration_patient_card_name)).getText());

		sure.findViewById(R.id.registration_sure_order_confirm_btn).performClick();
		// Inside the wait, the main looper is advanced in 100 ms steps so delayed posts run, until
		// the confirm screen starts another activity.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return shadowOf(sure).peekNextStartedActivity() != null;
		});
		// The records screen must list the order just booked as row 0, with the booked doctor and
		// the success status.
		RegistrationPendingRecordActivity records = next(sure, RegistrationPendingRecordActivity.class);
		waitFor(() -> records.adapter != null);
		View row = records.adapter.getView(0, null, records.listView);
		assertEquals("李志强", ((TextView) row.findViewById(R.id.register_doctorName)).getText());
		assertEquals("预约成功", ((TextView) row.findViewById(R.id.register_order_status)).getText());

		// Confirming the same slot a second time must be refused; the dialog message is polled
		// until it ends with the order-failed text, since the answer arrives after the click.
		sure.findViewById(R.id.registration_sure_order_confirm_btn).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString()
						.endsWith(sure.getString(R.string.reg_order_failed_text)));
	}
}
