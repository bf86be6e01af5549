package com.garberia.enjoyhealth.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.image.AskPreferences;
import com.garberia.util.entity.diagnose.ChiefComplaint;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

public class BodyAreaTest extends DiagnoseTestCase {

	@Test
	public void opensFromHomeAndRunsTheFirstStartUpdate() throws Exception {
		MXBodyAreaActivity body = openBodyArea();
		assertTrue(AskPreferences.isHintShown(RuntimeEnvironment.getApplication()));
		Cursor c = DiagnoseDao.queryTableOrdered("MX_Diagnose_Favority", null, true);
		assertTrue(c.getColumnIndex("IsSynchronous") >= 0);
	}

	@Test
	public void pickingAnAreaFromTheListOpensItsSymptoms() throws Exception {
		MXBodyAreaActivity body = openBodyArea();
		MXSymptomListActivity symptoms = openSymptoms(body, 2);
		assertEquals(View.VISIBLE, body.findViewById(R.id.body_area_list_container).getVisibility());
		assertEquals(11, ((ListView) body.findViewById(R.id.listview)).getAdapter().getCount());
		assertEquals("3", symptoms.baIds);
		ExpandableListAdapter list = symptoms.getExpandableListView().getExpandableListAdapter();
		assertEquals("胸部", list.getGroup(0));
		assertEquals(6, list.getChildrenCount(0));
	}

	/** The hit test reads real pixels of the hit map's drawing cache: native graphics. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tapOnTheBodyModelOpensThatAreasSymptoms() throws Exception {
		MXBodyAreaActivity body = openBodyArea();
		ImageView picture = (ImageView) body.findViewById(R.id.diagnose_body_view_background);
		waitFor(() -> picture.getVisibility() == View.VISIBLE);
		tap(picture, 180, 200);
		assertEquals("3,2,4", shadowOf(body).getNextStartedActivity().getStringExtra("ba_ids"));

		body.findViewById(R.id.diagnose_My_body_outline_btn).performClick();
		tap(picture, 180, 200);
		MXSymptomListActivity symptoms = next(body, MXSymptomListActivity.class);
		waitFor(() -> symptoms.symptomMap != null);
		List<?> chest = (List<?>) symptoms.symptomMap.get("胸部");
		assertEquals("乳房肿块", ((ChiefComplaint) chest.get(chest.size() - 1)).getCc_Name());

		body.findViewById(R.id.diagnose_My_body_side_btn).performClick();
		tap(picture, 180, 200);
		assertEquals("6,7", shadowOf(body).getNextStartedActivity().getStringExtra("ba_ids"));
	}

	/** Taps the body picture where the image's own pixel (x, y) is shown. */
	private static void tap(ImageView picture, float x, float y) {
		shadowOf(Looper.getMainLooper()).idle();
		float[] p = { x, y };
		picture.getImageMatrix().mapPoints(p);
		long t = SystemClock.uptimeMillis();
		picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
		picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
