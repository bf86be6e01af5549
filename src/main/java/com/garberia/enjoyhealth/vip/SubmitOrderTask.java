/*
 * Submits a VipOrder, serialized by JsonConverter.vipOrderToJson, to SubmitSaleOrder for the
 * configured member. It hands the new order id to VipServicesActivity. On success it stores the id
 * in selectedPosition and posts 4009 with the id as text, which ServicesHandler passes to
 * submitPurchaseOrder. Any failure posts 4010.
 */
package com.garberia.enjoyhealth.vip;

import android.content.Context;
import android.util.Log;

import com.garberia.util.entity.vip.VipOrder;
import com.garberia.util.json.JsonConverter;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class SubmitOrderTask implements Runnable {
    
    SubmitOrderTask(VipServicesActivity activity, VipOrder order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void run() {
        HashMap httpMap = new HashMap();
        httpMap.put("memberId", activity.config.getMemberId());
        httpMap.put("clientKey", activity.config.getClientKey());
        Context context = activity.context;
        String orderJson = JsonConverter.vipOrderToJson(order);
        Log.d("test", "orderJson::" + orderJson);
        httpMap.put("orderJson", orderJson);

        String resultStr = WebServiceCaller.callWebService("SubmitSaleOrder",
                httpMap);

        if (resultStr != null) {
            try {

                System.out.println("resultStr =" + resultStr);
                JSONObject resultJsonObject = new JSONObject(resultStr);
                int errCode = resultJsonObject.getInt("err_code");
                String msg = resultJsonObject.getString("msg");

                if (errCode == 0) {
                    // data is fetched as a string and parsed again. This accepts both a nested
                    // object and a JSON-encoded string, since getString turns an object into its
                    // JSON text.
                    JSONObject jsonObject = new JSONObject(resultJsonObject.getString("data"));
                    // The id is stored before the message is posted, so ServicesHandler finds it
                    // in selectedPosition when filling the Pay. For an order_id of 57, the payload
                    // is "57".
                    activity.selectedPosition = jsonObject.getInt("order_id");
                    Log.d("test", "order_id::" + String.valueOf(activity.selectedPosition));
                    String bean = String.valueOf(activity.selectedPosition);
                    activity.sendUiMessage(4009, bean);
                } else {
                    // Only err_code decides. The server's msg travels with 4010 and appears in the
                    // failure dialog.
                    activity.sendUiMessage(4010, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Parse errors and a null response post 4010 with no text, so the dialog shows the
                // generic detail.
                activity.sendUiMessage(4010, null);
            }
        } else {
            activity.sendUiMessage(4010, null);
        }

    }

    final VipServicesActivity activity;
    private final VipOrder order;
}
