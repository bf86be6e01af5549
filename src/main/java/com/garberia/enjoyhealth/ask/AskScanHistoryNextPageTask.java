package com.garberia.enjoyhealth.ask;

import android.widget.TextView;

/**
 * Advances pageCounter before loadRecords reads it, so the request asks for the next page rather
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
    localAskScanHistoryActivity.pageCounter = (1 + localAskScanHistoryActivity.pageCounter);
    activity.loadRecords(activity.pageCounter, AskScanHistoryActivity.defaultPageSize);
    ((TextView) AskScanHistoryActivity.loadingView.findViewById(2131427953)).setText(2131100390);
  }
}
