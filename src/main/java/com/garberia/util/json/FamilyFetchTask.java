package com.garberia.util.json;

import android.content.Context;
import android.os.Handler;

import com.garberia.enjoyhealth.user.database.FamilyDao;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.Config;
import com.garberia.util.entity.user.Family;
import com.garberia.util.net.WebServiceCaller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the member's families, replaces the local family table with them and sets
 * AppState.loaded.
 */
final class FamilyFetchTask implements Runnable {

	private final Context context;
	private final Handler handler;

	FamilyFetchTask(final Context context, final Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void run() {

		UserDataLoader.config = (Config) context.getApplicationContext();
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("clientKey", UserDataLoader.config.getSessionId());
		parameters.put("memberId", String.valueOf(UserDataLoader.config.getMemberId()));
		String resultStr = WebServiceCaller.callWebService(
				"GetFamiliesByMemberId", parameters);
		System.out.println(parameters.keySet());

		try {
			if (resultStr != null) {
				// Any non-null response resets the retry count, even when err_code is non-zero.
				UserDataLoader.retryCount = 0;
				System.out.println("resultStr =" + resultStr);
				JSONObject root = new JSONObject(resultStr);
				int c = root.getInt("err_code");
				root.getString("msg");
				if (c == 0) {
					JSONObject dataJson = root.getJSONObject("data");
					JSONArray arrays = dataJson.getJSONArray("families");
					List<Family> parsed = new ArrayList<Family>();
					for (int i = 0; i < arrays.length(); i++) {
						Family family = new Family();
						JSONObject jsonObject = arrays.getJSONObject(i);
						family.setAvatar(jsonObject.getString("avatar"));
						family.setName(jsonObject.getString("name"));
						family.setPhone(jsonObject.getString("phone"));
						family.setRealName(jsonObject.getString("real_name"));
						family.setFamilyId(jsonObject.getInt("id"));
						family.setGender(jsonObject.getInt("gender"));
						family.setBirthday(jsonObject.getString("birthday"));
						family.setWeight((float) jsonObject.getDouble("weight"));
						family.setHeight(jsonObject.getInt("height"));
						family.setWaistline(jsonObject.getInt("waistline"));
						family.setHipline(jsonObject.getInt("hipline"));
						// Collected first; appended to the shared list only once all entries parse,
						// so entries from earlier fetches stay unless the list was replaced.
						parsed.add(family);
					}
					UserDataLoader.families.addAll(parsed);
				{
					// Runs only when err_code is 0. The table is replaced as a whole, so it ends up
					// holding exactly the list.
					FamilyDao familyDao = new FamilyDaoImpl(context);
					familyDao.replaceAll(UserDataLoader.families);
					AppState.loaded = true;
				}
				}
				
			} else {
				// A null response schedules another fetch, at most 5 in a row.
				if (UserDataLoader.retryCount < 5) {
					UserDataLoader.fetchFamilies(context,
							handler);
					UserDataLoader.retryCount++;
				}
			}
			
			// Message 0 is sent after success, a server error and a null response alike, so it
			// does not tell the outcome. An exception during parsing sends it from the catch.
			if(handler!= null) {
				System.out.println("handler != null");
				handler.sendEmptyMessage(0);
			}else{
				System.out.println("handler = null");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (handler != null) {
				handler.sendEmptyMessage(0);
			}
		}
	}

}
