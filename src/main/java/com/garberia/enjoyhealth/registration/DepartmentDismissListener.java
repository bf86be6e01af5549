/*
 * A dialog button listener for the department screen whose click only dismisses the dialog it was
 * pressed in, whichever button it sits on.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;

final class DepartmentDismissListener implements
		DialogInterface.OnClickListener {
	final RegistrationSelectDepartmentActivity activity;

	DepartmentDismissListener(RegistrationSelectDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
