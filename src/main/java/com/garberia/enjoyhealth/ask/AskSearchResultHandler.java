/*
 * Handles two kinds of messages for the search screen. Code 3 carries a cursor over saved search
 * history that fills historyListView. Code 5 carries the raw text returned by GetQuestionsByWords,
 * which is parsed into QuestionDTO objects and appended to the results. Both cases run on the
 * handler's looper, so all the view changes here happen on that thread.
 */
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

final class AskSearchResultHandler
  extends Handler
{
  final AskSearchActivity activity;
  
  AskSearchResultHandler(AskSearchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 3: 
      Cursor cursor = (Cursor)msg.obj;
      // A null cursor and an empty cursor are handled the same way: the history list is cleared,
      // and both its view and the clear-all button are hidden.
      if ((cursor != null) && (cursor.getCount() != 0))
      {
        activity.historyListView.setVisibility(View.VISIBLE);
        activity.historyList = activity.loadHistory(cursor);
        ItemAdapter adapter = (ItemAdapter)activity.historyListView.getAdapter();
        // The adapter already attached to historyListView is reused. Its items are replaced, and
        // the list height is set from the content before the adapter is notified.
        adapter.setItems(activity.historyList);
        ViewUtils.setListViewHeightToContent(activity.historyListView);
        adapter.notifyDataSetChanged();
      }
      else
      {
        if (cursor != null) {
          cursor.close();
        }
        activity.historyList.clear();
        activity.showHistoryEmpty();
        activity.historyListView.setVisibility(View.GONE);
        activity.clearAllButton.setVisibility(View.GONE);
      }
      break;
    case 5: 
      // The loading dialog is dismissed before parsing, so it closes on every code 5 message,
      // including empty or unparseable replies.
      LoadingDialogHelper.dismissLoading();
      String response = (String)msg.obj;
      if (!DataCheckUtil.isEmpty(response))
      {
        List questions = AskSearchActivity.parseSearchResult("questions", QuestionDTO.class, response);
        if (questions != null)
        {
          // An empty result shows the empty view and still passes the empty list to
          // appendResults. A non-empty result hides the keyboard.
          if (questions.size() == 0) {
            activity.showResultEmpty(R.string.textview_prompt_searchrecord, R.drawable.icon_nodata);
          } else {
            KeyboardUtils.hideKeyboard(activity.activity);
          }
          AskSearchActivity.appendResults(activity, questions);
        }
        else
        {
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
    super.handleMessage(msg);
  }
}
