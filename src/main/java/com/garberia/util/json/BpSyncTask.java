/*
 * Uploads the local blood pressure records as JSON through the "Sync" web service and saves the
 * records in the reply through BloodPressureStore. It shares UserDataLoader's static config,
 * retryCount, syncTimestamp and rankList2 with the other sync tasks. It appends to rankList2 but
 * never creates it, so that list must already exist. The reply's timestamp goes into
 * syncTimestamp, but this task writes no blood pressure timestamp to AppSettings. The handler,
 * when given, gets message 0 at the end.
 */
package com.garberia.util.json;

import android.content.Context;
import android.os.Handler;

import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.util.Config;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 同步血压信息.
 */
final class BpSyncTask implements Runnable {
	
	private final Handler handler;
	private final Context context;

	BpSyncTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}
	
	public final void run() {
		UserDataLoader.config = (Config) this.context.getApplicationContext();
		HashMap params = new HashMap();
		params.put("clientKey", UserDataLoader.config.getSessionId());
		params.put("memberId", UserDataLoader.config.getMemberId());
		// Building the request runs outside the try block, so an exception here ends run with no
		// message to the handler.
		params.put("data", JsonConverter.bpToJson(this.context));
		String result = WebServiceCaller.callWebService("Sync", params);
		try {
			if (result != null) {
				// retryCount drops to 0 on every non-null reply, whatever its err_code.
				UserDataLoader.retryCount = 0;
				JSONObject response = new JSONObject(result);
				int errCode = response.getInt("err_code");
				// The result is unused, but getString throws if "msg" is absent, which turns the
				// reply into the catch path.
				response.getString("msg");
				if (errCode == 0) {
					JSONObject data = response.getJSONObject("data");
					JSONArray records = data.getJSONArray("bp");
					UserDataLoader.syncTimestamp = data
							.getString("timestamp");
					for (int j = 0; j < records.length(); j++) {
						RecordBP record = new RecordBP();
						JSONObject item = records.getJSONObject(j);
						record.setBpId(item.getString("bp_id"));
						record.setFamilyId(item.getInt("family_id"));
						record.setSbp(item.getInt("sbp"));
						record.setDbp(item.getInt("dbp"));
						record.setHr(item.getInt("hr"));
						// A true is_deleted becomes 1 and false becomes 0.
						record.setIsDeleted(item.getBoolean("is_deleted") ? 1 : 0);
						record.setRecordDate(DateUtil.toDateTimeText(item.getString("record_date")));
						record.setCreatedDate(DateUtil.toDateTimeText(item.getString("created_date")));
						record.setUpdatedDate(DateUtil.toDateTimeText(item.getString("updated_date")));
						// Appended, not cleared, so saveAll also gets records left in rankList2
						// from earlier runs.
						UserDataLoader.rankList2.add(record);
					}

					new BloodPressureStore(this.context)
							.saveAll(UserDataLoader.rankList2);
				}
			} else if (UserDataLoader.retryCount < 5) {
				// A null reply calls syncBloodPressure again only while retryCount is below 5, so at most
				// five retries follow each other.
				UserDataLoader.syncBloodPressure(this.context, this.handler);
				UserDataLoader.retryCount++;
			}
			// Message 0 is sent after success, a non-zero err_code or a null reply alike; an
			// exception sends it from the catch block.
			if (this.handler != null) {
				System.out.println("handler != null");
				this.handler.sendEmptyMessage(0);
			} else {
				System.out.println("handler = null");
			}
		} catch(Exception e) {
			e.printStackTrace();
			if (this.handler != null) {
				this.handler.sendEmptyMessage(0);
			}
		}
	}

}
