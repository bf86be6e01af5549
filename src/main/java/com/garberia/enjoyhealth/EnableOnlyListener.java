/*
 * Dialog button handler that turns on the home activity's Bluetooth adapter and closes the dialog,
 * posting nothing, so bluetoothEnabled is not set here.
 */
package com.garberia.enjoyhealth;

import android.content.DialogInterface;

final class EnableOnlyListener
  implements DialogInterface.OnClickListener
{
  final HomeActivity activity;

  EnableOnlyListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    this.activity.bluetoothAdapter.enable();
    this.activity.dialog.dismiss();
  }
}
