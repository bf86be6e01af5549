package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

final class AskSearchDismissListener
  implements DialogInterface.OnClickListener
{
  final AskSearchActivity activity;
  
  AskSearchDismissListener(AskSearchActivity paramAskSearchActivity)
  {
    activity = paramAskSearchActivity;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    activity.dialog.dismiss();
  }
}
