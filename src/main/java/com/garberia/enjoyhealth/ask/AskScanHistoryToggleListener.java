package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskScanHistoryToggleListener
  implements View.OnClickListener
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryToggleListener(AskScanHistoryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // the records are loaded only the first time
    if (activity.loadCount == 0)
    {
      activity.loadRecords(activity.listPageIndex, AskScanHistoryActivity.listPageSize);
      // Raising loadCount above 0 makes later clicks skip the load. Setting it back to 0 would load
      // again.
      activity.loadCount += 1;
    }
    // Shows the header and removes the list from layout.
    activity.headerLayout.setVisibility(View.VISIBLE);
    activity.listLayout.setVisibility(View.GONE);
  }
}
