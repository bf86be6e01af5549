package com.garberia.enjoyhealth.ask;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.util.ItemAdapter;
import com.garberia.enjoyhealth.diagnose.util.KeyboardUtils;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.dialog.LoadingDialogHelper;
import com.garberia.util.entity.ask.QuestionDTO;

import java.util.List;

/**
 * Handles message 3, which carries a cursor of past search words, and message 5, which carries the
 * raw search response.
 */
final class AskSearchResultHandler
  extends Handler
{
  final AskSearchActivity activity;
  
  AskSearchResultHandler(AskSearchActivity paramAskSearchActivity)
  {
    activity = paramAskSearchActivity;
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 3: 
      Cursor localCursor = (Cursor)paramMessage.obj;
      // A null or empty cursor clears the in-memory history and hides both the history list and
      // the clear-all button.
      if ((localCursor != null) && (localCursor.getCount() != 0))
      {
        activity.historyListView.setVisibility(View.VISIBLE);
        activity.historyList = activity.loadHistory(localCursor);
        ItemAdapter localItemAdapter = (ItemAdapter)activity.historyListView.getAdapter();
        localItemAdapter.setItems(activity.historyList);
        // The list height is fitted to the new items before the adapter is notified.
        ViewUtils.setListViewHeightToContent(activity.historyListView);
        localItemAdapter.notifyDataSetChanged();
      }
      else
      {
        if (localCursor != null) {
          localCursor.close();
        }
        activity.historyList.clear();
        activity.showHistoryEmpty();
        activity.historyListView.setVisibility(View.GONE);
        activity.clearAllButton.setVisibility(View.GONE);
      }
      break;
    case 5: 
      // The loading dialog is dismissed first, on every outcome.
      LoadingDialogHelper.dismissLoading();
      String str = (String)paramMessage.obj;
      if (!DataCheckUtil.isEmpty(str))
      {
        // Only the questions array of the response is turned into QuestionDTO objects.
        List localList = AskSearchActivity.parseSearchResult("questions", QuestionDTO.class, str);
        if (localList != null)
        {
          // An empty result shows the empty view and still passes the empty list to
          // appendResults. A non-empty result hides the keyboard.
          if (localList.size() == 0) {
            activity.showResultEmpty(R.string.textview_prompt_searchrecord, R.drawable.icon_nodata);
          } else {
            KeyboardUtils.hideKeyboard(activity.activity);
          }
          AskSearchActivity.appendResults(activity, localList);
        }
        else
        {
          // A failed parse shows the same empty view as zero results or an empty body.
          activity.showResultEmpty(R.string.textview_prompt_searchrecord, R.drawable.icon_nodata);
        }
      }
      else
      {
        activity.showResultEmpty(R.string.textview_prompt_searchrecord, R.drawable.icon_nodata);
      }
      break;
    default: 
      break;
    }
    super.handleMessage(paramMessage);
  }
}
