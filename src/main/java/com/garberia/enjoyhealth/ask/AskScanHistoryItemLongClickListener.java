package com.garberia.enjoyhealth.ask;

import android.view.View;
import android.widget.AdapterView;

final class AskScanHistoryItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryItemLongClickListener(AskScanHistoryActivity paramAskScanHistoryActivity)
  {
    activity = paramAskScanHistoryActivity;
  }
  
  @Override
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The row id is narrowed to int and used, not the position. Returning true consumes the long
    // press.
    activity.createDeleteDialog((int)paramLong).show();
    return true;
  }
}
