/*
 * Main-thread handler for the order confirm screen. Code 0 shows a success message, then runs
 * RegistrationOrderSuccessRunnable 1100 ms later. Every other code closes the progress dialog and
 * shows an error dialog.
 */
package com.garberia.enjoyhealth.registration;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.json.ErrorMessages;

final class RegistrationSureOrderHandler extends Handler {
    final RegistrationSureOrderActivity activity;

    RegistrationSureOrderHandler(RegistrationSureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
	switch (msg.what) {
	default:
	    ProgressDialogManager.dismissDialog();
	    // String.valueOf turns a null msg.obj into the text null, which is used as the fallback
	    // when no known message exists.
	    String errorMessage = ErrorMessages.getErrorMessageOr(activity.context, msg.what, String.valueOf(msg.obj));

	    // 珠海市人民医院预约失败时追加提示
	    if (msg.what == 43
		    && activity.order != null
		    && activity.order.getHospital_name() != null
		    && activity.order.getHospital_name().equals(
			    "\u73e0\u6d77\u5e02\u4eba\u6c11\u533b\u9662")) {
		// Appended only for code 43 when the order and hospital name are non-null and the name
		// equals the literal above.
		errorMessage += activity.getString(R.string.reg_order_failed_text);
	    }

	    activity.showMessageDialog(errorMessage);
	    break;
	case 0:
	    ProgressDialogManager.showMessageThenDismiss(R.string.reg_dimiss_progress_dialog_success);
	    // new Handler() binds to the calling thread's looper, so the delayed runnable runs on the
	    // same thread as this handler.
	    Handler handler = new Handler();
	    handler.postDelayed(new RegistrationOrderSuccessRunnable(this), 1100);
	    break;
	}
    }
}
