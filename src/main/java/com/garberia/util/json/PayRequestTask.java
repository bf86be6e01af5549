/*
 * Runs one payment submission by posting memberId, clientKey and the Pay as payJson to the
 * GetProductByPayInfo web service, then tells the handler the outcome through MessageSender. The
 * code 4011 means err_code was 0. The code 4012 covers a null response, a nonzero err_code (whose
 * msg is passed along) and an unparsable reply (which carries null).
 */
package com.garberia.util.json;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.util.Config;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.vip.Pay;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class PayRequestTask implements Runnable {
	
	private final Context context;
	private final Pay pay;
	private final Handler handler;

	PayRequestTask(Context context, Pay pay, Handler handler){
		this.context = context;
		this.pay = pay;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// The application context must be a Config, and the cast and the web call sit before the
		// try, so their failures are not turned into 4012.
		PayManager.config = (Config)context.getApplicationContext();
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("memberId", String.valueOf(PayManager.config.getMemberId())); 
		parameters.put("clientKey", PayManager.config.getSessionId());
		final String payJson = JsonConverter.payToJson(pay);
		Log.d("test", "payJson::"+payJson);
		parameters.put("payJson", payJson);
		System.out.println("WebServiceUtils is called! " + parameters.keySet());
		String resultStr = WebServiceCaller.callWebService("GetProductByPayInfo",parameters);
		
		try {
			if(resultStr!=null) {
				System.out.println("resultStr ="+resultStr);
				JSONObject root = new JSONObject(resultStr);
				int err_code = root.getInt("err_code");
				// msg is read even on success, so a reply lacking msg counts as a JSON failure and
				// yields 4012.
				String msg = root.getString("msg");
				if(err_code==0) {
					MessageSender.sendMessage(4011, handler,null);
				}else {
					MessageSender.sendMessage(4012, handler,msg);
				}
			}else {
				MessageSender.sendMessage(4012, handler,null);
			}
		} catch (JSONException e) {
			System.out.println("resultStr ="+"JSONException");
			e.printStackTrace();
			MessageSender.sendMessage(4012, handler,null);
		}
	}
	
}
