/*
 * Click listener that opens the department activity's pop menu through showPopMenu and does
 * nothing else on the click.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

final class DepartmentRefreshListener implements View.OnClickListener {
	final RegistrationSelectDepartmentActivity activity;

	DepartmentRefreshListener(RegistrationSelectDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showPopMenu();
	}
}
