package com.garberia.enjoyhealth.ask;

import android.widget.TextView;

import com.garberia.enjoyhealth.R;

/**
 * Advances listPageIndex before loadRecords reads it, so the request asks for the next page rather
 * than repeating the current one.
 */
final class AskScanHistoryNextPageTask
  implements Runnable
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryNextPageTask(AskScanHistoryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    activity.listPageIndex += 1;
    activity.loadRecords(activity.listPageIndex, AskScanHistoryActivity.listPageSize);
    ((TextView) activity.resultListFooter.findViewById(R.id.loadMoreButton)).setText(R.string.listview_loadmore);
  }
}
