/*
 * Moves to the next remote page. pageNumber is raised first so that loadRemoteRecords receives the
 * new page, and pageSize is passed as the first argument.
 */
package com.garberia.enjoyhealth.ask;

final class AskScanHistoryLoadMoreTask
  implements Runnable
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryLoadMoreTask(AskScanHistoryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    activity.pageNumber += 1;
    activity.loadRemoteRecords(activity.pageSize, activity.pageNumber);
  }
}
