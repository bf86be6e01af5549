/*
 * Opens AskInfoActivity for a tapped row. It takes the QuestionDTO at the same position in
 * activity.records and sends it as "dto", with "num" set to 1.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.ask.QuestionDTO;

final class AskScanHistoryInfoClickListener
  implements AdapterView.OnItemClickListener
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryInfoClickListener(AskScanHistoryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(activity.context, AskInfoActivity.class);
    intent.putExtra("dto", (QuestionDTO) activity.records.get(position));
    // The "num" value here is 1, while AskSearchInfoClickListener sends 3 for search results.
    intent.putExtra("num", 1);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
