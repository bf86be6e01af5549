/*
 * Handles the back button: with unsaved changes it shows the exit dialog, otherwise it finishes
 * the activity straight away.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final AddUserActivity activity;
  
  BackClickListener(AddUserActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (this.activity.hasChanges())
    {
      this.activity.showExitDialog();
      return;
    }
    this.activity.finish();
  }
}
