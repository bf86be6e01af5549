/*
 * Dialog button handler that posts code 10002 to homeHandler, which clears bluetoothEnabled and
 * shows the off status, then turns the adapter off and closes the dialog.
 */
package com.garberia.enjoyhealth;

import android.content.DialogInterface;
import android.os.Message;

final class DisableAndNotifyListener
  implements DialogInterface.OnClickListener
{
  final HomeActivity activity;

  DisableAndNotifyListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    // The message is queued before disable() is called, so the status views say off without
    // waiting for the adapter to change state.
    Message message = new Message();
    message.what = 10002;
    this.activity.homeHandler.sendMessage(message);
    this.activity.bluetoothAdapter.disable();
    this.activity.dialog.dismiss();
  }
}
