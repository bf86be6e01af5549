/*
 * Covers symptom selection in the diagnose area. Ticks on a symptom list go into the application's
 * status map, keyed by area name, with a list of ChiefComplaint for each area. The review screen,
 * MXMySymptomListActivity, shows that map and puts its size on countButton as "(n)". It deletes a
 * single row by long press and clears all behind a confirm dialog. One test keeps an earlier
 * review screen stopped while symptoms are added on another, and its list must refresh when it
 * restarts.
 */
package com.garberia.enjoyhealth.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.Config;
import com.garberia.util.entity.diagnose.ChiefComplaint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

public class SymptomTest extends DiagnoseTestCase {

	@Test
	public void choosesSymptomsAndReadsAnExplanation() throws Exception {
		// Area index 2 holds "咳嗽" and "胸痛", which the status map groups under "胸部".
		MXSymptomListActivity symptoms = openSymptoms(openBodyArea(), 2);
		ExpandableListView list = symptoms.getExpandableListView();
		row(list, R.id.detail_item_title, "咳嗽").findViewById(R.id.detail_item_checkbox).performClick();
		row(list, R.id.detail_item_title, "胸痛").findViewById(R.id.detail_item_checkbox).performClick();
		Map<?, ?> selected = ((Config) RuntimeEnvironment.getApplication()).getStatusMap();
		assertEquals(2, ((List<?>) selected.get("胸部")).size());

		// The right-hand image on a row opens that symptom's explanation instead of toggling the
		// tick; the explanation has 5 sections and is titled with the symptom name.
		row(list, R.id.detail_item_title, "胸痛").findViewById(R.id.detail_right_img).performClick();
		MXSymptomPresentActivity explanation = next(symptoms, MXSymptomPresentActivity.class);
		ListView sections = (ListView) explanation.findViewById(R.id.symptom_listView);
		assertEquals(5, sections.getAdapter().getCount());
		assertEquals("胸痛", ((TextView) explanation.findViewById(R.id.super_title_text)).getText().toString());
	}

	@Test
	public void theEarlierListShowsAndDeletesSymptomsAddedOnTop() throws Exception {
		MXSymptomListActivity symptoms = openSymptoms(openBodyArea(), 2);
		row(symptoms.getExpandableListView(), R.id.detail_item_title, "咳嗽").findViewById(R.id.detail_item_checkbox).performClick();
		symptoms.findViewById(R.id.title_action_btn).performClick();
		// The review screen is built from the started intent by hand, so its controller can later
		// pause, stop, restart and resume it.
		ActivityController<MXMySymptomListActivity> first = Robolectric.buildActivity(MXMySymptomListActivity.class,
				shadowOf(symptoms).getNextStartedActivity()).setup();
		MXMySymptomListActivity mine = first.get();
		// Confirming clear-all empties the selection and hides the list.
		mine.countButton.performClick();
		clickDialog(R.id.dialog_positive_button);
		assertEquals(View.GONE, mine.getExpandableListView().getVisibility());

		// add one from another area on a second list, then come back to the first
		mine.findViewById(R.id.my_activity_title_first_btn).performClick();
		// The first review screen is stopped while a second one, reached through a new body area
		// and area index 0, is created and then destroyed after "头痛" is ticked.
		first.pause().stop();
		MXSymptomListActivity head = openSymptoms(next(mine, MXBodyAreaActivity.class), 0);
		row(head.getExpandableListView(), R.id.detail_item_title, "头痛").findViewById(R.id.detail_item_checkbox).performClick();
		head.findViewById(R.id.title_action_btn).performClick();
		Robolectric.buildActivity(MXMySymptomListActivity.class, shadowOf(head).getNextStartedActivity()).setup()
				.pause().stop().destroy();
		// The first screen emptied its list before it stopped, so on restart it must show "头痛"
		// read again from the shared status map.
		first.restart().resume();
		assertEquals(View.VISIBLE, mine.getExpandableListView().getVisibility());

		// Rows on the review screen are found by their R.id.docsub text; a long press plus a
		// confirm deletes the row and its entry in the map.
		row(mine.getExpandableListView(), R.id.docsub, "头痛").performLongClick();
		clickDialog(R.id.dialog_positive_button);
		assertTrue(mine.countButton.getText().toString().endsWith("(0)"));
		assertEquals(View.GONE, mine.getExpandableListView().getVisibility());
	}

	@Test
	public void reviewsDeletesAndClearsSelectedSymptoms() throws Exception {
		MXSymptomListActivity symptoms = openSymptoms(openBodyArea(), 2);
		ExpandableListView list = symptoms.getExpandableListView();
		row(list, R.id.detail_item_title, "咳嗽").findViewById(R.id.detail_item_checkbox).performClick();
		row(list, R.id.detail_item_title, "胸痛").findViewById(R.id.detail_item_checkbox).performClick();
		symptoms.findViewById(R.id.title_action_btn).performClick();
		MXMySymptomListActivity mine = next(symptoms, MXMySymptomListActivity.class);
		// Two ticked symptoms give "(2)", and one delete gives "(1)".
		assertTrue(mine.countButton.getText().toString().endsWith("(2)"));

		row(mine.getExpandableListView(), R.id.docsub, "咳嗽").performLongClick();
		clickDialog(R.id.dialog_positive_button);
		assertTrue(mine.countButton.getText().toString().endsWith("(1)"));
		// the row left in the group does not keep the deleted row's tint
		Drawable left = row(mine.getExpandableListView(), R.id.docsub, "胸痛").getBackground();
		assertFalse(left instanceof ColorDrawable && ((ColorDrawable) left).getColor()
				== mine.getResources().getColor(R.color.mx_dialog_delete_bg_color));
		// "胸痛" is still first under "胸部", so the delete removed only "咳嗽".
		Map<?, ?> selected = ((Config) RuntimeEnvironment.getApplication()).getStatusMap();
		assertEquals("胸痛", ((ChiefComplaint) ((List<?>) selected.get("胸部")).get(0)).getCc_Name());

		// add more from another area: the selection is kept
		mine.findViewById(R.id.my_activity_title_first_btn).performClick();
		MXSymptomListActivity head = openSymptoms(next(mine, MXBodyAreaActivity.class), 0);
		row(head.getExpandableListView(), R.id.detail_item_title, "头痛").findViewById(R.id.detail_item_checkbox).performClick();
		head.findViewById(R.id.title_action_btn).performClick();
		mine = next(head, MXMySymptomListActivity.class);
		// The kept "胸痛" plus the added "头痛" make "(2)" on the new review screen.
		assertTrue(mine.countButton.getText().toString().endsWith("(2)"));

		// Confirming clear-all on the count button gives "(0)", an empty status map and a hidden
		// list.
		mine.countButton.performClick();
		clickDialog(R.id.dialog_positive_button);
		assertTrue(mine.countButton.getText().toString().endsWith("(0)"));
		assertEquals(0, ((Config) RuntimeEnvironment.getApplication()).getStatusMap().size());
		assertEquals(View.GONE, mine.getExpandableListView().getVisibility());
	}
}
