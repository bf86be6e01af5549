/*
 * Sends the Pay object, serialized by JsonConverter.payToJson, with the member id and client key
 * to GetProductByPayInfo. It reports back to VipPayCheckActivity, where PayCheckHandler reads the
 * code. An err_code of 0 gives 4011 with no payload; everything else gives 4012.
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

final class PayProductTask implements Runnable {
    
    PayProductTask(VipPayCheckActivity activity, Pay pay) {
        this.activity = activity;
        this.pay = pay;
    }

    @Override
    public final void run() {
        HashMap httpMap = new HashMap();
        httpMap.put("memberId", activity.config.getMemberId());
        httpMap.put("clientKey", activity.config.getClientKey());
        Context context = activity.context;
        String payJson = JsonConverter.payToJson(pay);
        Log.d("test", "payJson::" + payJson);
        httpMap.put("payJson", payJson);
        System.out.println("WebServiceUtils is called!");
        String resultStr = WebServiceCaller.callWebService("GetProductByPayInfo", httpMap);

        if (resultStr != null) {
            try {
                System.out.println("resultStr =" + resultStr);
                JSONObject resultJsonObject = new JSONObject(resultStr);
                int errCode = resultJsonObject.getInt("err_code");
                // msg is read even on success, so a response lacking msg is treated as a JSON
                // error and sends 4012.
                String msg = resultJsonObject.getString("msg");

                // Only err_code decides the outcome; ret is never read.
                if (errCode == 0) {
                    activity.sendUiMessage(4011, null);

                } else {
                    activity.sendUiMessage(4012, msg);
                }
            } catch (JSONException e) {
                System.out.println("resultStr =JSONException");
                e.printStackTrace();
                // Parse errors and a null response both send 4012 with a null payload, which
                // PayCheckHandler logs without a toast.
                activity.sendUiMessage(4012, null);
            }
        } else {
            System.out.println("resultStr =null");
            activity.sendUiMessage(4012, null);
        }
    }

    final VipPayCheckActivity activity;
    private final Pay pay;

}
