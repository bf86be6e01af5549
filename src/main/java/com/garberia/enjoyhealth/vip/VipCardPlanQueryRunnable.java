/*
 * Runs the card activation request: it sends the member id, client key, card and PIN to the
 * GetOneYearVIPPlanByCard web service and reports the outcome to the activity's handler. Code 0
 * means Ret and ErrCode were both zero, 2000 means no response came back, and 1 means an exception
 * was thrown; any other outcome sends ErrCode along with Ret.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Handler;

import com.garberia.util.json.ResponseParser;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;
import java.util.Map;

final class VipCardPlanQueryRunnable implements Runnable {
	final VIPOpeningActivatingWayActivity activity;

	VipCardPlanQueryRunnable(VIPOpeningActivatingWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {

		try {
			Map map = new HashMap();
			map.put("memberId", activity.config.getMemberId());
			map.put("clientKey", activity.config.getClientKey());
			map.put("cardNumber", activity.valueOne);
			map.put("pinNumber", activity.valueTwo);
			
			String ret = WebServiceCaller.callWebService("GetOneYearVIPPlanByCard", map);

			Handler handler = activity.handler;
			if (ret != null) {
				int Ret = ResponseParser.parseRet(ret);
				int ErrCode = ResponseParser.parseErrCode(ret);
				if((Ret == 0) && (ErrCode == 0)){
					ResponseParser.sendResult(handler, 0, null);
				} else {
					ResponseParser.sendResult(handler,ErrCode, Ret);
				}
			}else {
				ResponseParser.sendResult(handler, 2000, null);
			}

		} catch (Exception e) {
			e.printStackTrace();
			ResponseParser.sendResult(activity.handler, 1, null);
		}
	}
}
