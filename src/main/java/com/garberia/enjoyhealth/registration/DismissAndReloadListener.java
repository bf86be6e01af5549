/*
 * Dialog button handler that closes the clicked dialog and then starts a card delete through the
 * activity's static deleteCard.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;

final class DismissAndReloadListener implements DialogInterface.OnClickListener {
  DismissAndReloadListener(RegistrationPatientInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    RegistrationPatientInfoActivity.deleteCard(this.activity);
  }

  private final RegistrationPatientInfoActivity activity;
}
