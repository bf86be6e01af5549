package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.ask.QuestionDTO;

/**
 * Opens AskInfoActivity for the tapped search result with num 3. The history screen sends 1 to the
 * same activity.
 */
final class AskSearchInfoClickListener
  implements AdapterView.OnItemClickListener
{
  final AskSearchActivity activity;
  
  AskSearchInfoClickListener(AskSearchActivity paramAskSearchActivity)
  {
    activity = paramAskSearchActivity;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(activity.context, AskInfoActivity.class);
    // The position indexes searchResults directly.
    localIntent.putExtra("dto", (QuestionDTO) activity.searchResults.get(paramInt));
    localIntent.putExtra("num", 3);
    activity.startActivity(localIntent);
    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
