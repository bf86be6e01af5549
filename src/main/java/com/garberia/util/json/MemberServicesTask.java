/*
 * Asks the "GetMemberServicesByMemberId" web service for one member's services and builds a map
 * from each service's type id to the date part of its expiration time. It passes that map to
 * UserDataLoader.saveServices and reports through MessageSender. It sends 5004 after saving, and
 * 5005 for a null reply, a non-zero ret or err_code, or any exception. Unlike the sync tasks, it
 * takes its member id and client key from the caller rather than from Config.
 */
package com.garberia.util.json;

import android.content.Context;
import android.os.Handler;

import com.garberia.util.dialog.MessageSender;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class MemberServicesTask implements Runnable {

	private final int memberId;
	private final String clientKey;
	private final Context context;
	private final Handler handler;

	MemberServicesTask(int memberId, String clientKey, Context context, Handler handler) {
		this.memberId = memberId;
		this.clientKey = clientKey;
		this.context = context;
		this.handler = handler;
	}

	public final void run() {
		try {
			HashMap params = new HashMap();
			params.put("memberId", Integer.valueOf(this.memberId));
			params.put("clientKey", this.clientKey);
			String result = WebServiceCaller.callWebService("GetMemberServicesByMemberId", params);//根据会员id获取会员服务 
			if (result != null) {
				JSONObject response = new JSONObject(result);
				int ret = response.getInt("ret");
				int errCode = response.getInt("err_code");
				// Both ret and err_code must be 0 before the data is read; either one non-zero
				// gives 5005.
				if ((ret != 0) || (errCode != 0)) {
					MessageSender.send(5005, this.handler, null);
				} else {
					JSONObject data = response.getJSONObject("data");
					JSONArray services = data.getJSONArray("services");
					Map serviceMap = new HashMap();
					if (services != null) {
						for (int k = 0; k < services.length(); k++) {
							JSONObject service = (JSONObject) services.get(k);
							int typeId = service.getInt("type_id");
							// Keeps the text before the first space. A value with no space is kept
							// whole.
							String expirationDate = service.getString("expiration_date").split(" ")[0];
							// A repeated type_id overwrites the earlier date, so the last entry in
							// the array wins.
							serviceMap.put(typeId, expirationDate);
						}
						// 5004 is sent only after saveServices returns; if saving throws, the
						// catch block sends 5005 instead.
						UserDataLoader.saveServices(serviceMap, this.context);//把服务保存下来
						MessageSender.send(5004, this.handler, null);
					} else {
						MessageSender.send(5005, this.handler, null);
					}
				}
			} else {
				MessageSender.send(5005, this.handler, null);
			}
		} catch (Exception e) {
			// Reached for a malformed reply as well, such as a missing "ret", "data" or
			// "expiration_date" key.
			MessageSender.send(5005, this.handler, null);
			e.printStackTrace();
		}
	}

}
