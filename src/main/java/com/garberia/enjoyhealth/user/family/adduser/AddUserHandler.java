package com.garberia.enjoyhealth.user.family.adduser;

import android.os.Handler;
import android.os.Message;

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
    // Code 0 shows its own message and runs AddUserResultRunnable 1500 ms later. Every other code
    // first shows a different message.
    if (message.what == 0)
    {
      LoginChecker.showMessage(2131100395);
      postDelayed(new AddUserResultRunnable(this), 1500L);
      return;
    }
    LoginChecker.showMessage(2131100396);
    // Only codes 6, 9, 19, 20, 24 and 10001 add a specific tip. All other codes stop after the
    // general message.
    switch (message.what)
    {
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
      AddUserActivity.showTip(this.activity, 2131100398);
      return;
    case 9: 
      AddUserActivity.showTip(this.activity, 2131100399);
      return;
    case 19: 
      AddUserActivity.showTip(this.activity, 2131100400);
      return;
    case 20: 
      AddUserActivity.showTip(this.activity, 2131100401);
      return;
    case 24: 
      AddUserActivity.showTip(this.activity, 2131100402);
      return;
    case 10001: 
      AddUserActivity.showTip(this.activity, 2131100403);
      return;
    }
  }
}
