/*
 * Fetches the member's patients and cards from the GetCardInfo web service on a worker thread. It
 * hands the raw reply string to ResponseParser.parsePatients along with the activity's
 * patientHandler.
 */
package com.garberia.enjoyhealth.registration;

import java.util.HashMap;

import com.garberia.util.json.ResponseParser;
import com.garberia.util.net.WebServiceCaller;

final class RegistrationGetCardInfoRunnable implements Runnable {
    final RegistrationSelectPatientActivity activity;

    RegistrationGetCardInfoRunnable(RegistrationSelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
	try {
	    HashMap<String, Object> paramsMap = new HashMap<String, Object>();
	    paramsMap.put("memberId", this.activity.config.getMemberId());
	    paramsMap.put("clientKey", this.activity.config.getClientKey());
	    String resultStr = WebServiceCaller.callWebService("GetCardInfo", paramsMap);
	    ResponseParser.parsePatients(activity.patientHandler, resultStr);
	} catch (Exception e) {
	    // Any exception, whether from the call or from parsing, is printed and then reported as
	    // code 1 with no payload.
	    e.printStackTrace();
	    RegistrationSelectPatientActivity.sendHandlerMessage(activity, 1, null);
	}
    }
}
