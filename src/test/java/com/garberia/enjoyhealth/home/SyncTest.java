/*
 * Opens the records screen while logged in and checks the full sync in both directions. Members
 * and readings held on the server come down, a reading taken on the phone goes up, and each kind's
 * sync time is recorded. A second case gives the session an expired client key. It counts the
 * printed log lines of the rejected member call to check that the sync stops retrying.
 */
package com.garberia.enjoyhealth.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.user.Family;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.PrintStream;

/** The full sync when the records open logged in: members and each kind of reading, both ways. */
public class SyncTest extends MeterTestCase {

	@Test
	public void recordsOpenedLoggedInSyncMembersAndReadings() throws Exception {
		Family family = member();
		// Empties the local member table, so the member name read later can only have come back
		// through the sync.
		new FamilyDaoImpl(app).deleteAll();
		// a reading kept on the stand-in from another phone, one taken here
		JSONObject bp = new JSONObject().put("bp_id", "other-phone-1").put("family_id", family.getFamilyId())
				.put("sbp", 135).put("dbp", 85).put("hr", 70).put("record_date", "2026-12-14 09:00:00")
				.put("created_date", "2026-12-14 09:01:00").put("updated_date", "2026-12-14 09:01:00")
				.put("is_deleted", false);
		call("Sync", "data", new JSONObject().put("timestamp", "0").put("bp", new JSONArray().put(bp)).toString());
		Glucose glucose = new Glucose();
		glucose.setFamilyID(family.getFamilyId());
		glucose.setGlu(6.1f);
		glucose.setRecordDate("2026-12-15 07:30");
		new GlucoseStore(app).save(glucose);

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_01).performClick();
		RecordMainActivity records = next(home, RecordMainActivity.class);
		// The lastSyncDate preference is written once the sync has run, so the checks below wait
		// for it first.
		waitFor(() -> app.getSharedPreferences("EnjoyHealt", 0).contains("lastSyncDate"));
		assertEquals("妈妈", ((Family) new FamilyDaoImpl(app).getAll().get(0)).getName());
		// 135 is the systolic value of the reading placed only on the server, so seeing it on the
		// dashboard proves the download.
		waitFor(() -> "135".equals(((TextView) records.findViewById(R.id.SBPTitleText)).getText().toString()));
		assertEquals("妈妈", ((TextView) records.findViewById(R.id.topic)).getText().toString());
		// The glucose reading was saved only locally, so finding its 6.1 on the server proves the
		// upload.
		assertEquals(6.1, serverRecords("bg").getJSONObject(0).getDouble("bg"), 0.001);
		// Each kind's time reads "0" when unset, so any other value shows that kind was synced.
		for (String kind : new String[] { "bpTime", "bodyTime", "gluTime", "uaTime", "tchTime" }) {
			assertNotEquals("0", app.getSharedPreferences("EnjoyHealt", 0).getString(kind, "0"));
		}
	}

	@Test
	public void rejectedSessionRetriedFewTimesOnly() throws Exception {
		member();
		AppSettings.setClientKey(app, "expired");
		final int[] rejected = { 0 };
		final long[] last = { System.nanoTime() };
		PrintStream out = System.out;
		// Wraps standard output to count each line naming the rejected member call and to note
		// when the last one came.
		System.setOut(new PrintStream(out, true) {
			@Override
			public void println(String line) {
				if (line.contains("GetFamiliesByMemberId -> 6")) {
					rejected[0]++;
					last[0] = System.nanoTime();
				}
				super.println(line);
			}
		});
		try {
			HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
			home.findViewById(R.id.m_home_icon_01).performClick();
			next(home, RecordMainActivity.class);
			// the sync gives up: no rejected call for a second
			waitFor(() -> rejected[0] > 0 && System.nanoTime() - last[0] > 1_000_000_000L);
			assertTrue(rejected[0] < 20);
		} finally {
			// Restores the real output even when the wait or the assertion fails.
			System.setOut(out);
		}
	}
}
