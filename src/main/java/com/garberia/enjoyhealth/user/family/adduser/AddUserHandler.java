/*
 * Turns the result code of an add or update request into feedback for the user. Code 0 shows the
 * submitted tip, then posts an AddUserResultRunnable on this same handler to close the screen and
 * refresh data. Any other code shows the generic not-submitted tip, and a few codes also get a
 * specific tip through AddUserActivity.showTip.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.LoginChecker;

final class AddUserHandler
  extends Handler
{
  final AddUserActivity activity;
  
  AddUserHandler(AddUserActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message message)
  {
    if (message.what == 0)
    {
      LoginChecker.showMessage(R.string.more_user_management_add_tip_submited);
      // postDelayed queues the runnable on this handler's looper, where it runs once, 1500 ms
      // after this call.
      postDelayed(new AddUserResultRunnable(this), 1500L);
      return;
    }
    LoginChecker.showMessage(R.string.more_user_management_add_tip_no_submited);
    switch (message.what)
    {
    // These codes, and any code not listed (for example 3), get only the generic tip shown above.
    case 7: 
    case 8: 
    case 11: 
    case 12: 
    case 13: 
    case 14: 
    case 15: 
    case 16: 
    case 17: 
    case 18: 
    default: 
      return;
    case 6: 
      AddUserActivity.showTip(this.activity, R.string.more_user_management_add_tip_no_submited_6);
      return;
    case 9: 
      AddUserActivity.showTip(this.activity, R.string.more_user_management_add_tip_no_submited_9);
      return;
    case 19: 
      AddUserActivity.showTip(this.activity, R.string.more_user_management_add_tip_no_submited_19);
      return;
    case 20: 
      AddUserActivity.showTip(this.activity, R.string.more_user_management_add_tip_no_submited_20);
      return;
    case 24: 
      AddUserActivity.showTip(this.activity, R.string.more_user_management_add_tip_no_submited_24);
      return;
    case 10001: 
      AddUserActivity.showTip(this.activity, R.string.more_user_management_add_tip_no_submited_10001);
      return;
    }
  }
}
