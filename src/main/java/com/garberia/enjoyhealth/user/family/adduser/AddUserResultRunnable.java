package com.garberia.enjoyhealth.user.family.adduser;

import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.json.UserDataLoader;
import com.garberia.util.entity.user.Family;

/**
 * Runs after the handler's delay. It closes the screen, refreshes family data when online, then
 * saves any pending record.
 */
final class AddUserResultRunnable
  implements Runnable
{
  final AddUserHandler activity;
  
  AddUserResultRunnable(AddUserHandler handler)
  {
    this.activity = handler;
  }
  
  @Override
  public final void run()
  {
    activity.activity.finish();
    if (NetworkUtil.isNetworkConnected(activity.activity.context))
    {
      activity.activity.context.getString(R.string.main_sync_start);
      UserDataLoader.init();
      UserDataLoader.fetchFamilies(activity.activity.context, null);
    }
    else
    {
      Toast.makeText(activity.activity.context, R.string.json_checknet_nonet, Toast.LENGTH_SHORT).show();
    }
    // The activity's own values are saved only when isFinishAllInfo is set and isBody is not.
    if ((activity.activity.isFinishAllInfo) && (!activity.activity.isBody)) {
      activity.activity.showBcResultForFamily(activity.activity.resistance, activity.activity.numValue, activity.activity.equipmentIndex, activity.activity.family);
    }
    if (activity.activity.fromCreateRecord)
    {
      // Index 1 decodes the raw bytes here. Index 2 passes the whole array to showBpResult.
      // Other indexes save nothing.
      switch (activity.activity.equipmentIndex)
      {
      case 1: 
        {
          // bytes 1-2 hold the value in tenths, bytes 3-4 the resistance
          float numValue = (activity.activity.recordData[1] * 256 + activity.activity.recordData[2]) / 10.0F;
          // For example, recordData 3 and 4 = 1 and 244 give 500, and 1 and 2 = 2 and 188 give
          // 70.0.
          int resistance = activity.activity.recordData[3] * 256 + activity.activity.recordData[4];
          activity.activity.showBcResultForFamily(resistance, numValue, activity.activity.equipmentIndex, activity.activity.family);
          break;
        }
      case 2: 
        {
          AddUserActivity addUserActivity = activity.activity;
          Family family = activity.activity.family;
          int[] recordData = activity.activity.recordData;
          addUserActivity.showBpResult(family, recordData);
          break;
        }
      default: 
        break;
      }
    }
  }
}
