/*
 * Asks the GetMemberServicesByMemberId web service for one member's services and copies the result
 * into VIPMainActivity fields. It then posts a what code that MainStatusHandler turns into the VIP
 * status display. The fields vipType and userPhone are written before the message is sent, so the
 * handler reads the values just stored.
 */
package com.garberia.enjoyhealth.vip;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.garberia.util.net.WebServiceCaller;

/**
 * Fetches the member's services. It posts 0 with msg on success and 1 otherwise. Any exception
 * calls sendStatusMessage, which posts 1 with no payload.
 */
final class MainServicesTask implements Runnable {
    
    MainServicesTask(VIPMainActivity activity, int memberId, String clientKey) {
        this.activity = activity;
        this.memberId = memberId;
        this.clientKey = clientKey;
    }

    @Override
    public final void run() {
        HashMap httpMap;
        String resultStr;


        try {
            // The map carries the member id and client key given to the constructor, passed
            // through unchecked.
            httpMap = new HashMap();
            httpMap.put("memberId", memberId);
            httpMap.put("clientKey", clientKey);
            resultStr = WebServiceCaller.callWebService(
                    "GetMemberServicesByMemberId", httpMap);

            if (resultStr != null) {
                JSONObject jsonObject = new JSONObject(resultStr);

                // msg is read before ret and err_code, so a response without msg goes to the catch
                // block even when ret is 0.
                String msg = jsonObject.getString("msg");
                int ret = jsonObject.getInt("ret");
                int err_code = jsonObject.getInt("err_code");

                if (ret == 0 && err_code == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray services = data.getJSONArray("services");
                    if (services != null) {
                        // Each service overwrites vipType and userPhone, so only the last entry
                        // counts. An empty array leaves both unchanged yet still posts 0.
                        for (int i = 0; i < services.length(); i++) {
                            JSONObject obj = (JSONObject) services.get(i);
                            activity.vipType = obj.getInt("type_id");
                            // userPhone gets the text before the first space of expiration_date,
                            // or the whole value if it has no space.
                            activity.userPhone = obj.getString("expiration_date").split(" ")[0];
                        }
                        activity.sendHandlerMessage(0, msg);
                    } else {
                        activity.sendHandlerMessage(1, msg);
                    }
                } else {
                    // A non-zero ret or err_code posts 1 without the server's msg.
                    activity.sendHandlerMessage(1, null);
                }
            } else {
                activity.sendHandlerMessage(1, null);
            }
        } catch (Exception e) {
            // Catches everything, including JSON errors, so a malformed response still posts 1.
            activity.sendStatusMessage();
            e.printStackTrace();
        }
    }

    final VIPMainActivity activity;
    private final int memberId;
    private final String clientKey;

}
