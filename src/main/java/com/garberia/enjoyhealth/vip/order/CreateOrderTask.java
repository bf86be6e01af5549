/*
 * Submits a VIP order to SubmitSaleOrder as JSON along with the member's id and client key. It
 * reports on the activity's handler: 0 with the new order id when err_code is 0, otherwise 1 with
 * the server's msg.
 */
package com.garberia.enjoyhealth.vip.order;

import com.garberia.util.entity.vip.VipOrder;
import com.garberia.util.json.JsonConverter;
import com.garberia.util.json.ResponseParser;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates the order through SubmitSaleOrder. It posts 0 with the new order id, or 1 with the
 * server's msg (null when there was no usable reply).
 */
final class CreateOrderTask implements Runnable {
	final VipCreateOrderVirtualActivity activity;
	private final VipOrder order;

	CreateOrderTask(VipCreateOrderVirtualActivity activity, VipOrder order) {
		this.activity = activity;
		this.order = order;
	}

	@Override
	public final void run() {
		HashMap params = new HashMap();
		params.put("memberId", activity.config.getMemberId());
		params.put("clientKey", activity.config.getClientKey());
		params.put("orderJson", JsonConverter.vipOrderToJson(order));
		String resultStr = WebServiceCaller.callWebService("SubmitSaleOrder", params);
		try {
			if (resultStr != null) {
				JSONObject result = new JSONObject(resultStr);
				// Missing fields such as data or order_id throw JSONException, which falls through
				// to the generic failure below.
				if (result.getInt("err_code") == 0) {
					ResponseParser.sendResult(activity.handler, 0,
							result.getJSONObject("data").getInt("order_id"));
				} else {
					ResponseParser.sendResult(activity.handler, 1, result.getString("msg"));
				}
				// Returning after any parsed reply means the null failure is sent only for a null
				// reply or unparsable JSON.
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ResponseParser.sendResult(activity.handler, 1, null);
	}
}
