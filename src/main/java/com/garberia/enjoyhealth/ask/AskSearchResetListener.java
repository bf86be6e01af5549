/*
 * Clears the stored search history through clearHistory and then dismisses activity.dialog, so the
 * dialog stays up until clearing returns.
 */
package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

final class AskSearchResetListener
  implements DialogInterface.OnClickListener
{
  final AskSearchActivity activity;
  
  AskSearchResetListener(AskSearchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    activity.clearHistory();
    activity.dialog.dismiss();
  }
}
