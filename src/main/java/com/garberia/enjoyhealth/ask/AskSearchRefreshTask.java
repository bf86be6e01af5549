package com.garberia.enjoyhealth.ask;

import android.widget.TextView;

import com.garberia.enjoyhealth.R;

/**
 * Reads the keyword from input and compares it with searchWord, which AskSearchWordsTask sets
 * after each request.
 */
final class AskSearchRefreshTask
  implements Runnable
{
  final AskSearchActivity activity;
  
  AskSearchRefreshTask(AskSearchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    activity.keyword = activity.getKeyword();
    // the same keyword moves on to the next page, a new one starts again at page 1
    if (activity.searchWord.equals(activity.keyword))
    {
      // searchPageIndex moves by one per call, while searchPageSize is passed unchanged.
      activity.searchPageIndex += 1;
      activity.searchRemote(activity.keyword, activity.searchPageSize, activity.searchPageIndex);
      TextView loadMoreButton = (TextView) activity.footerView.findViewById(R.id.loadMoreButton);
      loadMoreButton.setText(R.string.listview_loadmore);
    }
    else
    {
      activity.searchPageIndex = 1;
      activity.searchRemote(activity.keyword, activity.searchPageSize, activity.searchPageIndex);
      TextView loadMoreButton = (TextView) activity.footerView.findViewById(R.id.loadMoreButton);
      loadMoreButton.setText(R.string.listview_loadmore);
    }
  }
}
