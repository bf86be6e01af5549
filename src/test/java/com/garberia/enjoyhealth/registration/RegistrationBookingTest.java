package com.garberia.enjoyhealth.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.util.btservice.MyService;
import com.garberia.util.btservice.ServiceBinder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class RegistrationBookingTest extends AppTestCase {
	@Before
	public void bindService() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class),
				new ServiceBinder(null));
	}

	private RegistrationMainActivity menu() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_02).performClick();
		return next(home, RegistrationMainActivity.class);
	}

	@Test
	public void phoneBookingDials() {
		RegistrationMainActivity menu = menu();
		menu.findViewById(R.id.telephone_appointment_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_positive_button).performClick();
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
	public void hospitalThenDepartments() throws Exception {
		RegistrationMainActivity menu = menu();
		menu.findViewById(R.id.online_appointment_layout).performClick();
		RegistrationSelectHospitalActivity hospitals = next(menu, RegistrationSelectHospitalActivity.class);
		ListView list = hospitals.findViewById(R.id.selectHospital_list);
		assertEquals(4, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		RegistrationSelectDepartmentActivity depts = next(hospitals, RegistrationSelectDepartmentActivity.class);
		ExpandableListView deptList = depts.findViewById(R.id.department_list);
		waitFor(() -> deptList.getExpandableListAdapter() != null);
		System.out.println("groups " + deptList.getExpandableListAdapter().getGroupCount());
	}
}
