/*
 * Deletes one stored history row by the id captured at construction and cancels the dialog. It
 * then clears the list and reloads the page at the current listPageIndex with the static
 * listPageSize. getInstance is called before the static deleteById, in the same order as the load
 * task.
 */
package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.ask.dao.QuestionHistoryDao;

final class AskScanHistoryDeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final AskScanHistoryActivity activity;
  private final int recordId;
  
  AskScanHistoryDeleteConfirmListener(AskScanHistoryActivity activity, int recordId)
  {
    this.activity = activity;
    this.recordId = recordId;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    QuestionHistoryDao.getInstance(activity.context);
    QuestionHistoryDao.deleteById(recordId);
    dialog.cancel();
    activity.resetList();
    activity.loadRecords(activity.listPageIndex, AskScanHistoryActivity.listPageSize);
  }
}
