/*
 * Uploads the local body records as JSON through the "Sync" web service and writes the records in
 * the reply into the local body table. It works through static fields of UserDataLoader. It sets
 * config, resets or raises retryCount, stores the reply's timestamp in syncTimestamp and appends
 * to rankList1. It never creates rankList1, so that list must already exist, as FullSyncTask's run
 * leaves it. Each run that reaches the try block ends by sending message 0 to the handler when one
 * is given.
 */
package com.garberia.util.json;

import android.content.Context;
import android.os.Handler;

import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.util.Config;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 同步身体数据 (after a body record was deleted).
 */
final class BpResyncTask implements Runnable {
	
	private final Handler handler;
	private final Context context;

	BpResyncTask(Context context, Handler handler){
		this.context = context;
		this.handler = handler;
	}
	
	public final void run() {
		// This step and the request below run before the try block. A failure here, such as an
		// application context that is not a Config, ends run without sending message 0.
		UserDataLoader.config = (Config) this.context.getApplicationContext();
		HashMap params = new HashMap();
		params.put("clientKey", UserDataLoader.config.getSessionId());
		params.put("memberId", UserDataLoader.config.getMemberId());
		params.put("data", JsonConverter.bodyToJson(this.context));
		String result = WebServiceCaller.callWebService("Sync", params);
		System.out.println("resultStr::" + result);
		System.out.println("===========resultStr:" + result);
		try {
			if (result != null) {
				// Any non-null reply clears the retry count, even one whose err_code is non-zero.
				UserDataLoader.retryCount = 0;
				JSONObject response = new JSONObject(result);
				int errCode = response.getInt("err_code");
				// The value is discarded; the call still matters because getString throws when
				// "msg" is missing, which sends the run to the catch block.
				response.getString("msg");
				if (errCode == 0) {
					JSONObject data = response.getJSONObject("data");
					JSONArray records = data.getJSONArray("body");
					UserDataLoader.syncTimestamp = data.getString("timestamp");
					for (int j = 0; j < records.length(); j++) {
						BodyDB body = new BodyDB();
						JSONObject item = records.getJSONObject(j);
						body.setBodyID(item.getString("body_id"));
						body.setFamilyID(item.getInt("family_id"));
						body.setWeight((float) item.getDouble("weight"));
						body.setResistance(item.getInt("resistance"));
						body.setHeight(item.getInt("height"));
						body.setAge(item.getInt("age"));
						// Only a gender of 1 stays 1; any other value, say 2, is stored as 0.
						body.setGender((item.getInt("gender") == 1) ? 1 : 0);
						body.setWaistline(item.getInt("waistline"));
						body.setHipline(item.getInt("hipline"));
						body.setRecordDate(DateUtil.toDateTimeText(item.getString("record_date")));
						body.setCreatedDate(DateUtil.toDateTimeText(item.getString("created_date")));
						body.setUpdatedDate(DateUtil.toDateTimeText(item.getString("updated_date")));
						body.setIsDeleted(item.getBoolean("is_deleted") ? 1 : 0);
						// Entries are appended without clearing, so replaceAll also receives
						// records left in rankList1 by earlier runs.
						UserDataLoader.rankList1.add(body);
					}
					new BodyDaoImpl(this.context).replaceAll(UserDataLoader.rankList1);
					// The body timestamp is saved only after replaceAll returns, so a store that
					// throws leaves the previous timestamp in place.
					AppSettings.setBodyTimestamp(this.context, UserDataLoader.syncTimestamp);
				}
			} else if (UserDataLoader.retryCount < 5) {
				// A null reply calls syncBody again only while retryCount is below 5, so at most
				// five retries follow each other.
				UserDataLoader.syncBody(this.context, this.handler);
				UserDataLoader.retryCount++;
			}
			// Message 0 is sent after success, a non-zero err_code or a null reply alike; an
			// exception thrown earlier sends it from the catch block.
			if (this.handler != null) {
				System.out.println("handler != null");
				this.handler.sendEmptyMessage(0);
			} else {
				System.out.println("handler = null");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (this.handler != null) {
				this.handler.sendEmptyMessage(0);
			}
		}
	}

}
