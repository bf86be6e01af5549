/*
 * A group-click listener for the department list that returns true for every header. The list
 * treats each tap as handled, so tapping a header never expands or collapses its group.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;
import android.widget.ExpandableListView;

final class DepartmentGroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	final RegistrationSelectDepartmentActivity activity;

	DepartmentGroupClickListener(RegistrationSelectDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View view,
			int groupPosition, long id) {
		return true;
	}
}
