/*
 * Submits one VIP order to the SubmitSaleOrder web service and reports the outcome to the order
 * activity through sendUiMessage. It sends the member id and client key from the activity's config
 * together with the order serialized to JSON, and waits for the reply string before posting any
 * message.
 */
package com.garberia.enjoyhealth.vip;

import android.util.Log;

import com.garberia.util.entity.vip.VipOrder;
import com.garberia.util.json.JsonConverter;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class SubmitOrderRunnable implements Runnable {


    private final VipOrder order;

    final VIPOrderActivity activity;

    SubmitOrderRunnable(VIPOrderActivity vipOrderActivity, VipOrder vipOrder) {
        this.activity = vipOrderActivity;
        this.order = vipOrder;
    }

    @Override
    public final void run() {
        // All three values travel as strings under fixed keys; the member id is converted with
        // String.valueOf.
        Map<String, String> params = new HashMap<String, String>();
        params.put("memberId", String.valueOf(activity.config.getMemberId()));
        params.put("clientKey", activity.config.getClientKey());
        String orderJson = JsonConverter.vipOrderToJson(order);

        Log.d("test", "orderJson::" + orderJson);
        params.put("orderJson", orderJson);
        String resultStr = WebServiceCaller.callWebService("SubmitSaleOrder", params);
        // err_code from the reply becomes the message code, with 0 for success, and msg becomes
        // the payload. A reply that fails to parse, like no reply at all, posts 2000 with
        // a null payload.
        if (resultStr != null) {
            try {
                System.out.println("submitVIPOrder::resultStr =" + resultStr);
                JSONObject jo = new JSONObject(resultStr);
                // getInt and getString throw when a key is missing, so a reply holding only
                // err_code still ends in 2000 with no payload.
                int errCode = jo.getInt("err_code");
                String msg = jo.getString("msg");
                if (errCode == 0) {
                    this.activity.sendUiMessage(errCode, msg);
                } else {
                    this.activity.sendUiMessage(errCode, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.sendUiMessage(2000, null);
            }

        } else {
            System.out.println("submitVIPOrder::resultStr ==null");
            this.activity
                    .sendUiMessage(2000, null);
        }
    }
}
