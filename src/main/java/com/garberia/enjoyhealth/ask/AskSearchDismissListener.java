/*
 * Dismisses activity.dialog, the dialog held by the search activity, rather than the dialog passed
 * in. Nothing else is changed.
 */
package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

final class AskSearchDismissListener
  implements DialogInterface.OnClickListener
{
  final AskSearchActivity activity;
  
  AskSearchDismissListener(AskSearchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    activity.dialog.dismiss();
  }
}
