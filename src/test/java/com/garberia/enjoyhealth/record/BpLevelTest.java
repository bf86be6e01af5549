/*
 * Shows fixed readings on the result screen, opened as a meter entry with Flag 3. For each one it
 * checks the level text and which of six tip images are visible. The last reading is then saved
 * for member 7, who is made current first.
 */
package com.garberia.enjoyhealth.record;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.bprecord.BPResultActivity;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.user.Family;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The blood-pressure result's rules: the level from systolic and diastolic pressure, the high/low
 * tips, and a meter's reading (the Bluetooth entry, flag 3) saved for the current member.
 */
public class BpLevelTest extends RecordTestCase {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Each call builds a new screen with the same record date, which the saved row must keep.
	 */
	private BPResultActivity showReading(int sbp, int dbp, int hr) {
		RecordBP bp = new RecordBP();
		bp.setSbp(sbp);
		bp.setDbp(dbp);
		bp.setHr(hr);
		bp.setRecordDate("2026-03-01 09:30:00");
		Intent intent = new Intent(context, BPResultActivity.class).putExtra("Flag", 3).putExtra("PopBPRecord", bp);
		return Robolectric.buildActivity(BPResultActivity.class, intent).setup().get();
	}

	/**
	 * Writes one digit per tip image, 1 when visible or expected, so a mismatch prints all six
	 * side by side. For example, expecting only the diaslowpressure tip gives 001000.
	 */
	private static void assertShows(BPResultActivity result, int level, int... tips) {
		assertEquals(result.getString(level), ((TextView) result.findViewById(R.id.id_bp_result_level)).getText().toString());
		int[] all = { R.id.id_bp_result_img_highpressure, R.id.id_bp_result_img_lowpressure,
				R.id.id_bp_result_img_diaslowpressure, R.id.id_bp_result_img_diastolicpressure,
				R.id.id_bp_result_img_hightheart, R.id.id_bp_result_img_lowtheart };
		StringBuilder shown = new StringBuilder(), expected = new StringBuilder();
		for (int id : all) {
			shown.append(result.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
			expected.append(java.util.Arrays.stream(tips).anyMatch(t -> t == id) ? 1 : 0);
		}
		assertEquals(expected.toString(), shown.toString());
	}

	@Test
	public void levelsTipsAndMeterReadingSave() {
		Family member = new Family();
		member.setFamilyId(7);
		member.setName("张三");
		member.setBirthday("1980-05-01");
		member.setGender(1);
		new FamilyDaoImpl(context).insert(member);
		// The saved reading goes to the current member, so member 7 must be current before the
		// save.
		AppSettings.setCurrentFamilyId(context, 7);

		// 185/100 with pulse 55 gives the highest level and the highpressure, diaslowpressure and
		// lowtheart tips.
		assertShows(showReading(185, 100, 55), R.string.record_blood_pressure_level_highest,
				R.id.id_bp_result_img_highpressure, R.id.id_bp_result_img_diaslowpressure, R.id.id_bp_result_img_lowtheart);
		// 125/95 picks the level_low text and only the diaslowpressure tip.
		assertShows(showReading(125, 95, 80), R.string.record_blood_pressure_level_low,
				R.id.id_bp_result_img_diaslowpressure);
		// 125/83 with pulse 80 shows the level_tall text and no tip.
		assertShows(showReading(125, 83, 80), R.string.record_blood_pressure_level_tall);
		// 85/45 with pulse 105 shows the level_high text with the lowpressure, diastolicpressure
		// and hightheart tips.
		BPResultActivity low = showReading(85, 45, 105);
		assertShows(low, R.string.record_blood_pressure_level_high, R.id.id_bp_result_img_lowpressure,
				R.id.id_bp_result_img_diastolicpressure, R.id.id_bp_result_img_hightheart);

		low.findViewById(R.id.id_bp_result_save).performClick();
		RecordBP stored = new BloodPressureStore(context).getLatest(7);
		assertEquals(85, stored.getSbp());
		assertEquals("2026-03-01 09:30:00", stored.getRecordDate());
	}
}
