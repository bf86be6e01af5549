package com.garberia.enjoyhealth.registration;

import android.view.View;

/**
 * Click handler that passes its activity to the static
 * RegistrationPatientInfoItemActivity.confirmSelection, which does the selection work.
 */
final class ItemActionClickListener implements View.OnClickListener {
  ItemActionClickListener(RegistrationPatientInfoItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    RegistrationPatientInfoItemActivity.confirmSelection(this.activity);
  }

  private final RegistrationPatientInfoItemActivity activity;
}
