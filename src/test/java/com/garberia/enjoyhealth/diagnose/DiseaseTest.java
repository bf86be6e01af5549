/*
 * Drives the disease screens of the diagnose area under Robolectric. One test goes from a ticked
 * symptom through the symptom review to the paged disease list, its adult and children tabs, and a
 * disease's detail. The other opens a detail directly and checks three things: the history row it
 * writes, the favourite that needs a login, and a reopen with the server stopped. Both read
 * results back from the activities' fields and from the DAO's database through the count and names
 * helpers.
 */
package com.garberia.enjoyhealth.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.util.entity.diagnose.Disease;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class DiseaseTest extends DiagnoseTestCase {

	@Test
	public void findsDiseasesForTheSelectedSymptomsInAdultAndChildTabs() throws Exception {
		// Area index 10 is the body area whose list holds "发热"; the tick goes into the selection
		// that the review and disease screens read next.
		MXSymptomListActivity symptoms = openSymptoms(openBodyArea(), 10);
		row(symptoms.getExpandableListView(), R.id.detail_item_title, "发热").findViewById(R.id.detail_item_checkbox)
				.performClick();
		symptoms.findViewById(R.id.title_action_btn).performClick();
		MXMySymptomListActivity mine = next(symptoms, MXMySymptomListActivity.class);
		mine.findViewById(R.id.confirm_btn).performClick();
		MXDiseaseListActivity list = next(mine, MXDiseaseListActivity.class);
		// The list loads off the main thread; a non-null adapter marks the first page, which holds
		// 30 diseases.
		waitFor(() -> list.adapter != null);
		assertEquals(30, list.diseases.size());

		// Load more brings the loaded total to 33, yet the adult tab shows only 28 of them and
		// leaves out "手足口病", which the children tab does show.
		list.loadingView.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> list.diseases.size() == 33);
		assertEquals(28, list.adapter.getCount());
		assertFalse(names(list).contains("手足口病"));

		list.findViewById(R.id.disease_peds_rb).performClick();
		assertEquals(28, list.adapter.getCount());
		assertTrue(names(list).contains("手足口病"));

		// Position 0 is the first name on the children tab, so the detail opened from it must
		// carry that same name.
		list.diseaseListView.performItemClick(null, 0, 0);
		MXDiseaseActivity detail = next(list, MXDiseaseActivity.class);
		waitFor(() -> detail.disease != null);
		assertEquals(names(list).get(0), ((TextView) detail.findViewById(R.id.disease_name)).getText().toString());
	}

	@Test
	public void showsADiseaseSavesItToHistoryAndFavouritesIt() throws Exception {
		// The extras give _id 18 with isAdult 0 and isPeds 1; opening the detail writes a history
		// row keyed by _id and IsPeds, which is polled for below.
		MXDiseaseActivity detail = openDisease(new Intent().putExtra("_id", 18).putExtra("isAdult", 0).putExtra("isPeds", 1));
		assertEquals("手足口病", ((TextView) detail.findViewById(R.id.disease_name)).getText().toString());
		assertEquals(3, detail.sectionList.getExpandableListAdapter().getGroupCount());
		waitFor(() -> count("select * from MX_Diagnose_History_Disease where _id=18 and IsPeds=1") == 1);

		// With no member logged in, the favourite button starts the login screen instead of
		// saving; after logIn returns the member id, the same click writes a favourite row with
		// IsDelete 'false'.
		detail.findViewById(R.id.my_activity_title_second_btn).performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		next(detail, UserLoginActivity.class);
		int member = logIn("13800000071", "secret7");
		detail.findViewById(R.id.my_activity_title_second_btn).performClick();
		waitFor(() -> count("select * from MX_Diagnose_Favority where question_Id=18 and Member_Id=" + member
				+ " and IsDelete='false'") == 1);

		// With the server stopped and no age extras, the detail still shows the name, and the
		// history still holds one row for 18, so a repeat visit adds no duplicate.
		server.stop();
		MXDiseaseActivity again = openDisease(new Intent().putExtra("_id", 18));
		assertEquals("手足口病", ((TextView) again.findViewById(R.id.disease_name)).getText().toString());
		assertEquals(1, count("select * from MX_Diagnose_History_Disease where _id=18 and IsPeds=1"));
	}

	/**
	 * Builds the detail from the intent's extras and returns it only once its disease field is
	 * set, which the callers' assertions rely on.
	 */
	private static MXDiseaseActivity openDisease(Intent intent) throws Exception {
		intent.setClass(RuntimeEnvironment.getApplication(), MXDiseaseActivity.class);
		MXDiseaseActivity detail = Robolectric.buildActivity(MXDiseaseActivity.class, intent).setup().get();
		waitFor(() -> detail.disease != null);
		return detail;
	}

	/**
	 * Runs the raw SQL on the DAO's readable database and returns the row count, closing the
	 * cursor before it returns.
	 */
	private static int count(String sql) {
		Cursor c = DiagnoseDao.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	/**
	 * Collects the names in the adapter's current order, so the result follows whichever tab is
	 * selected.
	 */
	private static List<String> names(MXDiseaseListActivity list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.adapter.getCount(); i++) {
			names.add(((Disease) list.adapter.getItem(i)).getName());
		}
		return names;
	}
}
