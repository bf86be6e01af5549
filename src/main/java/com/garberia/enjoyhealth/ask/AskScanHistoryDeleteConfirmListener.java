package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.ask.dao.QuestionHistoryDao;

/**
 * Deletes the stored question with the given id, then resets the list and reloads the current page
 * so the row disappears.
 */
final class AskScanHistoryDeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final AskScanHistoryActivity activity;
  private final int recordId;
  
  AskScanHistoryDeleteConfirmListener(AskScanHistoryActivity paramAskScanHistoryActivity, int paramInt)
  {
    activity = paramAskScanHistoryActivity;
    recordId = paramInt;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The returned instance is not kept, because deleteById is called statically.
    QuestionHistoryDao.getInstance(activity.context);
    QuestionHistoryDao.deleteById(recordId);
    paramDialogInterface.cancel();
    activity.resetList();
    activity.loadRecords(activity.listPageIndex, AskScanHistoryActivity.listPageSize);
  }
}
