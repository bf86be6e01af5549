/*
 * Opens AskDetailsActivity for a tapped history row. The matching AskDocHistoryDTO goes in the
 * "dto" extra, and the screens slide left.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.ask.AskDocHistoryDTO;

import java.util.List;

final class AskScanHistoryDetailsClickListener
  implements AdapterView.OnItemClickListener
{
  final AskScanHistoryActivity activity;
  private final List items;
  
  AskScanHistoryDetailsClickListener(AskScanHistoryActivity activity, List items)
  {
    this.activity = activity;
    this.items = items;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(activity.context, AskDetailsActivity.class);
    // position indexes the list given to the constructor, so that list must hold the adapter's
    // rows in the same order. If the list is shorter than the adapter, get throws
    // IndexOutOfBoundsException.
    intent.putExtra("dto", (AskDocHistoryDTO) items.get(position));
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
