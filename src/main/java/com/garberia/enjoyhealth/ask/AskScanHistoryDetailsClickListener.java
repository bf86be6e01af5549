package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.ask.AskDocHistoryDTO;

import java.util.List;

/**
 * Opens AskDetailsActivity with the DTO at the tapped position of the list given at construction,
 * not of activity.records.
 */
final class AskScanHistoryDetailsClickListener
  implements AdapterView.OnItemClickListener
{
  final AskScanHistoryActivity activity;
  private final List items;
  
  /**
   * The list is kept by reference, so items added to it later are reachable here.
   */
  AskScanHistoryDetailsClickListener(AskScanHistoryActivity paramAskScanHistoryActivity, List paramList)
  {
    activity = paramAskScanHistoryActivity;
    items = paramList;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(activity.context, AskDetailsActivity.class);
    localIntent.putExtra("dto", (AskDocHistoryDTO) items.get(paramInt));
    activity.startActivity(localIntent);
    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
