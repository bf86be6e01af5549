/*
 * Click listener that closes the question detail screen by calling finish on the activity.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
  final AskInfoActivity activity;

  FinishClickListener(AskInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
