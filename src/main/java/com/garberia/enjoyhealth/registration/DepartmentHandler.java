/*
 * Applies a department fetch result to the activity's screen state. Every message first sets state
 * 3, then code 0 sets state 5 with the department list and any other code sets state 4.
 */
package com.garberia.enjoyhealth.registration;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.json.ErrorMessages;

import java.util.List;

final class DepartmentHandler extends Handler {
  DepartmentHandler(RegistrationSelectDepartmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    this.activity.showState(3, null);
    switch (msg.what) {
    default:
      String errorMessages = ErrorMessages.getErrorMessageOr(this.activity.context, msg.what, String.valueOf(msg.obj));
      this.activity.showState(4, null);
      return;
    case 0:
      // Code 0 carries the list of Department objects built by the fetch task.
      List departmentList = (List) msg.obj;
      this.activity.showState(5, departmentList);
    }
  }

  private final RegistrationSelectDepartmentActivity activity;
}
