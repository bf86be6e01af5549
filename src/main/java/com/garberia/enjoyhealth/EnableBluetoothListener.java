package com.garberia.enjoyhealth;

import android.content.DialogInterface;
import android.os.Message;

final class EnableBluetoothListener
  implements DialogInterface.OnClickListener
{
  final HomeActivity activity;

  EnableBluetoothListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    // Does nothing but dismiss the dialog when bluetoothAdapter is null. Message 10001 is sent right after enable() is
    // called, without waiting for the adapter state to change.
    if (this.activity.bluetoothAdapter != null)
    {
      this.activity.bluetoothAdapter.enable();
      Message message = new Message();
      message.what = 10001;
      this.activity.homeHandler.sendMessage(message);
    }
    this.activity.dialog.dismiss();
  }
}
