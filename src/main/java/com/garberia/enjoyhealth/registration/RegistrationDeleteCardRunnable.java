/*
 * Runs on a worker thread to delete one card through the DeleteCardByCardId web service and
 * reports to RegistrationSelectPatientActivity via sendHandlerMessage. The family and card ids are
 * fixed when the runnable is built, and memberId and clientKey come from the activity's config.
 */
package com.garberia.enjoyhealth.registration;

import java.util.HashMap;

import org.json.JSONObject;

import com.garberia.util.net.WebServiceCaller;

final class RegistrationDeleteCardRunnable implements Runnable {
    final RegistrationSelectPatientActivity activity;
    private final int familyId;
    private final int cardId;

    RegistrationDeleteCardRunnable(RegistrationSelectPatientActivity activity, int familyId, int cardId) {
        this.activity = activity;
	this.familyId = familyId;
	this.cardId = cardId;
    }

    @Override
    public final void run() {
	try {
	    HashMap<String, Object> paramsMap = new HashMap<String, Object>();
	    paramsMap.put("memberId", this.activity.config.getMemberId());
	    paramsMap.put("clientKey", this.activity.config.getClientKey());
	    paramsMap.put("familyId", familyId);
	    paramsMap.put("cardId", cardId);
	    String resultStr = WebServiceCaller.callWebService("DeleteCardByCardId", paramsMap);
	    if (resultStr != null) {
	        JSONObject jsonObject = new JSONObject(resultStr);
	        int err_code = jsonObject.getInt("err_code");
	        String msg = jsonObject.getString("msg");
	        // Success is sent as code 4004, the code RegistrationPatientMessageHandler treats as a
	        // finished delete. Any other err_code passes through with the server's msg.
	        if (err_code == 0) {
		    RegistrationSelectPatientActivity.sendHandlerMessage(activity, 4004, msg);
	        } else {
		    RegistrationSelectPatientActivity.sendHandlerMessage(activity, err_code, msg);
	        }
	    } else {
	        // A null reply maps to 2000 with 18, and an exception such as an unparsable reply maps
	        // to 2000 with 3. These are the same pairs the add and update runnables use.
	        RegistrationSelectPatientActivity.sendHandlerMessage(activity, 2000, 18);
	    }
	} catch (Exception e) {
	    RegistrationSelectPatientActivity.sendHandlerMessage(activity, 2000, 3);
	}
    }
}
