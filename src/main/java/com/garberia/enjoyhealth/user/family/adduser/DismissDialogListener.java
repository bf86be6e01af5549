/*
 * Closes the exit dialog without leaving the screen: only the dialog is dismissed, so the activity
 * and the user's input stay in place.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final AddUserActivity activity;
  
  DismissDialogListener(AddUserActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.exitDialog.dismiss();
  }
}
