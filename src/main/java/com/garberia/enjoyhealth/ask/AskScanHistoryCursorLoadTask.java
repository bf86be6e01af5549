/*
 * Runs off the main thread. The DAO is first prepared with the activity context, and only then are
 * its static queryPage and count called. The cursor is left open because
 * AskScanHistoryCursorHandler reads it and closes it after receiving message 3.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;

import com.garberia.enjoyhealth.ask.dao.QuestionHistoryDao;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.dialog.MessageSender;

/**
 * Queries one page of stored history, refreshes the static historyCount and pageCount, then posts
 * the cursor as message 3 to cursorHandler.
 */
final class AskScanHistoryCursorLoadTask
  implements Runnable
{
  final AskScanHistoryActivity activity;
  private final int page;
  private final int pageSize;
  
  AskScanHistoryCursorLoadTask(AskScanHistoryActivity activity, int page, int pageSize)
  {
    this.activity = activity;
    this.page = page;
    this.pageSize = pageSize;
  }
  
  @Override
  public final void run()
  {
    QuestionHistoryDao.getInstance(activity.context);
    Cursor cursor = QuestionHistoryDao.queryPage(page, pageSize);
    AskScanHistoryActivity.historyCount = QuestionHistoryDao.count();
    // pageCount is derived from historyCount, so count has to run before this line.
    AskScanHistoryActivity.pageCount = ViewUtils.pageCount(AskScanHistoryActivity.historyCount, pageSize);
    MessageSender.send(3, activity.cursorHandler, cursor);
  }
}
