/*
 * Click listener that runs the department activity's onPostInit again, so a tap repeats whatever
 * loading that method starts.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

final class DepartmentReloadListener implements View.OnClickListener {
	final RegistrationSelectDepartmentActivity activity;

	DepartmentReloadListener(RegistrationSelectDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onPostInit();
	}
}
