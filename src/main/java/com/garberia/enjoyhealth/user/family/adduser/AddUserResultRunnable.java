/*
 * Runs after a successful submit. It finishes the add-user activity, refreshes the family list
 * from the server when a network is available, and may then call showBcResultForFamily or
 * showBpResult. It takes every input from the activity's fields, which can still be read after
 * finish().
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.json.UserDataLoader;

final class AddUserResultRunnable
  implements Runnable
{
  final AddUserHandler handler;
  
  AddUserResultRunnable(AddUserHandler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public final void run()
  {
    handler.activity.finish();
    // Offline, a short toast is the only change and no refresh happens; the result calls below
    // still run.
    if (NetworkUtil.isNetworkConnected(handler.activity.context))
    {
      handler.activity.context.getString(R.string.main_sync_start);
      UserDataLoader.init();
      UserDataLoader.fetchFamilies(handler.activity.context, null);
    }
    else
    {
      Toast.makeText(handler.activity.context, R.string.json_checknet_nonet, Toast.LENGTH_SHORT).show();
    }
    // This check and the fromCreateRecord check are independent, so with equipment index 1 both
    // can call showBcResultForFamily.
    if ((handler.activity.isFinishAllInfo) && (!handler.activity.isBody)) {
      handler.activity.showBcResultForFamily(handler.activity.resistance, handler.activity.numValue, handler.activity.equipmentIndex, handler.activity.family);
    }
    if (handler.activity.fromCreateRecord)
    {
      // Index 1 decodes the raw bytes here. Index 2 passes the whole array to showBpResult.
      // Other indexes save nothing.
      switch (handler.activity.equipmentIndex)
      {
      case 1: 
        {
          // bytes 1-2 hold the value in tenths, bytes 3-4 the resistance
          float numValue = (handler.activity.recordData[1] * 256 + handler.activity.recordData[2]) / 10.0F;
          int resistance = handler.activity.recordData[3] * 256 + handler.activity.recordData[4];
          handler.activity.showBcResultForFamily(resistance, numValue, handler.activity.equipmentIndex, handler.activity.family);
          break;
        }
      case 2: 
        {
          handler.activity.showBpResult(handler.activity.family, handler.activity.recordData);
          break;
        }
      default: 
        break;
      }
    }
  }
}
