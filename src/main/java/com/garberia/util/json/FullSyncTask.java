/*
 * Runs a full sync in six steps in a fixed order: the member's family list first, then blood
 * pressure, body, glucose, uric acid and cholesterol records. Each record step sends its local
 * records as JSON to the "Sync" web service and stores what the reply returns. All steps share
 * UserDataLoader's static config, lists, retryCount and syncTimestamp. Each record step overwrites
 * syncTimestamp and then saves it under its own AppSettings key. A failed step calls syncAll and
 * raises retryCount while that count is below 5. Only a successful cholesterol step records the
 * last sync date and calls init and onSyncFinished, and the handler gets message 0 once per run.
 */
package com.garberia.util.json;

import android.content.Context;
import android.os.Handler;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.enjoyhealth.user.database.FamilyDao;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.Config;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.record.UricAcid;
import com.garberia.util.entity.user.Family;
import com.garberia.util.net.WebServiceCaller;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 全同步数据
 * 
 */
final class FullSyncTask implements Runnable {
	
	private final Handler handler;
	private final Context context;

	FullSyncTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public final void run() {
		// Every list is replaced at the start, so this run's steps begin empty. The families list
		// stays empty for the run if the family request fails.
		UserDataLoader.families = new ArrayList();
		// This line up to the family request sits outside the try block. If the application
		// context is not a Config, the exception leaves run and no message 0 is sent.
		UserDataLoader.config = (Config) this.context.getApplicationContext();
		UserDataLoader.rankList2 = new ArrayList<RecordBP>();
		UserDataLoader.rankList1 = new ArrayList<BodyDB>();
		UserDataLoader.rankList3 = new ArrayList<Glucose>();
		UserDataLoader.rankList4 = new ArrayList<UricAcid>();
		UserDataLoader.rankList5 = new ArrayList<Cholesterol>();
		HashMap familyParams = new HashMap();
		familyParams.put("clientKey", UserDataLoader.config.getSessionId());
		familyParams.put("memberId", UserDataLoader.config.getMemberId());
		// A null result means the call failed. Unlike the record steps, this request carries no
		// "data" entry.
		String familyResult = WebServiceCaller.callWebService("GetFamiliesByMemberId", familyParams);//请求获得家庭成员列表 
		// Prints only the parameter names, not the session id or member id values.
		System.out.println(familyParams.keySet().toString());
		try {
			if (familyResult != null) {
				System.out.println("resultStr =" + familyResult);
				JSONObject response = new JSONObject(familyResult);
				int errCode = response.getInt("err_code");
				response.getString("msg");
				if (errCode == 0) {
					// Here retryCount is reset only for an err_code of 0, while BpSyncTask and
					// BpResyncTask reset it for any non-null reply.
					UserDataLoader.retryCount = 0;
					JSONObject data = response.getJSONObject("data");
					JSONArray records = data.getJSONArray("families");
					for (int j = 0; j < records.length(); j++) {
						Family family = new Family();
						JSONObject item = records
								.getJSONObject(j);
						family.setAvatar(item
								.getString("avatar"));
						family.setName(item.getString("name"));
						family.setPhone(item.getString("phone"));
						family.setRealName(item
								.getString("real_name"));
						family.setFamilyId(item.getInt("id"));
						family.setGender(item.getInt("gender"));
						family.setBirthday(item
								.getString("birthday"));
						family.setWeight((float) item
								.getDouble("weight"));
						family.setHeight(item.getInt("height"));
						family.setWaistline(item
								.getInt("waistline"));
						family.setHipline(item.getInt("hipline"));
						UserDataLoader.families.add(family);
					}

					FamilyDao familyDao = new FamilyDaoImpl(this.context);
					// Families are stored only when err_code is 0. A non-zero err_code neither
					// stores them nor calls syncAll.
					familyDao.replaceAll(UserDataLoader.families);
					
					// The flag is set only after replaceAll returns, so a failed family step
					// leaves it unchanged.
					AppState.familiesLoaded = true;
				}
			} else if (UserDataLoader.retryCount < 5) {
				// On a null family reply, syncAll runs again while retryCount is below 5, but
				// this run still goes on to the record steps.
				UserDataLoader.syncAll(this.context, this.handler);
				UserDataLoader.retryCount++;
			}

			// This step runs whether or not the family step succeeded. Each step resets retryCount
			// on a successful reply, so the limit of five counts only consecutive failures.
			HashMap bpParams = new HashMap();
			bpParams.put("clientKey", UserDataLoader.config.getSessionId());
			bpParams.put("memberId", UserDataLoader.config.getMemberId());
			bpParams.put("data", JsonConverter.bpToJson(this.context));
			String bpResult = WebServiceCaller.callWebService("Sync", bpParams);//同步血压信息
			System.out.println("===========resultStr1:" + bpResult);
			// For blood pressure, a null reply is skipped without a retry, and only a non-zero
			// err_code calls syncAll. This is the reverse of the family and body steps.
			if (bpResult != null) {
				JSONObject response = new JSONObject(bpResult);
				int errCode = response.getInt("err_code");
				// The discarded read still throws when "msg" is missing, which skips every later
				// step.
				response.getString("msg");
				if (errCode == 0) {
					UserDataLoader.retryCount = 0;
					JSONObject data = response
							.getJSONObject("data");
					JSONArray records = data
							.getJSONArray("bp");
					// syncTimestamp is shared: the body, glucose, uric acid and cholesterol steps
					// overwrite it in turn, so it must be saved before the next step runs.
					UserDataLoader.syncTimestamp = data
							.getString("timestamp");
					for (int j = 0; j < records.length(); j++) {
						RecordBP record = new RecordBP();
						JSONObject item = records
								.getJSONObject(j);
						record.setBpId(item
								.getString("bp_id"));
						record.setFamilyId(item
								.getInt("family_id"));
						record.setSbp(item.getInt("sbp"));
						record.setDbp(item.getInt("dbp"));
						record.setHr(item.getInt("hr"));
						record.setIsDeleted(item
								.getBoolean("is_deleted") ? 1 : 0);
						record
								.setRecordDate(DateUtil
										.toDateTimeText(item
												.getString("record_date")));
						record
								.setCreatedDate(DateUtil
										.toDateTimeText(item
												.getString("created_date")));
						record
								.setUpdatedDate(DateUtil
										.toDateTimeText(item
												.getString("updated_date")));
						UserDataLoader.rankList2.add(record);
					}

					new BloodPressureStore(this.context)
							.saveAll(UserDataLoader.rankList2);
					// Saved only after saveAll returns, so a store that throws keeps the older
					// blood pressure timestamp.
					AppSettings.setBpTimestamp(this.context, UserDataLoader.syncTimestamp);
				} else if (UserDataLoader.retryCount < 5) {
					// Worked case: with retryCount at 0, a null family reply calls syncAll and
					// makes the count 1. A non-zero err_code here then calls syncAll again and
					// makes it 2, so one run can call syncAll from several steps.
					UserDataLoader.syncAll(this.context, this.handler);
					UserDataLoader.retryCount++;
				}
			}

			HashMap bodyParams = new HashMap();
			bodyParams.put("clientKey", UserDataLoader.config.getSessionId());
			bodyParams.put("memberId", UserDataLoader.config.getMemberId());
			bodyParams.put("data", JsonConverter.bodyToJson(this.context));
			String bodyResult = WebServiceCaller.callWebService("Sync", bodyParams);//同步身体数据 
			System.out.println("resultStr2::" + bodyResult);
			// The body step follows the family pattern: a null reply calls syncAll, while a
			// non-zero err_code only skips storing.
			if (bodyResult != null) {
				JSONObject response = new JSONObject(bodyResult);
				int errCode = response.getInt("err_code");
				response.getString("msg");
				if (errCode == 0) {
					UserDataLoader.retryCount = 0;
					JSONObject data = response
							.getJSONObject("data");
					JSONArray records = data
							.getJSONArray("body");
					UserDataLoader.syncTimestamp = data
							.getString("timestamp");
					for (int j = 0; j < records.length(); j++) {
						BodyDB body = new BodyDB();
						JSONObject item = records
								.getJSONObject(j);
						body.setBodyID(item
								.getString("body_id"));
						body.setFamilyID(item
								.getInt("family_id"));
						body.setWeight((float) item
								.getDouble("weight"));
						body.setResistance(item
								.getInt("resistance"));
						body.setHeight(item
								.getInt("height"));
						body.setAge(item.getInt("age"));
						// A gender of 1 stays 1; any other value, for example 2, becomes 0.
						body.setGender((item
								.getInt("gender") == 1) ? 1 : 0);
						body
								.setWaistline(item
										.getInt("waistline"));
						body
								.setHipline(item.getInt("hipline"));
						body.setRecordDate(DateUtil
								.toDateTimeText(item.getString("record_date")));
						body.setCreatedDate(DateUtil
								.toDateTimeText(item.getString("created_date")));
						body.setUpdatedDate(DateUtil
								.toDateTimeText(item.getString("updated_date")));
						body.setIsDeleted(item
								.getBoolean("is_deleted") ? 1 : 0);
						UserDataLoader.rankList1.add(body);
					}
					// Body records go through replaceAll, while the other record types go through
					// saveAll.
					new BodyDaoImpl(this.context).replaceAll(UserDataLoader.rankList1);
					AppSettings.setBodyTimestamp(this.context, UserDataLoader.syncTimestamp);
				}
			} else if (UserDataLoader.retryCount < 5) {
				UserDataLoader.syncAll(this.context, this.handler);
				UserDataLoader.retryCount++;
			}

			HashMap glucoseParams = new HashMap();
			glucoseParams.put("clientKey", UserDataLoader.config.getSessionId());
			glucoseParams.put("memberId", UserDataLoader.config.getMemberId());
			glucoseParams.put("data", JsonConverter.glucoseToJson(this.context));
			String glucoseResult = WebServiceCaller.callWebService("Sync", glucoseParams);//同步血糖信息 
			System.out.println("===========resultStr3:" + glucoseResult);
			if (glucoseResult != null) {
				JSONObject response = new JSONObject(glucoseResult);
				// The glucose, uric acid and cholesterol steps never read "msg". A null reply
				// makes no retry here; only a non-zero err_code calls syncAll.
				if (response.getInt("err_code") == 0) {
					UserDataLoader.retryCount = 0;
					JSONObject data = response
							.getJSONObject("data");
					JSONArray records = data
							.getJSONArray("bg");
					UserDataLoader.syncTimestamp = data
							.getString("timestamp");
					for (int j = 0; j < records.length(); j++) {
						Glucose glucose = new Glucose();
						JSONObject item = records
								.getJSONObject(j);
						// The "bg" value is narrowed from double to float.
						glucose.setGlu((float) item
								.getDouble("bg"));
						glucose.setFamilyID(item
								.getInt("family_id"));
						// The JSON key "duration" is what feeds setDuring.
						glucose.setDuring(item
								.getInt("duration"));
						glucose.setGluID(item
								.getString("bg_id"));
						glucose.setIsDeleted(item
								.getBoolean("is_deleted") ? 1 : 0);
						glucose.setRecordDate(DateUtil
								.toDateTimeText(item.getString("record_date")));
						glucose.setCreatedDate(DateUtil
								.toDateTimeText(item.getString("created_date")));
						glucose.setUpdatedDate(DateUtil
								.toDateTimeText(item.getString("updated_date")));
						UserDataLoader.rankList3.add(glucose);
					}
					new GlucoseStore(this.context).saveAll(UserDataLoader.rankList3);
					// Written only when this step's store succeeds, using the timestamp just read
					// from this reply.
					AppSettings.setGlucoseTimestamp(this.context, UserDataLoader.syncTimestamp);
				} else if (UserDataLoader.retryCount < 5) {
					UserDataLoader.syncAll(this.context, this.handler);
					UserDataLoader.retryCount++;
				}
			}

			HashMap uricAcidParams = new HashMap();
			uricAcidParams.put("clientKey", UserDataLoader.config.getSessionId());
			uricAcidParams.put("memberId", UserDataLoader.config.getMemberId());
			uricAcidParams.put("data", JsonConverter.uricAcidToJson(this.context));
			String uricAcidResult = WebServiceCaller.callWebService("Sync", uricAcidParams);//同步尿酸 
			System.out.println("===========resultStr4:" + uricAcidResult);
			if (uricAcidResult != null) {
				JSONObject response = new JSONObject(uricAcidResult);
				// Same rule as glucose: a null reply is skipped without a retry, and a non-zero
				// err_code calls syncAll.
				if (response.getInt("err_code") == 0) {
					UserDataLoader.retryCount = 0;
					JSONObject data = response
							.getJSONObject("data");
					JSONArray records = data
							.getJSONArray("ua");
					UserDataLoader.syncTimestamp = data
							.getString("timestamp");
					for (int j = 0; j < records.length(); j++) {
						UricAcid uricAcid = new UricAcid();
						JSONObject item = records
								.getJSONObject(j);
						uricAcid
								.setUA((float) item.getDouble("ua"));
						uricAcid.setFamilyID(item
								.getInt("family_id"));
						uricAcid
								.setUAID(item.getString("ua_id"));
						uricAcid.setIsDeleted(item
								.getBoolean("is_deleted") ? 1 : 0);
						uricAcid
								.setRecordDate(DateUtil
										.toDateTimeText(item
												.getString("record_date")));
						uricAcid
								.setCreatedDate(DateUtil
										.toDateTimeText(item
												.getString("created_date")));
						uricAcid
								.setUpdatedDate(DateUtil
										.toDateTimeText(item
												.getString("updated_date")));
						UserDataLoader.rankList4.add(uricAcid);
					}
					new UricAcidStore(this.context).saveAll(UserDataLoader.rankList4);
					// Saved after UricAcidStore.saveAll, so a store that throws keeps the previous
					// uric acid timestamp.
					AppSettings.setUricAcidTimestamp(this.context, UserDataLoader.syncTimestamp);
				} else if (UserDataLoader.retryCount < 5) {
					UserDataLoader.syncAll(this.context, this.handler);
					UserDataLoader.retryCount++;
				}
			}

			HashMap cholesterolParams = new HashMap();
			cholesterolParams.put("clientKey", UserDataLoader.config.getSessionId());
			cholesterolParams.put("memberId", UserDataLoader.config.getMemberId());
			cholesterolParams.put("data", JsonConverter.cholesterolToJson(this.context));
			String cholesterolResult = WebServiceCaller.callWebService("Sync", cholesterolParams);//同步胆固醇 
			System.out.println("===========resultStr5:" + cholesterolResult);
			if (cholesterolResult != null) {
				JSONObject response = new JSONObject(cholesterolResult);
				// Only this step's success runs the closing actions below. Failures in earlier
				// steps don't block them, but a cholesterol failure skips them.
				if (response.getInt("err_code") == 0) {
					UserDataLoader.retryCount = 0;
					JSONObject data = response
							.getJSONObject("data");
					JSONArray records = data
							.getJSONArray("tch");
					UserDataLoader.syncTimestamp = data
							.getString("timestamp");
					for (int j = 0; j < records.length(); j++) {
						Cholesterol cholesterol = new Cholesterol();
						JSONObject item = records
								.getJSONObject(j);
						cholesterol.setTCH((float) item
								.getDouble("tch"));
						cholesterol.setFamilyID(item
								.getInt("family_id"));
						cholesterol.setTCHID(item
								.getString("tch_id"));
						cholesterol.setIsDeleted(item
								.getBoolean("is_deleted") ? 1 : 0);
						cholesterol.setRecordDate(DateUtil
								.toDateTimeText(item.getString("record_date")));
						cholesterol.setCreatedDate(DateUtil
								.toDateTimeText(item.getString("created_date")));
						cholesterol.setUpdatedDate(DateUtil
								.toDateTimeText(item.getString("updated_date")));
						UserDataLoader.rankList5.add(cholesterol);
					}
					new CholesterolStore(this.context)
							.saveAll(UserDataLoader.rankList5);
					// The last sync date is written before the cholesterol timestamp, with null
					// passed to DateUtil.formatDate.
					AppSettings.setLastSyncDate(this.context, DateUtil.formatDate(null));
					AppSettings.setCholesterolTimestamp(this.context, UserDataLoader.syncTimestamp);
					
					
					this.context.getString(R.string.dialog_cardBase);
					
					// init and then onSyncFinished run once per run, in this order, and only on
					// this path.
					UserDataLoader.init();
					
					UserDataLoader.onSyncFinished();
					
				} else if (UserDataLoader.retryCount < 5) {
					UserDataLoader.syncAll(this.context, this.handler);
					UserDataLoader.retryCount++;
				}
			}
			// Message 0 is sent once after all steps, whatever each step's outcome, or once when
			// an exception ends the run.
			if (this.handler != null) {
				System.out.println("handler != null");
				this.handler.sendEmptyMessage(0);
			} else {
				System.out.println("handler = null");
			}
		} catch (Exception e) {
			// An exception in any step skips every later step, while data already stored by
			// earlier steps stays stored; the handler is still sent message 0.
			e.printStackTrace();
			if (this.handler != null) {
				this.handler.sendEmptyMessage(0);
			}
		}
	}

}
