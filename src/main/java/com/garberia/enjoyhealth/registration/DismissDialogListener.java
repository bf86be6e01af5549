/*
 * Dialog button handler that only dismisses the activity's dialog field, leaving the activity open
 * and ignoring both arguments.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
  DismissDialogListener(RegistrationPatientInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.activity.dialog.dismiss();
  }

  private final RegistrationPatientInfoActivity activity;
}
