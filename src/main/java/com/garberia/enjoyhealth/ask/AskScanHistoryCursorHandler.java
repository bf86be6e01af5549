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
  
  AskScanHistoryCursorHandler(AskScanHistoryActivity paramAskScanHistoryActivity)
  {
    activity = paramAskScanHistoryActivity;
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1: 
      AskDatabaseHelper.hasRows((Cursor)paramMessage.obj);
      break;
    case 3: 
      // The loading dialog is dismissed before the rows are read, whether or not any exist.
      LoadingDialogHelper.dismissLoading();
      Cursor localCursor = (Cursor)paramMessage.obj;
      if (AskDatabaseHelper.hasRows(localCursor))
      {
        ArrayList localArrayList = new ArrayList();
        // moveToNext starts from the cursor's current position, so rows before it are skipped.
        while (localCursor.moveToNext()) {
          localArrayList.add(QuestionFavorDao.toQuestion(localCursor));
        }
        AskScanHistoryActivity.appendRecords(activity, localArrayList);
      }
      else
      {
        AskScanHistoryActivity.appendRecords(activity, new ArrayList());
      }
      if (localCursor != null) {
        localCursor.close();
      }
      break;
    default: 
      break;
    }
    super.handleMessage(paramMessage);
  }
}
