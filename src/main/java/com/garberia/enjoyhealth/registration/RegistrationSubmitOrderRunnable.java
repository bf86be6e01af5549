/*
 * Submits the appointment order from the confirm screen to the SubmitGuaHaoOrder web service on a
 * worker thread. It reports the result to activity.orderHandler through ResponseParser.sendResult.
 */
package com.garberia.enjoyhealth.registration;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.json.JsonConverter;
import com.garberia.util.json.ResponseParser;
import com.garberia.util.net.WebServiceCaller;

final class RegistrationSubmitOrderRunnable implements Runnable {
    final RegistrationSureOrderActivity activity;

    RegistrationSubmitOrderRunnable(RegistrationSureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
	String soapAction = "SubmitGuaHaoOrder";
	HashMap<String, Object> paramsMap = new HashMap<String, Object>();
	paramsMap.put("memberId", this.activity.config.getMemberId());
	paramsMap.put("clientKey", this.activity.config.getClientKey());

	// The card's id, type, number, family id and real name are copied into the shared
	// activity.order before serialising. activity.card must already be set, because nothing here
	// catches an exception at this step.
	activity.order.setCard_id(activity.card.getCardId());
	activity.order.setCard_type(activity.card.getCardType());
	activity.order.setCard_number(activity.card.getCardNnumber());
	activity.order.setFamily_id(activity.card.getFamilyId());
	activity.order.setFamily_real_name(activity.card.getRealName());

	paramsMap.put("orderJson", JsonConverter.guaHaoOrderToJson(activity.order));
	String resultStr = WebServiceCaller.callWebService(soapAction, paramsMap);
	if (resultStr != null) {
	    try {
		org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);
		int err_code = jsonObject.getInt("err_code");
		String msg = jsonObject.getString("msg");
		// Both branches send the same err_code and msg. The return then skips the fallback below.
		if (err_code == 0) {
		    ResponseParser.sendResult(activity.orderHandler, err_code, msg);
		} else {
		    ResponseParser.sendResult(activity.orderHandler, err_code, msg);
		}
		return;
	    } catch (JSONException e) {
		e.printStackTrace();
	    }
	}
	// Reached on a null reply or a JSON parse error, and sends 2000 with a null message.
	ResponseParser.sendResult(activity.orderHandler, 2000, null);
    }
}
