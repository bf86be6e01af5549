package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

final class AskSearchResetListener
  implements DialogInterface.OnClickListener
{
  final AskSearchActivity activity;
  
  AskSearchResetListener(AskSearchActivity paramAskSearchActivity)
  {
    activity = paramAskSearchActivity;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    activity.clearHistory();
    activity.dialog.dismiss();
  }
}
