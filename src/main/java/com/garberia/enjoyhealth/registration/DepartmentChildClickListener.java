/*
 * Opens RegistrationSelectDoctorActivity when a child row of the department list is tapped. The
 * tapped child from the activity's departmentAdapter goes in as the "clinic" extra, cast to
 * DepartmentSub, and the activity's hospital goes in as "hospital".
 */
package com.garberia.enjoyhealth.registration;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.registration.DepartmentSub;

final class DepartmentChildClickListener implements
		ExpandableListView.OnChildClickListener {
	final RegistrationSelectDepartmentActivity activity;

	DepartmentChildClickListener(RegistrationSelectDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View view,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(activity.context,
				RegistrationSelectDoctorActivity.class);
		intent.putExtra("clinic",
				(DepartmentSub) activity.departmentAdapter.getChild(
						groupPosition, childPosition));
		intent.putExtra("hospital", activity.hospital);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_up_in,
				R.anim.slide_out_fade);
		// Returning true tells the list the child click was handled.
		return true;
	}
}
