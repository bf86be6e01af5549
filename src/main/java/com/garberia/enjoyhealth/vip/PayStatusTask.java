/*
 * Makes the same GetProductByPayInfo call as PayProductTask but reports to VipServicesActivity,
 * whose ServicesHandler opens the pay-check screen with the outcome. Unlike PayProductTask, it
 * also passes the server msg on success. So 4011 arrives with text that ServicesHandler logs and
 * shows in a toast.
 */
package com.garberia.enjoyhealth.vip;

import android.content.Context;
import android.util.Log;

import com.garberia.util.entity.vip.Pay;
import com.garberia.util.json.JsonConverter;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class PayStatusTask implements Runnable {
    
    PayStatusTask(VipServicesActivity activity, Pay pay) {
        this.activity = activity;
        this.pay = pay;
    }


    @Override
    public final void run() {
        HashMap httpMap = new HashMap();
        httpMap.put("memberId", activity.config.getMemberId());
        httpMap.put("clientKey", activity.config.getClientKey());
        Context context = activity.context;
        // The Pay is serialized when run starts, so changes made to it after that point are not
        // sent.
        String payJson = JsonConverter.payToJson(pay);
        Log.d("test", "payJson::" + payJson);
        httpMap.put("payJson", payJson);
        System.out.println("WebServiceUtils is called! ");
        String resultStr = WebServiceCaller.callWebService("GetProductByPayInfo", httpMap);

        if (resultStr != null) {
            try {
                System.out.println("resultStr =" + resultStr);
                JSONObject resultJsonObject = new JSONObject(resultStr);
                int errCode = resultJsonObject.getInt("err_code");
                String msg = resultJsonObject.getString("msg");

                // Success depends on err_code alone. A missing msg throws first and sends 4012.
                if (errCode == 0) {
                    activity.sendUiMessage(4011, msg);

                } else {
                    activity.sendUiMessage(4012, msg);
                }
            } catch (JSONException e) {
                System.out.println("resultStr =JSONException");
                e.printStackTrace();
                // Parse errors and a null response post 4012 with no payload, so ServicesHandler
                // logs PAY_FAIL==null.
                activity.sendUiMessage(4012, null);
            }
        } else {
            System.out.println("resultStr =null");
            activity.sendUiMessage(4012, null);
        }
    }

    final VipServicesActivity activity;
    private final Pay pay;

}
