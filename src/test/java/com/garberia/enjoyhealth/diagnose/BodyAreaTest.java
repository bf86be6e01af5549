/*
 * Drives the self-diagnosis body-area screen from Home's tile. It checks the first-start state,
 * picking an area from the list, and taps on the body model. The tap helper turns a pixel of the
 * model image into view coordinates through the ImageView's matrix, so a given pixel hits the same
 * area at any scale. Each pick is followed into the symptom screen, where the area ids and visible
 * complaints are checked.
 */
package com.garberia.enjoyhealth.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.helper.RecordDbHelper;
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
		assertEquals(View.VISIBLE, body.findViewById(R.id.body_area_body_container).getVisibility());
		assertTrue(AskPreferences.isHintShown(RuntimeEnvironment.getApplication()));
		// The first user row of MX_Record_User stores its flags as the strings "false", not as
		// booleans.
		Cursor user = RecordDbHelper.getInstance(body).getReadableDatabase()
				.rawQuery("select IsSynchronous, IsDelete from MX_Record_User where _id=1", null);
		assertTrue(user.moveToFirst());
		assertEquals("false", user.getString(0));
		assertEquals("false", user.getString(1));
		user.close();
	}

	@Test
	public void pickingAnAreaFromTheListOpensItsSymptoms() throws Exception {
		MXBodyAreaActivity body = openBodyArea();
		body.findViewById(R.id.diagnose_My_body_outline_btn).performClick(); // the female model
		// Row 2 of the list stands for the single area id "3".
		MXSymptomListActivity symptoms = openSymptoms(body, 2);
		assertEquals(View.VISIBLE, body.findViewById(R.id.body_area_list_container).getVisibility());
		// The flipped list shows eleven areas.
		assertEquals(11, ((ListView) body.findViewById(R.id.listview)).getAdapter().getCount());
		assertEquals("3", symptoms.baIds);
		// a list pick shows every complaint of the area at once: the seventh too, without "show more"
		row(symptoms.getExpandableListView(), R.id.group_item_title, "胸部");
		row(symptoms.getExpandableListView(), R.id.detail_item_title, "乳房肿块");
	}

	/** The hit test reads real pixels of the hit map's drawing cache: native graphics. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tapOnTheBodyModelOpensThatAreasSymptoms() throws Exception {
		MXBodyAreaActivity body = openBodyArea();
		ImageView picture = (ImageView) body.findViewById(R.id.diagnose_body_view_background);
		waitFor(() -> picture.getVisibility() == View.VISIBLE);
		// Image pixel (180, 200) on the default model starts the symptom screen with the
		// comma-joined ids "3,2,4".
		tap(picture, 180, 200);
		// getNextStartedActivity takes the intent off the queue, so each later check reads the
		// intent of its own tap.
		assertEquals("3,2,4", shadowOf(body).getNextStartedActivity().getStringExtra("ba_ids"));

		body.findViewById(R.id.diagnose_My_body_outline_btn).performClick();
		tap(picture, 180, 200);
		// After switching to the female model, the tap opens the symptom screen itself.
		MXSymptomListActivity symptoms = next(body, MXSymptomListActivity.class);
		waitFor(() -> symptoms.symptomMap != null);
		List<?> chest = (List<?>) symptoms.symptomMap.get("胸部");
		// The breast lump complaint is the last one of the chest group in the loaded map.
		assertEquals("乳房肿块", ((ChiefComplaint) chest.get(chest.size() - 1)).getCc_Name());
		ExpandableListView list = symptoms.getExpandableListView();
		// After a tap the last complaint only shows once "show more" is pressed, unlike the list
		// pick above.
		row(list, R.id.detail_show_more_symptom, symptoms.getString(R.string.show_more_item)).performClick();
		row(list, R.id.detail_item_title, "乳房肿块");

		body.findViewById(R.id.diagnose_My_body_side_btn).performClick();
		tap(picture, 180, 200);
		// The side view maps the same pixel to areas "6,7".
		assertEquals("6,7", shadowOf(body).getNextStartedActivity().getStringExtra("ba_ids"));
	}

	/** Taps the body picture where the image's own pixel (x, y) is shown. */
	private static void tap(ImageView picture, float x, float y) {
		// Lets pending layout run so the image matrix is current before it is used.
		shadowOf(Looper.getMainLooper()).idle();
		float[] p = { x, y };
		// mapPoints rewrites p in place, from drawable pixels to view coordinates.
		picture.getImageMatrix().mapPoints(p);
		long t = SystemClock.uptimeMillis();
		picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
		// The up event comes at the same point 50 ms later, so it reads as a tap and not a drag.
		picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
