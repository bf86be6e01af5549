package com.garberia.enjoyhealth.user.family;

import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls DeleteFamily for pendingDeleteFamilyId. err_code 0 sends message 1, and any other code or
 * a null response sends 2000. A JSON error also sends 2000.
 */
final class DeleteFamilyTask implements Runnable {
	final FamilyMainActivity activity;

	DeleteFamilyTask(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String methodName = "DeleteFamily";
		HashMap params = new HashMap();
		params.put("memberId", this.activity.config.getMemberId());
		params.put("clientKey", this.activity.config.getClientKey());
		params.put("familyId", Integer.valueOf(this.activity.pendingDeleteFamilyId));
		String response = WebServiceCaller.callWebService(methodName, params);
		if (response != null) {
			try {
				JSONObject json = new JSONObject(response);
				int errCode = json.getInt("err_code");
				// Throws JSONException when msg is absent, so that reply counts as a parse error.
				json.getString("msg");
				if (errCode == 0) {
					// the local row and list entry are removed by the handler on message 1
					AppState.familyChanged = true;
					this.activity.mainHandler.sendEmptyMessage(1);
				} else {
					this.activity.mainHandler.sendEmptyMessage(2000);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				this.activity.mainHandler.sendEmptyMessage(2000);
			}
		} else {
			this.activity.mainHandler.sendEmptyMessage(2000);
		}
	}
}
