/*
 * Runs on the handler's looper and applies to the screen the results posted by
 * AskScanHistoryLoadTask and AskScanHistoryImageTask. Code 0 brings a page of records, and 5556
 * brings the index of an avatar that finished downloading. Code 2000 and every other code end
 * loading without adding rows.
 */
package com.garberia.enjoyhealth.ask;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.json.ErrorMessages;

import java.util.List;

final class AskScanHistoryResultHandler
  extends Handler
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryResultHandler(AskScanHistoryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0: 
      List records = (List)msg.obj;
      if (records == null)
      {
        activity.showLoadFailure();
        break;
      }
      // pendingRecords accumulates across pages, so showRecords receives every row loaded so far
      // rather than only this page.
      activity.pendingRecords.addAll(records);
      // every page is loaded, so the footer goes away
      if (activity.pageNumber * activity.pageSize >= activity.totalCount) {
        // With pageNumber 3 and pageSize 10 the pages cover 30 items, so a totalCount of 25
        // removes the footer.
        ViewUtils.removeFooterIfNeeded(activity.historyList, activity.footerView, 1);
      }
      // The size is checked after adding, so an empty later page still shows the earlier rows.
      // Only an empty total falls back to showLoadFailure.
      if (activity.pendingRecords.size() != 0)
      {
        activity.setNoDataOrGifView(5, null);
        activity.showRecords(activity.pendingRecords);
        if (activity.pageNumber != 1) {
          AskScanHistoryActivity.showMoreText(activity);
        }
      } else {
        activity.showLoadFailure();
      }
      // Avatar downloads start after the rows are shown, and each resulting 5556 message refreshes
      // a single row by its index.
      activity.downloadAvatars(activity.avatarUrls, activity.avatarFileNames);
      break;
    case 2000: 
      ViewUtils.removeFooterIfNeeded(activity.historyList, activity.footerView, 1);
      activity.setNoDataOrGifView(5, null);
      if (activity.pageNumber != 1) {
        AskScanHistoryActivity.showMoreText(activity);
      }
      break;
    case 5556: 
      if (activity.historyAdapter == null) {
        activity.showRecords(activity.pendingRecords);
      } else {
        activity.historyAdapter.refresh(activity.context, (Integer) msg.obj);
      }
      break;
    default: 
      // msg.obj is the server text or null, and String.valueOf turns null into "null".
      // ErrorMessages receives that text as its fallback.
      String errorMessage = ErrorMessages.getErrorMessageOr(activity.context, msg.what, String.valueOf(msg.obj));
      activity.setNoDataOrGifView(5, null);
      Toast.makeText(activity.context, errorMessage, Toast.LENGTH_SHORT).show();
      if (activity.pageNumber != 1) {
        AskScanHistoryActivity.showMoreText(activity);
      }
      break;
    }
  }
}
