/*
 * Tests the body composition record screens under Robolectric. It covers the two-column history of
 * a family's records, the result list opened from a date row and its help page, the printable
 * report pages, sharing a report through the server, deleting a record with a resync, and loading
 * older rows when the history is scrolled to its bottom. Each test first adds a family and body
 * records with a given resistance, weight and time, then opens the screens with the taps a user
 * makes. The history keeps dates in leftView and index values in rightView.
 */
package com.garberia.enjoyhealth.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskQuestionActivity;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.garberia.enjoyhealth.record.multisclalerecord.MultiScaleRecordMainActivity;
import com.garberia.enjoyhealth.record.multisclalerecord.PrintWebValue;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.MyView;
import com.garberia.enjoyhealth.record.multisclalerecord.result.ResultInfoActivity;
import com.garberia.util.Config;
import com.garberia.util.ViewIds;
import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.entity.record.BodyDB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class BodyJobsTest extends BodyTestCase {

	/**
	 * Tapping the body record flipper on the records dashboard opens the history screen.
	 */
	private MultiScaleRecordMainActivity openHistory() throws Exception {
		RecordMainActivity records = openRecords();
		tap(records.findViewById(R.id.bodyRecordFlipper));
		return next(records, MultiScaleRecordMainActivity.class);
	}

	/**
	 * Each column's first child is a container whose children are the rows, and row 0 is the
	 * newest record.
	 */
	private static ViewGroup rows(MultiScaleRecordMainActivity history, int side) {
		return (ViewGroup) ((ViewGroup) history.findViewById(side)).getChildAt(0);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private BCResultActivity openResult() throws Exception {
		MultiScaleRecordMainActivity history = openHistory();
		rows(history, R.id.leftView).getChildAt(0).performClick();
		BCResultActivity result = next(history, BCResultActivity.class);
		// populateItems creates the list's child views, so the later getChildAt calls find rows.
		shadowOf((ListView) result.findViewById(R.id.result_body_list)).populateItems();
		return result;
	}

	@Test
	public void historyShowsDatesAndIndexColumns() throws Exception {
		addFamily();
		addBody(500, 70f, "2026-01-02 08:00:00");
		addBody(480, 71.5f, "2026-01-05 08:00:00");
		MultiScaleRecordMainActivity history = openHistory();
		ViewGroup dates = rows(history, R.id.leftView);
		// Dates list newest first, so the 01-05 record is row 0.
		assertEquals(2, dates.getChildCount());
		assertEquals("2026-01-05", text(dates.getChildAt(0), R.id.right_line_date_txt));
		View values = rows(history, R.id.rightView).getChildAt(0);
		assertEquals("71.5", text(values, R.id.weight));
		assertEquals("23.3", text(values, R.id.bmi));
		// The fat value must be a number, not the "--" shown when none is available.
		assertFalse(text(values, R.id.fat).equals("--"));
	}

	@Test
	public void resultListsIndicesWithRangesAndComments() throws Exception {
		addFamily();
		addBody(500, 70f, "2026-01-02 08:00:00");
		BCResultActivity result = openResult();
		ListView list = (ListView) result.findViewById(R.id.result_body_list);
		// The result list has 17 index rows. Row 4 is water, and its value ends in kg.
		assertEquals(17, list.getAdapter().getCount());
		View water = list.getChildAt(4);
		assertEquals("水分", text(water, R.id.body_index_name));
		TextView value = (TextView) ((ViewGroup) water.findViewById(R.id.body_index_value_container)).getChildAt(0);
		assertTrue(value.getText().toString(), value.getText().toString().endsWith("kg"));
		// Coloured by its comment: normal.
		assertEquals(0xFFAACC03, ((ColorDrawable) value.getBackground()).getColor());
	}

	@Test
	public void helpPageLeadsToQuestionsOfItsTopic() throws Exception {
		addFamily();
		addBody(500, 70f, "2026-01-02 08:00:00");
		BCResultActivity result = openResult();
		ListView list = (ListView) result.findViewById(R.id.result_body_list);
		// Clicking row 0, weight, opens its help page, whose WebView loads the weight page from
		// the app's assets.
		list.performItemClick(list.getChildAt(0), 0, 0);
		ResultInfoActivity info = next(result, ResultInfoActivity.class);
		assertEquals("file:///android_asset/web/weight.htm",
				shadowOf((WebView) info.findViewById(R.id.result_Help_webview)).getLastLoadedUrl());
		info.findViewById(R.id.result_Update_title).performClick();
		AskQuestionActivity questions = next(info, AskQuestionActivity.class);
		ListView topic = (ListView) questions.findViewById(2131427949);
		// The stand-in's one question of topic 412 (体重), id 39.
		waitFor(() -> topic.getAdapter() != null && topic.getAdapter().getCount() > 0);
		// The question list's item id is the question id.
		assertEquals(39, topic.getAdapter().getItemId(0));
	}

	@Test
	public void bodyReportPageShowsTheRecordShown() throws Exception {
		addFamily();
		addBody(500, 70f, "2026-01-02 08:00:00");
		addBody(480, 71.5f, "2026-01-05 08:00:00");
		MultiScaleRecordMainActivity history = openHistory();
		// Row 1 is the older record (01-02, 70 kg, resistance 500), so the report URL must carry
		// that record's values and not the newest record's.
		rows(history, R.id.leftView).getChildAt(1).performClick();
		BCResultActivity result = next(history, BCResultActivity.class);
		result.findViewById(R.id.BCResult_back_Btn_print).performClick();
		PrintWebValue report = next(result, PrintWebValue.class);
		String url = shadowOf((WebView) report.findViewById(R.id.webValView)).getLastLoadedUrl();
		assertTrue(url, url.startsWith("file:///android_asset/web_print/101_Body_CN.htm?name=%E5%BC%A0%E4%B8%89&"));
		// The query carries the record's weight, resistance and URL-encoded date, then a count of
		// indices and name/value pairs t0/v0 onward, whose first value is the 70.0 kg weight.
		assertTrue(url, url.contains("&weight=70.0&resistance=500&date=2026-01-02%2008%3A00%3A00&count=23&t0=%E4%BD%93%E9%87%8D&v0=70.0&"));
	}

	@Test
	public void assessmentReportFromTheDashboard() throws Exception {
		addFamily();
		addBody(500, 70f, "2026-01-02 08:00:00");
		RecordMainActivity records = openRecords();
		records.findViewById(R.id.showReportButton).performClick();
		PrintWebValue report = next(records, PrintWebValue.class);
		String url = shadowOf((WebView) report.findViewById(R.id.webValView)).getLastLoadedUrl();
		assertTrue(url, url.startsWith("file:///android_asset/web_print/101_Assessment_CN.htm?name="));
		// The four trailing parameters have no records behind them, so each is "- -".
		assertTrue(url, url.endsWith("&bp=- -&bg=- -&ua=- -&tch=- -"));
	}

	@Test
	public void assessmentWithoutResistanceSaysSo() throws Exception {
		addFamily();
		// Resistance 0 gives no report: a toast says so and no activity starts.
		addBody(0, 70f, "2026-01-02 08:00:00");
		RecordMainActivity records = openRecords();
		records.findViewById(R.id.showReportButton).performClick();
		assertEquals("无数据显示报告！", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(records).getNextStartedActivity());
	}

	@Test
	public void sharesTheReportThroughTheServer() throws Exception {
		addFamily();
		addBody(500, 70f, "2026-01-02 08:00:00");
		RecordMainActivity records = openRecords();
		records.findViewById(R.id.showReportButton).performClick();
		PrintWebValue report = next(records, PrintWebValue.class);
		report.findViewById(R.id.my_activity_title_first_btn).performClick();
		// The share upload runs in the background and the chooser starts only after the reply, so
		// the test waits for it.
		waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(report).getNextStartedActivity();
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The shared link points at the local server's page for the report, and the test fetches
		// that page to check it holds the report heading and the member's name.
		String url = "http://127.0.0.1:" + server.port() + "/share/1.htm";
		assertTrue(text, text.contains(" " + url + " 来自【"));
		try (java.io.InputStream page = new java.net.URL(url).openStream()) {
			String html = new String(page.readAllBytes(), "UTF-8");
			assertTrue(html, html.contains("健康评估报告") && html.contains("张三"));
		}
	}

	@Test
	public void deletesARecordAndResyncs() throws Exception {
		addFamily();
		addBody(500, 70f, "2026-01-02 08:00:00");
		addBody(480, 71.5f, "2026-01-05 08:00:00");
		MultiScaleRecordMainActivity history = openHistory();
		// The resync sends rows changed after the sync's timestamp, which has whole seconds.
		long second = System.currentTimeMillis() / 1000;
		// Without this wait, a delete in the same second as the sync stamp would be left out of
		// the resync.
		while (System.currentTimeMillis() / 1000 == second) {
			Thread.sleep(20);
		}
		// Long-pressing the newest row and confirming removes it from both the view and the
		// database, leaving the 70 kg record as the only row.
		rows(history, R.id.leftView).getChildAt(0).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.dialogPositiveButton).performClick();
		assertEquals(1, rows(history, R.id.leftView).getChildCount());
		assertEquals(1, new BodyDaoImpl(history).listBodiesByFamilyId(family.getFamilyId()).size());
		rows(history, R.id.leftView).getChildAt(0).performClick();
		Intent shown = shadowOf(history).getNextStartedActivity();
		assertEquals(70f, ((BodyDB) shown.getSerializableExtra("ListBodyDB")).getWeight(), 0);
		// The resync runs in the background, so the server state is polled until the deleted row
		// comes back flagged.
		waitFor(() -> serverBody().contains("\"is_deleted\":true"));
	}

	/** The member's body records as the stand-in keeps them. */
	private String serverBody() {
		// A Sync with timestamp 0 and an empty body list returns every body row the server keeps
		// for this member, deleted rows included.
		return call("Sync", "data", "{\"timestamp\":\"0\",\"body\":[]}").toString();
	}

	@Test
	public void shareErrorsAreShownAndTheLoadingDialogCloses() throws Exception {
		addFamily();
		((Config) RuntimeEnvironment.getApplication()).setFamily(family);
		// The report screen is built directly from its extras rather than reached by taps.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintWebValue.class)
				.putExtra("reportType", 1).putExtra("urlString", "name=x").putExtra("objectJsonString", "{}");
		PrintWebValue report = Robolectric.buildActivity(PrintWebValue.class, intent).setup().get();
		View share = report.findViewById(R.id.my_activity_title_first_btn);
		// The server refuses an unknown session with its own code and message.
		AppSettings.setClientKey(report, "unknown");
		// Each tap must end with the progress dialog closed and an error toast shown.
		share.performClick();
		waitFor(() -> !ProgressDialogManager.dialog.isShowing());
		assertEquals(report.getString(R.string.json_error_6), ShadowToast.getTextOfLatestToast());
		// No reply at all.
		server.stop();
		// A request that gets no reply shows json_error_2000. No chooser starts after either
		// failure.
		share.performClick();
		waitFor(() -> !ProgressDialogManager.dialog.isShowing());
		assertEquals(report.getString(R.string.json_error_2000), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(report).getNextStartedActivity());
	}

	@Test
	public void historyShowsThirteenRowsThenTheRestAtTheBottom() throws Exception {
		addFamily();
		// Fifteen records one day apart weigh 61 to 75 kg.
		for (int day = 1; day <= 15; day++) {
			addBody(500, 60f + day, String.format("2026-01-%02d 08:00:00", day));
		}
		MultiScaleRecordMainActivity history = openHistory();
		// Only 13 rows show at first. Scrolling the right column to its bottom shows the refresh
		// tip, and after the main looper idles three seconds the last two rows are added and the
		// tip hides.
		assertEquals(13, rows(history, R.id.leftView).getChildCount());
		MyView right = (MyView) history.findViewById(R.id.rightView);
		right.scrollTo(0, right.getContentHeight() - right.getHeight());
		assertEquals(View.VISIBLE, history.findViewById(R.id.refresh_tip).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, history.findViewById(R.id.refresh_tip).getVisibility());
		assertEquals(15, rows(history, R.id.leftView).getChildCount());
		assertEquals(15, rows(history, R.id.rightView).getChildCount());
		// The oldest record, 01-01 at 61.0 kg, ends the list at row 14.
		assertEquals("2026-01-01", text(rows(history, R.id.leftView).getChildAt(14), R.id.right_line_date_txt));
		assertEquals("61.0", text(rows(history, R.id.rightView).getChildAt(14), R.id.weight));
	}

	@Test
	public void rowsLoadedAfterADeleteAreColouredByTheirOwnRanges() throws Exception {
		addFamily();
		for (int day = 1; day <= 15; day++) {
			// Only day 2 weighs 110 kg and every other day 70 kg, so a row loaded later must not
			// take day 2's colours.
			addBody(500, day == 2 ? 110f : 70f, String.format("2026-01-%02d 08:00:00", day));
		}
		MultiScaleRecordMainActivity history = openHistory();
		// Deleting the newest row first leaves 14 records, so the scroll load appends only 01-01
		// after day 2's row.
		rows(history, R.id.leftView).getChildAt(0).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(ViewIds.dialogPositiveButton).performClick();
		MyView right = (MyView) history.findViewById(R.id.rightView);
		right.scrollTo(0, right.getContentHeight() - right.getHeight());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// The last row (01-01, 70 kg) is coloured as the first row (01-14, 70 kg) is.
		ViewGroup values = rows(history, R.id.rightView);
		assertEquals(14, values.getChildCount());
		// The lbm and bmr_value colours of the last row must match those of row 0, which has the
		// same 70 kg weight.
		for (int id : new int[] { R.id.lbm, R.id.bmr_value }) {
			assertEquals(((TextView) values.getChildAt(0).findViewById(id)).getCurrentTextColor(),
					((TextView) values.getChildAt(13).findViewById(id)).getCurrentTextColor());
		}
	}
}
