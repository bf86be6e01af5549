/*
 * Confirms leaving from the exit dialog. It dismisses the dialog before finishing the activity, so
 * the dialog's window does not outlive the activity.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.content.DialogInterface;

final class ExitDialogListener
  implements DialogInterface.OnClickListener
{
  final AddUserActivity activity;
  
  ExitDialogListener(AddUserActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.exitDialog.dismiss();
    this.activity.finish();
  }
}
