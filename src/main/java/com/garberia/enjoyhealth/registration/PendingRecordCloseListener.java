/*
 * Click handler that finishes RegistrationPendingRecordActivity without setting a custom
 * transition.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;

final class PendingRecordCloseListener implements View.OnClickListener {
  PendingRecordCloseListener(RegistrationPendingRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.finish();
  }

  private final RegistrationPendingRecordActivity activity;
}
