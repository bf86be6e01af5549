/*
 * Resets CalendarAdapter's static selection fields, which every instance shares, to index -1, mode
 * 1 and auto-select on. It does this before asking the doctor activity to show its pop menu, so
 * the reset is already in place when showPopMenu runs.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

import com.garberia.enjoyhealth.registration.adpter.CalendarAdapter;

final class DoctorFilterResetListener implements View.OnClickListener {
	final RegistrationSelectDoctorActivity activity;

	DoctorFilterResetListener(RegistrationSelectDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		CalendarAdapter.selectedIndex = -1;
		CalendarAdapter.selectedMode = 1;
		CalendarAdapter.autoSelect = true;
		activity.showPopMenu();
	}
}
