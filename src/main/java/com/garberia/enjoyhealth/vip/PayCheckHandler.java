/*
 * Shows the result of PayProductTask on VipPayCheckActivity. Code 4011 marks the order paid and
 * 4012 marks it unpaid, each followed by refreshPayState, while 3000 and all other codes open
 * dialogs. It is built with Handler's no-argument constructor, so it runs on the thread that
 * created it.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.LoginChecker;
import com.garberia.util.json.ErrorMessages;

final class PayCheckHandler extends Handler {
    
    PayCheckHandler(VipPayCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Called before the switch, so every code, including unknown ones, closes the progress
        // indicator.
        LoginChecker.dismissProgress();
        
        switch (msg.what) {
            case 4011:
                System.out.println("PAY_SUCEED");
                // isPaid is set before refreshPayState, so the refresh sees the new value.
                activity.isPaid = true;
                activity.refreshPayState();
                if (msg.obj != null) {
                    System.out.println("PAY_SUCEED" + msg.obj.toString());
                }
                break;
            case 4012:
                System.out.println("PAY_FAIL");
                activity.isPaid = false;
                activity.refreshPayState();
                if (msg.obj != null) {
                    Toast.makeText(activity.context, "PAY_FAIL" + msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    System.out.println(msg.obj.toString());
                } else {
                    System.out.println("PAY_FAIL==null");
                }
                break;
            case 3000:
                // Unlike the other cases, this reads msg.obj without a null check, so a 3000
                // message must carry a payload.
                String loginErrorMessage = ErrorMessages.getErrorMessageOr(activity.context, 3000, msg.obj.toString());
                activity.showMessageDialog(loginErrorMessage);
                break;
            default:
                String errorMessage = null;
                if (msg.obj != null) {
                    errorMessage = msg.obj.toString();
                }
                // Null or empty text falls back to the generic submit-failure content, so the
                // dialog never shows a blank body.
                if (errorMessage != null && errorMessage.length() > 0) {
                    activity.showResultDialog(activity.getString(R.string.submit_order_fail_title), errorMessage);
                } else {
                    activity.showResultDialog(activity.getString(R.string.submit_order_fail_title),
                            activity.getString(R.string.submit_order_fail_content));
                }
                break;
        }
    }

    final VipPayCheckActivity activity;

}
