/*
 * Drives UserDataLoader.syncAll directly, without any screen, to check the sync rules of four
 * record stores. One reading of each kind is saved with a fixed past record date and synced; the
 * server must then hold it as not deleted. Each reading is then deleted locally and synced again.
 * The server must now hold it as deleted, and the local lists must come back empty.
 */
package com.garberia.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.record.UricAcid;
import com.garberia.util.json.UserDataLoader;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The stores' side of the dashboard's full sync: back-dated readings upload, deletes upload as
 * deleted, and the server's lists written back keep them deleted.
 */
public class SyncRulesTest extends RecordTestCase {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * syncAll reports the end of its work by sending a message to this main-looper handler; the
	 * flag set there is polled, so the test blocks until the sync has finished.
	 */
	private void fullSync() throws Exception {
		AtomicBoolean done = new AtomicBoolean();
		UserDataLoader.syncAll(context, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				done.set(true);
			}
		});
		waitFor(done::get);
	}

	/**
	 * Exactly one record of the kind must be on the server; the kind doubles as the assertion
	 * message, so a failure names the record type.
	 */
	private boolean deletedOnServer(String kind) throws Exception {
		JSONArray records = serverRecords(kind);
		assertEquals(kind, 1, records.length());
		return records.getJSONObject(0).getBoolean("is_deleted");
	}

	@Test
	public void readingsUploadAndDeletesStayDeleted() throws Exception {
		int familyId = addMember("张三", 1, "1980-05-01");
		String longAgo = "2026-01-05 08:00:00";
		BloodPressureStore bps = new BloodPressureStore(context);
		RecordBP bp = new RecordBP();
		bp.setFamilyId(familyId);
		bp.setSbp(130);
		bp.setDbp(85);
		bp.setHr(70);
		bp.setRecordDate(longAgo);
		bps.save(bp);
		GlucoseStore glus = new GlucoseStore(context);
		Glucose glu = new Glucose();
		glu.setFamilyID(familyId);
		glu.setGlu(5.5f);
		glu.setDuring(1);
		glu.setRecordDate(longAgo);
		glus.save(glu);
		UricAcidStore uas = new UricAcidStore(context);
		UricAcid ua = new UricAcid();
		ua.setFamilyID(familyId);
		ua.setUA(0.3f);
		ua.setRecordDate(longAgo);
		uas.save(ua);
		CholesterolStore tchs = new CholesterolStore(context);
		Cholesterol tch = new Cholesterol();
		tch.setFamilyID(familyId);
		tch.setTCH(4.2f);
		tch.setRecordDate(longAgo);
		tchs.save(tch);
		fullSync();
		for (String kind : new String[] { "bp", "bg", "ua", "tch" }) {
			assertTrue(kind, !deletedOnServer(kind));
		}

		// Waits for the next whole second so the deletes carry a later Timestamp than the last
		// sync and are picked up by the next one.
		nextSecond();
		bps.deleteById(((RecordBP) bps.listByFamilyId(familyId).get(0)).getId());
		// Glucose goes through markDeleted where the other stores use deleteById; either way the
		// row must reach the server flagged as deleted.
		glus.markDeleted(((Glucose) glus.listByFamilyId(familyId).get(0)).getID());
		uas.deleteById(((UricAcid) uas.listByFamilyId(familyId).get(0)).getID());
		tchs.deleteById(((Cholesterol) tchs.listByFamilyId(familyId).get(0)).getID());
		fullSync();
		for (String kind : new String[] { "bp", "bg", "ua", "tch" }) {
			assertTrue(kind, deletedOnServer(kind));
		}
		// After the second sync writes the server's lists back, none of the four stores lists the
		// deleted reading for this member.
		assertEquals(0, bps.listByFamilyId(familyId).size() + glus.listByFamilyId(familyId).size()
				+ uas.listByFamilyId(familyId).size() + tchs.listByFamilyId(familyId).size());
	}
}
