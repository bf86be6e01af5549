package com.garberia.enjoyhealth.ask;

import android.view.View;
import android.widget.AdapterView;

final class AskScanHistoryItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryItemLongClickListener(AskScanHistoryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The row id is narrowed to int and used, not the position. Returning true consumes the long
    // press.
    activity.createDeleteDialog((int)id).show();
    return true;
  }
}
