/*
 * Receives the cursor that AskScanHistoryCursorLoadTask posts under code 3 and runs on the looper
 * of the thread that created it. It dismisses the loading dialog, reads every row through
 * QuestionFavorDao.toQuestion and then closes the cursor. This handler is where the cursor's
 * lifetime ends.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.ask.dao.QuestionFavorDao;
import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.util.dialog.LoadingDialogHelper;

import java.util.ArrayList;

/**
 * Turns the cursor from message 3 into question objects and hands them to appendRecords. When there
 * are no rows it passes an empty list instead.
 */
final class AskScanHistoryCursorHandler
  extends Handler
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryCursorHandler(AskScanHistoryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1: 
      AskDatabaseHelper.hasRows((Cursor)msg.obj);
      break;
    case 3: 
      LoadingDialogHelper.dismissLoading();
      Cursor cursor = (Cursor)msg.obj;
      // Whether or not the cursor has rows, appendRecords is called exactly once for each code 3
      // message.
      if (AskDatabaseHelper.hasRows(cursor))
      {
        ArrayList questions = new ArrayList();
        while (cursor.moveToNext()) {
          questions.add(QuestionFavorDao.toQuestion(cursor));
        }
        AskScanHistoryActivity.appendRecords(activity, questions);
      }
      else
      {
        AskScanHistoryActivity.appendRecords(activity, new ArrayList());
      }
      // The cursor is closed only after appendRecords returns, which keeps it open while its rows
      // are read.
      if (cursor != null) {
        cursor.close();
      }
      break;
    default: 
      break;
    }
    super.handleMessage(msg);
  }
}
