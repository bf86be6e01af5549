/*
 * Covers how the disease screens handle server replies and their failures. The tests cover the
 * JSON parser's rules, going offline on the disease list, a retry after an offline tab switch, and
 * every screen's message when the server is down. Each list test first stores a picked symptom in
 * Config through selectSymptom, then builds MXDiseaseListActivity. Connectivity is switched by
 * setting the shadow ConnectivityManager's active network to null and back to the saved one.
 */
package com.garberia.enjoyhealth.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.db.DiseaseJsonParser;
import com.garberia.util.Config;
import com.garberia.util.entity.diagnose.ChiefComplaint;
import com.garberia.util.entity.diagnose.Disease;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** How the disease screens take the server's replies: the parser's rules and the error branches. */
public class DiseaseReplyTest extends DiagnoseTestCase {

	@Test
	public void parserNeedsTheStatusKeysAndStopsAtTheFirstWrongType() throws Exception {
		// Without err_code the reply is rejected even though ret, msg and data are present.
		assertNull(DiseaseJsonParser.parseDisease("{\"ret\":0,\"msg\":\"\",\"data\":{\"id\":5,\"name\":\"x\"}}"));
		assertNull(DiseaseJsonParser.parseDisease("not json"));
		// is_adult holds a string, so parsing stops there: id and description, read before it, are
		// kept, while is_peds and name stay at 0 and null.
		Disease d = DiseaseJsonParser.parseDisease("{\"ret\":0,\"msg\":\"\",\"err_code\":0,\"data\":{\"id\":5,"
				+ "\"description\":\"d\",\"is_adult\":\"yes\",\"is_peds\":true,\"name\":\"x\"}}");
		assertEquals(5, d.get_id());
		assertEquals("d", d.getDescription());
		assertEquals(0, d.getIsPeds());
		assertNull(d.getName());
		// A reply with total_number 0 gives an empty list, not null.
		assertEquals(0, DiseaseJsonParser.parseDiseases(new JSONObject("{\"total_number\":0}")).size());
	}

	@Test
	public void diseaseListOfflineOffersSettingsAndRetriesOnTouch() throws Exception {
		// Area 11 and complaint 33 are the pick the disease list reads.
		selectSymptom(11, 33);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be restored later in the test.
		NetworkInfo online = cm.getActiveNetworkInfo();
		// A null active network makes the screen see no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		MXDiseaseListActivity list = Robolectric.buildActivity(MXDiseaseListActivity.class).setup().get();
		assertEquals(View.VISIBLE, list.findViewById(R.id.empty_layout).getVisibility());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The dialog's positive button sends the user to the wireless settings.
		clickDialog(R.id.dialog_positive_button);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());

		shadowOf(cm).setActiveNetworkInfo(online);
		long t = SystemClock.uptimeMillis();
		// A single ACTION_DOWN on the empty layout is enough to start the reload.
		list.findViewById(R.id.empty_layout).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The adapter is set once the reload has come back.
		waitFor(() -> list.adapter != null);
		assertEquals(View.VISIBLE, list.findViewById(R.id.content_layout).getVisibility());
	}

	@Test
	public void retryAfterAnOfflineTabSwitchShowsTheListOnce() throws Exception {
		selectSymptom(11, 33);
		MXDiseaseListActivity list = Robolectric.buildActivity(MXDiseaseListActivity.class).setup().get();
		waitFor(() -> list.adapter != null);
		// The online count is the baseline the retry must match.
		int loaded = list.diseases.size();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// Switching to the peds tab while offline shows the empty layout.
		list.findViewById(R.id.disease_peds_rb).performClick();
		assertEquals(View.VISIBLE, list.findViewById(R.id.empty_layout).getVisibility());

		shadowOf(cm).setActiveNetworkInfo(online);
		long t = SystemClock.uptimeMillis();
		list.findViewById(R.id.empty_layout).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Lets the background load finish before the layout is checked.
		backgroundDone();
		waitFor(() -> list.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
		// The retry shows the same number of diseases, not the list added twice.
		assertEquals(loaded, list.diseases.size());
	}

	@Test
	public void failedRepliesShowTheirErrors() throws Exception {
		// With the server stopped, every request in this test fails.
		server.stop();
		selectSymptom(11, 33);
		MXDiseaseListActivity list = Robolectric.buildActivity(MXDiseaseListActivity.class).setup().get();
		waitFor(() -> list.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
		// The list shows the "no data, refresh" hint in its empty layout.
		assertEquals(list.getString(R.string.no_data_refresh),
				((TextView) list.findViewById(R.id.empty_hint)).getText().toString());

		// A disease id is passed so the detail screen tries its request.
		Intent detail = new Intent(RuntimeEnvironment.getApplication(), MXDiseaseActivity.class).putExtra("_id", 1);
		MXDiseaseActivity disease = Robolectric.buildActivity(MXDiseaseActivity.class, detail).setup().get();
		waitFor(() -> disease.getString(R.string.data_get_failed).equals(ShadowToast.getTextOfLatestToast()));

		MXSearchActivity search = Robolectric.buildActivity(MXSearchActivity.class).setup().get();
		search.searchInput.setText("感冒");
		// The search field is given focus before the IME search action is fired.
		shadowOf(search).setCurrentFocus(search.searchInput);
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// resultEmptyLayout may be null until the search has run, hence the null check.
		waitFor(() -> search.resultEmptyLayout != null && search.resultEmptyLayout.getVisibility() == View.VISIBLE);
		assertEquals(search.getString(R.string.label_search_no_result),
				((TextView) search.findViewById(R.id.result_panel).findViewById(R.id.emptyText)).getText().toString());
	}

	/** The symptom the user picked on the symptom screens, as they leave it in Config. */
	private static void selectSymptom(int bodyAreaId, int symptomId) {
		// Only the area and complaint ids are set on the pick.
		ChiefComplaint complaint = new ChiefComplaint();
		complaint.setBodyAreaId(bodyAreaId);
		complaint.setCc_id(symptomId);
		List<ChiefComplaint> list = new ArrayList<ChiefComplaint>();
		list.add(complaint);
		Map<String, List<ChiefComplaint>> map = new HashMap<String, List<ChiefComplaint>>();
		map.put("全身", list);
		((Config) RuntimeEnvironment.getApplication()).setStatusMap(map);
	}
}
