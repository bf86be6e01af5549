/*
 * Reaches the combined form from an empty glucose history. A blood-pressure reading entered there
 * goes on to the result screen. A weight entered on the form's other side is stored for the
 * current member and closes the form. The tab classes run through the RealTabShadows shadows named
 * in the Config annotation.
 */
package com.garberia.enjoyhealth.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.add.AddActivity;
import com.garberia.enjoyhealth.record.bprecord.BPResultActivity;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.record.glurecord.GLURecordMainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 8: the blood-pressure / weight form that an empty history's add button opens. */
@Config(shadows = { RealTabShadows.RealTabHost.class, RealTabShadows.RealTabSpec.class,
		RealTabShadows.RealTabActivity.class, RealTabShadows.RealActivityGroup.class,
		RealTabShadows.TabActivityManager.class })
public class CombinedFormTest extends RecordTestCase {
	@Test
	public void addsBloodPressureOrWeightFromEmptyHistory() throws Exception {
		int familyId = addMember("张三", 1, "1980-05-01");
		RecordMainActivity dashboard = openDashboard();
		dashboard.findViewById(R.id.glucosePanel).performClick();
		GLURecordMainActivity history = next(dashboard, GLURecordMainActivity.class);
		// The empty container is visible because the new member has no glucose reading.
		assertEquals(View.VISIBLE, history.findViewById(R.id.empty_container).getVisibility());
		history.findViewById(R.id.empty_add_button).performClick();
		AddActivity form = next(history, AddActivity.class);

		// On the blood-pressure side the reading goes to the result screen.
		form.findViewById(R.id.addActivity_addHistoryButton).performClick();
		// 85 and 55 steps give 135 and 85 on the systolic layout's two wheels, and the pulse wheel
		// takes 57 steps for 66.
		turn(form.findViewById(R.id.addActivity_systolicLayout), 0, 135 - 50);
		turn(form.findViewById(R.id.addActivity_systolicLayout), 1, 85 - 30);
		turn(form.findViewById(R.id.addActivity_diastolicLayout), 0, 66 - 9);
		form.findViewById(R.id.title_action_btn).performClick();
		BPResultActivity result = next(form, BPResultActivity.class);
		assertEquals("135", ((TextView) result.findViewById(R.id.id_bp_result_highpressure)).getText().toString());
		assertEquals("66", ((TextView) result.findViewById(R.id.id_bp_result_heart)).getText().toString());

		// Back on the weight side, the weight is stored for the current member.
		form.findViewById(R.id.addActivity_recordHistoryButton).performClick();
		// 55 steps on the whole-kilogram wheel give 70 kg, with the tenths wheel left at zero.
		turn(form.findViewById(R.id.addActivity_leftLayout), 0, 70 - 15);
		form.findViewById(R.id.title_action_btn).performClick();
		assertEquals(70f, new BodyDaoImpl(form).getLatestBody(familyId).getWeight(), 0.01f);
		// Saving a weight closes the form rather than opening a result screen.
		assertTrue(form.isFinishing());
	}
}
