package com.garberia.enjoyhealth.ask;

import android.view.View;

/**
 * Finishes the activity on click. No dialog or state handling happens here.
 */
final class AskScanHistoryCloseListener
  implements View.OnClickListener
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryCloseListener(AskScanHistoryActivity paramAskScanHistoryActivity)
  {
    activity = paramAskScanHistoryActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    activity.finish();
  }
}
