/*
 * Dialog button handler that dismisses the activity's own dialog field, not the dialog passed in,
 * and then finishes the activity.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;

final class DismissAndFinishListener implements DialogInterface.OnClickListener {
  DismissAndFinishListener(RegistrationPatientInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.activity.dialog.dismiss();
    this.activity.finish();
  }

  private final RegistrationPatientInfoActivity activity;
}
