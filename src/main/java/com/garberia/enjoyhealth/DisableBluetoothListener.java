/*
 * Dialog button handler that turns off the home activity's Bluetooth adapter when one exists and
 * dismisses the dialog either way; it posts nothing to homeHandler.
 */
package com.garberia.enjoyhealth;

import android.content.DialogInterface;

final class DisableBluetoothListener
  implements DialogInterface.OnClickListener
{
  final HomeActivity activity;

  DisableBluetoothListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    if (this.activity.bluetoothAdapter != null)
      this.activity.bluetoothAdapter.disable();
    this.activity.dialog.dismiss();
  }
}
