/*
 * Runs on a worker thread to send an edited card to the SetCardByCardId web service, with the
 * config's memberId and clientKey. Success is reported to RegistrationPatientInfoActivity as 4003
 * with the server's msg, and other err_codes pass through. A null reply gives 2000 with 18, and
 * any exception is printed and then gives 2000 with 3.
 */
package com.garberia.enjoyhealth.registration;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import com.garberia.util.json.JsonConverter;
import com.garberia.util.net.WebServiceCaller;

final class RegistrationUpdateCardRunnable implements Runnable {
    final RegistrationPatientInfoActivity activity;

    RegistrationUpdateCardRunnable(RegistrationPatientInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
	try {
	    HashMap<String, Object> paramsMap = new HashMap<String, Object>();
	    paramsMap.put("memberId", this.activity.config.getMemberId());
	    paramsMap.put("clientKey", this.activity.config.getClientKey());
	    // INCLUDE_FAMILY is used here, while the add path passes EXCLUDE_FAMILY.
	    String json = JsonConverter.cardToJson(activity.card, JsonConverter.INCLUDE_FAMILY);
	    Log.e("aTest::update", "subJson length::" + json.length());
	    paramsMap.put("infoJson", json);
	    String resultStr = WebServiceCaller.callWebService("SetCardByCardId", paramsMap);
	    Log.e("aTest::update", "resultStr received::" + (resultStr != null));
	    if (resultStr != null) {
	        JSONObject jsonObject = new JSONObject(resultStr);
	        int err_code = jsonObject.getInt("err_code");
	        String msg = jsonObject.getString("msg");
	        if (err_code == 0) {
		    // Unlike the add path, success here does not call loadCardInfo.
		    RegistrationPatientInfoActivity.sendHandlerMessage(activity, 4003, msg);
	        } else {
		    RegistrationPatientInfoActivity.sendHandlerMessage(activity, err_code, msg);
	        }
	    } else {
	        RegistrationPatientInfoActivity.sendHandlerMessage(activity, 2000, 18);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	    RegistrationPatientInfoActivity.sendHandlerMessage(activity, 2000, 3);
	}
    }
}
