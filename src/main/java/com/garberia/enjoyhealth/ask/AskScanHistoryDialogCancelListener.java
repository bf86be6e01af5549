/*
 * Cancels the dialog whose button was clicked and changes nothing else, so no history row is
 * deleted and the list is not reloaded.
 */
package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

final class AskScanHistoryDialogCancelListener
  implements DialogInterface.OnClickListener
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryDialogCancelListener(AskScanHistoryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
