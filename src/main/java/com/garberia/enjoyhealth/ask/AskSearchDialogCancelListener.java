package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

/**
 * Only cancels the dialog it belongs to. No activity state changes.
 */
final class AskSearchDialogCancelListener
  implements DialogInterface.OnClickListener
{
  final AskSearchActivity activity;
  
  AskSearchDialogCancelListener(AskSearchActivity paramAskSearchActivity)
  {
    activity = paramAskSearchActivity;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
