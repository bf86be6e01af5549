/*
 * Holds static state shared by the member-data fetch and sync tasks and starts those tasks on
 * TaskExecutor. init gives families and the five rank lists new empty lists, and onSyncFinished
 * clears every field back to null or 0. A task that appends to families therefore needs init to
 * have run since the last clear. syncBloodPressure and syncBody call init themselves, while
 * fetchFamilies, startRequest and syncAll do not. A failure to queue a task is only printed, and
 * the handler hears nothing.
 */
package com.garberia.util.json;

import android.content.Context;
import android.os.Handler;

import com.garberia.util.Config;
import com.garberia.util.TaskExecutor;
import com.garberia.util.common.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserDataLoader {
	static Config config;
	static List families;
	
	/**
	 * FamilyFetchTask sets this to 0 on any non-null response and increments it after re-queueing
	 * itself on a null one, so a run of null responses is retried at most five times.
	 */
	static int retryCount = 0;

	static String syncTimestamp;

	static List rankList1;
	static List rankList2;
	static List rankList3;
	static List rankList4;
	static List rankList5;

	/** Gives the fetch tasks fresh lists to collect into. */
	public static void init() {
		families = new ArrayList();
		rankList1 = new ArrayList();
		rankList2 = new ArrayList();
		rankList3 = new ArrayList();
		rankList4 = new ArrayList();
		rankList5 = new ArrayList();
	}

	public static void startRequest(int memberId, String sessionId,
			Handler handler, Context context) {
			try {
				TaskExecutor.execute(new MemberServicesTask(memberId, sessionId, context,
						handler));
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public static void fetchFamilies(final Context context, final Handler handler) {
			try {
				TaskExecutor.execute(new FamilyFetchTask(context, handler));
			} catch (Exception e) {
				e.printStackTrace();
			}

	}

	// Stores the entry for key 2 if present, otherwise the one for key 1.
	static void saveServices(Map map, Context context) {
		Set set = map.keySet();
		if (set.contains(2)) {
			AppSettings.setAskExpireDays(context, 2);
			AppSettings.setAskExpireDate(context, (String) map.get(2));
		} else if (set.contains(1)) {
			AppSettings.setAskExpireDays(context, 1);
			AppSettings.setAskExpireDate(context, (String) map.get(1));
		}
	}

	public static void syncBloodPressure(final Context context, final Handler handler) {
			init();
			try {
				TaskExecutor.execute(new BpSyncTask(context, handler));
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public static void syncBody(final Context context, final Handler handler){
			init();
			try {
				TaskExecutor.execute(new BpResyncTask(context, handler));
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	public static void syncAll(final Context context, final Handler handler){
		{
			try {
				TaskExecutor.execute(new FullSyncTask(context, handler));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Clears config too, so a task must read the application Config again before using it.
	 */
	static void onSyncFinished() {
		families = null;
		retryCount = 0;
		rankList1 = null;
		rankList2 = null;
		rankList3 = null;
		rankList4 = null;
		rankList5 = null;
		config = null;
		syncTimestamp = null;
	}
}
