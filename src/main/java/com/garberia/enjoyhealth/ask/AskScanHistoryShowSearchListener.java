package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskScanHistoryShowSearchListener
  implements View.OnClickListener
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryShowSearchListener(AskScanHistoryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The header leaves the layout and the list shows.
    // AskScanHistoryToggleListener does the reverse.
    activity.headerLayout.setVisibility(View.GONE);
    activity.listLayout.setVisibility(View.VISIBLE);
  }
}
