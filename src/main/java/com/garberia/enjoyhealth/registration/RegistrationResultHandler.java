/*
 * Reacts to card add and delete results for RegistrationPatientInfoActivity. Codes 4002, 4003 and
 * 4004 show a success message and schedule a task 1100 ms later that records the result in the
 * activity's config and finishes the activity. Every other code dismisses the LoginChecker message
 * and shows an error dialog.
 */
package com.garberia.enjoyhealth.registration;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.LoginChecker;
import com.garberia.util.json.ErrorMessages;

final class RegistrationResultHandler extends Handler {
  RegistrationResultHandler(RegistrationPatientInfoActivity activity) {
this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
switch (msg.what) {
case 4004: {
  LoginChecker.showMessage(R.string.reg_delete_suc);
  // new Handler() binds to the looper of the thread running handleMessage, so the delayed task
  // runs on this handler's thread.
  Handler handler = new Handler();
  DeleteSucceededTask task = new DeleteSucceededTask(this);
  handler.postDelayed(task, 1100L);

  break;
}

case 4002: {
  LoginChecker.showMessage(R.string.reg_add_suc);
  // The payload must be an Integer card id; it is unboxed when passed to CardIdUpdateTask.
  Integer cardId = (Integer) msg.obj;
  Handler handler = new Handler();
  CardIdUpdateTask runnable = new CardIdUpdateTask(this, cardId);
  long delayMillis = 1100L;
  handler.postDelayed(runnable, delayMillis);

  break;
    } case 4003: {
          System.out.println("ADD_SUCEED");
          LoginChecker.showMessage(R.string.reg_add_suc);
          Handler handler = new Handler();
          AddSucceededTask runnable =
                new AddSucceededTask(this);
          long delayMillis = 1100L;
          handler.postDelayed(runnable, delayMillis);

          break;
         }

    default: {
      LoginChecker.dismiss();
      // An Integer payload is itself looked up as the error code, while a String payload is looked
      // up under msg.what. Any other payload, null included, shows no dialog.
      if (msg.obj instanceof Integer) {
        Log.e("test", "msg 是 interger");
        Integer errCode = (Integer) msg.obj;
        String msgString = ErrorMessages.getErrorMessageOr(this.activity.context, errCode
                .intValue(), msg.obj.toString());
        this.activity.showMessageDialog(msgString);

      } else if (msg.obj instanceof String) {
        Log.e("test", "msg 是 String");
        String errStr = ErrorMessages.getErrorMessageOr(this.activity.context, msg.what,
                msg.obj.toString());
        this.activity.showMessageDialog(errStr);
      } else {
        Log.e("test", "未知类型");
      }
    }
   }
     }

  final RegistrationPatientInfoActivity activity;
}
