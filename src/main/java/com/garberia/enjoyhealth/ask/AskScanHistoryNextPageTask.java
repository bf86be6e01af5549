package com.garberia.enjoyhealth.ask;

import android.widget.TextView;

/**
 * Advances defaultExitAnim before loadRecords reads it, so the request asks for the next page rather
 * than repeating the current one.
 */
final class AskScanHistoryNextPageTask
  implements Runnable
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryNextPageTask(AskScanHistoryActivity paramAskScanHistoryActivity)
  {
    activity = paramAskScanHistoryActivity;
  }
  
  @Override
  public final void run()
  {
    AskScanHistoryActivity localAskScanHistoryActivity = activity;
    localAskScanHistoryActivity.defaultExitAnim = (1 + localAskScanHistoryActivity.defaultExitAnim);
    activity.loadRecords(activity.defaultExitAnim, AskScanHistoryActivity.defaultTransition);
    ((TextView) activity.loadingView.findViewById(2131427953)).setText(2131100390);
  }
}
