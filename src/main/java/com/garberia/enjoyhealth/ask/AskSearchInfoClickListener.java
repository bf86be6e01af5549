/*
 * Opens AskInfoActivity for a tapped search result. It takes the QuestionDTO at the same position
 * in activity.searchResults and sends it as "dto", with "num" set to 3.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.ask.QuestionDTO;

final class AskSearchInfoClickListener
  implements AdapterView.OnItemClickListener
{
  final AskSearchActivity activity;
  
  AskSearchInfoClickListener(AskSearchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(activity.context, AskInfoActivity.class);
    // position must match the order of searchResults, so the adapter and that list have to hold
    // the same rows.
    intent.putExtra("dto", (QuestionDTO) activity.searchResults.get(position));
    intent.putExtra("num", 3);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
