/*
 * Cancels the dialog on the search screen when its button is clicked. No search data or history is
 * changed.
 */
package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

final class AskSearchDialogCancelListener
  implements DialogInterface.OnClickListener
{
  final AskSearchActivity activity;
  
  AskSearchDialogCancelListener(AskSearchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
