/*
 * Drives the purchase flow of VipServicesActivity on the thread that created it, reacting to codes
 * posted by tasks such as SubmitOrderTask and PayStatusTask. An order id under 4009 goes to
 * submitPurchaseOrder. A Pay under 4007 is completed and passed to submitPay. Codes 4011 and 4012
 * open the pay-check screen with the stored Pay. Failures show pay-result dialogs, and every
 * message first closes the progress indicator.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.LoginChecker;
import com.garberia.util.entity.vip.Pay;
import com.garberia.util.json.ErrorMessages;

final class ServicesHandler extends Handler {

    ServicesHandler(VipServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        // Shared by case 4010 and the default branch; each sets it only from a non-null payload.
        String errorMessage = null;
        LoginChecker.dismissProgress();

        switch (msg.what) {
            // Code 0 always shows the generic request-failure dialog and ignores any payload.
            case 0:
                activity.showPayResultDialog(activity.getString(R.string.request_fail_title),
                        activity.getString(R.string.request_fail_content));
                break;
            case 4009:
                // The payload is the order id text sent by SubmitOrderTask, and toString here
                // requires it to be non-null.
                activity.submitPurchaseOrder(activity.context, msg.obj.toString(), activity.orderCallback);
                break;
            case 4010:
                if (msg.obj != null) {
                    errorMessage = msg.obj.toString();
                }
                // Missing or empty server text falls back to the generic order-failure detail.
                if (errorMessage != null && errorMessage.length() > 0) {
                    activity.showPayResultDialog(activity.getString(R.string.vip_order_failed), errorMessage);
                } else {
                    activity.showPayResultDialog(activity.getString(R.string.vip_order_failed),
                            activity.getString(R.string.vip_order_failed_detail));
                }
                break;
            case 4007:
                System.out.println("BILL_SUCEED");
                // A 4007 without a payload does nothing and leaves activity.pay as it was.
                if (msg.obj != null) {
                    System.out.println(msg.obj.toString());
                    activity.pay = (Pay) msg.obj;
                    // selectedPosition holds the order_id that SubmitOrderTask stored, so the Pay
                    // is tied to the order just submitted. The gateway id is fixed at 1.
                    activity.pay.setOrderID(activity.selectedPosition);
                    activity.pay.setPayment_gateway_id(1);
                    activity.pay.setMm_app_id("YOUR_MM_APP_ID");
                    activity.pay.setMm_pay_code_name("享健康基础套餐");
                    System.out.println(activity.pay.toString());
                    activity.submitPay(activity.pay);
                }
                break;
            case 4008:
                System.out.println("BILL_FAIL");
                // 4008 only logs. No dialog is shown, and the progress indicator was already
                // closed above.
                if (msg.obj != null) {
                    System.out.println(msg.obj.toString());
                }
                break;
            case 4011:
                System.out.println("PAY_SUCEED");
                // openPayCheck receives the Pay stored by the most recent 4007.
                activity.openPayCheck(true, activity.pay);
                if (msg.obj != null) {
                    System.out.println("PAY_SUCEED" + msg.obj.toString());
                    Toast.makeText(activity.context, "PAY_SUCEED" + msg.obj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 4012:
                System.out.println("PAY_FAIL");
                // Failure still opens the pay-check screen, passing false with the same stored
                // Pay.
                activity.openPayCheck(false, activity.pay);
                if (msg.obj != null) {
                    System.out.println(msg.obj.toString());
                } else {
                    System.out.println("PAY_FAIL==null");
                }
                break;
            case 3000:
                // Like 4009, this case needs a non-null payload, whose text is passed with code
                // 3000 to getErrorMessageOr.
                String loginErrorMessage = ErrorMessages.getErrorMessageOr(activity.context, 3000, msg.obj.toString());
                activity.showMessageDialog(loginErrorMessage);
                break;
            default:
                if (msg.obj != null) {
                    errorMessage = msg.obj.toString();
                }
                // Any unhandled code, including server error codes, ends here and uses the
                // submit-failure title.
                if (errorMessage != null && errorMessage.length() > 0) {
                    activity.showPayResultDialog(activity.getString(R.string.submit_order_fail_title), errorMessage);
                } else {
                    activity.showPayResultDialog(activity.getString(R.string.submit_order_fail_title),
                            activity.getString(R.string.submit_order_fail_content));
                }
                break;
        }
    }

    final VipServicesActivity activity;

}
