/*
 * Runs on a worker thread to register a new card with the AddCard web service and reports the
 * outcome to RegistrationPatientInfoActivity through its static sendHandlerMessage. memberId and
 * clientKey come from the activity's config, and activity.card is serialised with the
 * EXCLUDE_FAMILY option. When the reply's err_code is 0, the activity reloads card info and code
 * 4002 is sent with the new card id. A nonzero err_code is forwarded with the server's msg.
 */
package com.garberia.enjoyhealth.registration;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import com.garberia.util.json.JsonConverter;
import com.garberia.util.net.WebServiceCaller;

final class RegistrationAddCardRunnable implements Runnable {

    final RegistrationPatientInfoActivity activity;

    RegistrationAddCardRunnable(RegistrationPatientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
	try {
	    HashMap<String, Object> paramsMap = new HashMap<String, Object>();
	    paramsMap.put("memberId", this.activity.config.getMemberId());
	    paramsMap.put("clientKey", this.activity.config.getClientKey());
	    String json = JsonConverter.cardToJson(activity.card, JsonConverter.EXCLUDE_FAMILY);
	    paramsMap.put("infoJson", json);
	    Log.e("aTest::save", "subJson length = " + json.length());
	    String resultStr = WebServiceCaller.callWebService("AddCard", paramsMap);
	    Log.e("aTest::save", "resultStr received = " + (resultStr != null));
	    if (resultStr != null) {
	        JSONObject jsonObject = new JSONObject(resultStr);
	        int err_code = jsonObject.getInt("err_code");
	        String msg = jsonObject.getString("msg");
	        Log.e("test::save", "err_code = " + err_code);
	        if (err_code == 0) {
		    Log.d("test", "返回成功");
		    // card_id is read from the nested data object. If that object or key is missing, the
		    // JSONException lands in the catch and 2000 with 3 is sent instead of 4002.
		    int cardID = jsonObject.getJSONObject("data").getInt("card_id");
		    activity.loadCardInfo();
		    RegistrationPatientInfoActivity.sendHandlerMessage(activity, 4002, cardID);
	        } else {
		    RegistrationPatientInfoActivity.sendHandlerMessage(activity, err_code, msg);
	        }
	    } else {
	        // A null reply sends 2000 with 18, and any exception, including an unparsable reply,
	        // sends 2000 with 3.
	        RegistrationPatientInfoActivity.sendHandlerMessage(activity, 2000, 18);
	    }
	} catch (Exception e) {
	    RegistrationPatientInfoActivity.sendHandlerMessage(activity, 2000, 3);
	}
    }
}
