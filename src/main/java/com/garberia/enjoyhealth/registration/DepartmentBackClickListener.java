/*
 * Back-button handler for the department screen that closes the activity with a slide-from-left
 * transition.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class DepartmentBackClickListener implements View.OnClickListener {
  DepartmentBackClickListener(RegistrationSelectDepartmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.finish();
    // Called right after finish so that the closing uses these two animations.
    this.activity.overridePendingTransition(R.anim.in_from_left2, R.anim.out_to_right2);
  }

  private final RegistrationSelectDepartmentActivity activity;
}
