/*
 * Drives the ask history screens end to end under Robolectric. Each question is created by calling
 * the server directly, then read back through the history list, the reply detail, the doctor's
 * profile and the attachment viewer. openHistory reaches the history screen from the ask screen's
 * title button. openReply builds on it: it uploads a photo, submits a question with it, has the
 * server answer as doctor 1001, then taps the answered row. The browse-history test instead seeds
 * the local QuestionHistoryDao table and checks paging, opening and deleting from the second tab.
 */
package com.garberia.enjoyhealth.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.dao.QuestionHistoryDao;
import com.garberia.util.entity.ask.QuestionDTO;
import com.garberia.util.image.ImageHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** My questions to doctors, the doctor's reply, his profile, the attachment viewer, the browse history. */
public class AskHistoryTest extends AskTestCase {

	/**
	 * Casts the found view to TextView and reads its text. An id missing under parent gives null
	 * from findViewById, so getText then throws NullPointerException.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The history screen from the ask screen's title button, once its remote list shows. */
	private AskScanHistoryActivity openHistory() throws Exception {
		AskMainActivity ask = openAsk();
		ask.findViewById(R.id.my_activity_title_first_btn).performClick();
		return next(ask, AskScanHistoryActivity.class);
	}

	/** A question with a photo, answered by doctor 1001, opened from the history list. */
	private AskDetailsActivity openReply() throws Exception {
		int familyId = logInWithFamily();
		// The photo is uploaded as Base64 text before the question is submitted, because the
		// question names its attachment only by the name the upload returns.
		File photo = AskDoctorTest.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "x.jpg"));
		String name = call("UploadPhoto", "photoStream",
				Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.DEFAULT)).getString("name");
		call("SubmitQuestionToDoctor", "familyId", familyId, "title", "血压偏高要吃药吗", "description", "",
				"attachments", name);
		// The list comes newest first, as myQuestionsPaged shows, and this member was just set up,
		// so row 0 of page 1 is the question submitted above.
		int id = call("GetQuestionsByMemberId", "count", 10, "page", 1).getJSONArray("questions").getJSONObject(0)
				.getInt("id");
		// The server records an answer from doctor 1001, so the history row must read as replied
		// and the detail must show that doctor.
		server.answerQuestion(id, "1001", "先改善生活方式，三个月后复查。");
		AskScanHistoryActivity history = openHistory();
		ListView list = history.findViewById(R.id.ask_history);
		// pendingRecords fills from a background load, so the test polls until the one row has
		// arrived before building a row view from the adapter.
		waitFor(() -> history.pendingRecords.size() == 1);
		assertEquals("已回复", text(list.getAdapter().getView(0, null, list), R.id.listitem_docreport_question_date_reply));
		list.performItemClick(null, 0, 0);
		return next(history, AskDetailsActivity.class);
	}

	@Test
	public void myQuestionsPaged() throws Exception {
		int familyId = logInWithFamily();
		// Eleven questions are one page of ten plus one, so the load-more footer must appear first
		// and then go away.
		for (int i = 1; i <= 11; i++) {
			call("SubmitQuestionToDoctor", "familyId", familyId, "title", "问题" + i, "description", "", "attachments", "");
		}
		AskScanHistoryActivity history = openHistory();
		ListView list = history.findViewById(R.id.ask_history);
		waitFor(() -> history.pendingRecords.size() == 10);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("张三", text(row, R.id.listitem_docreport_question_name));
		// Row 0 shows the last question submitted, which proves the list is newest first.
		assertEquals("问题11", text(row, R.id.listitem_docreport_question_title));
		assertEquals("未回复", text(row, R.id.listitem_docreport_question_date_reply));
		list.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> history.pendingRecords.size() == 11);
		// With all 11 rows loaded the footer is removed, so no further page can be asked for.
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void noQuestionsShowsEmptyText() throws Exception {
		// This member has no questions, so the list must be hidden and the empty view must carry
		// the ask_no_history text.
		logIn("13900000005", "secret5");
		AskScanHistoryActivity history = openHistory();
		waitFor(() -> history.getString(R.string.ask_no_history).equals(text(history.findViewById(R.id.no_data), R.id.text)));
		assertEquals(View.GONE, history.findViewById(R.id.ask_history).getVisibility());
	}

	@Test
	public void unreachableServerEndsLoading() throws Exception {
		// Stopping the server before the screen opens makes the remote load fail. The screen must
		// then show the json_error_1 toast and keep the empty view hidden, so a failed load is not
		// shown as having no questions.
		server.stop();
		AskScanHistoryActivity history = openHistory();
		waitFor(() -> history.getString(R.string.json_error_1).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, history.findViewById(R.id.no_data).getVisibility());
	}

	@Test
	public void doctorReplyWithAttachment() throws Exception {
		AskDetailsActivity details = openReply();
		assertEquals("血压偏高要吃药吗", text(details.getWindow().getDecorView(), R.id.dten_title_tv));
		assertEquals("王建国", text(details.getWindow().getDecorView(), R.id.dten_doc_name_tv));
		assertEquals("先改善生活方式，三个月后复查。", text(details.getWindow().getDecorView(), R.id.dten_content_tv));
		assertEquals(View.VISIBLE, details.findViewById(R.id.dten_info_ll).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.dten_no_info_ll).getVisibility());
		// The thumbnail loads in the background, so its visibility is polled. Only one photo was
		// attached, so the second slot stays hidden.
		waitFor(() -> details.findViewById(R.id.dten_attachment_pic1).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, details.findViewById(R.id.dten_attachment_pic2).getVisibility());
	}

	@Test
	public void doctorProfile() throws Exception {
		AskDetailsActivity details = openReply();
		details.findViewById(R.id.dten_doc_info_head_iv).performClick();
		AskDoctorDataActivity doctor = next(details, AskDoctorDataActivity.class);
		View root = doctor.getWindow().getDecorView();
		assertEquals("王建国", text(root, R.id.dtin_doc_name_tv));
		assertEquals("主任医师", text(root, R.id.dtin_title_tv));
		assertEquals("心血管内科", text(root, R.id.dtin_dept_tv));
		assertEquals("从事心血管内科临床工作三十年，擅长高血压、冠心病的诊治。", text(root, R.id.dtin_intro_tv));
	}

	@Test
	public void imageViewerOverAttachments() throws Exception {
		AskDetailsActivity details = openReply();
		waitFor(() -> details.findViewById(R.id.dten_attachment_pic1).getVisibility() == View.VISIBLE);
		details.findViewById(R.id.dten_attachment_pic1).performClick();
		AskDocImageShowActivity viewer = next(details, AskDocImageShowActivity.class);
		ViewPager pager = viewer.findViewById(R.id.up_viewpager);
		assertEquals(1, pager.getAdapter().getCount());
		// The viewer must have saved the attachment under the last path segment of its URL in
		// ImageHelper.PHOTO_DIR, the part after the final slash.
		String[] urls = details.attachmentUrls;
		String name = urls[0].substring(urls[0].lastIndexOf('/') + 1);
		assertTrue(new File(ImageHelper.PHOTO_DIR, name).exists());
	}

	@Test
	public void browseHistoryPagedOpenAndDelete() throws Exception {
		// With no browse records stored yet, the second tab shows its empty text.
		AskScanHistoryActivity empty = openHistory();
		empty.findViewById(R.id.title_rb_right).performClick();
		waitFor(() -> empty.findViewById(R.id.tv_no_record_ask).getVisibility() == View.VISIBLE);

		// 31 rows make one page of 30 plus one, so load-more must bring the single last row.
		for (int i = 1; i <= 31; i++) {
			QuestionDTO question = new QuestionDTO();
			question.setId(i);
			question.setTitle("看过的问题" + i);
			QuestionHistoryDao.insert(question);
		}
		AskScanHistoryActivity history = openHistory();
		history.findViewById(R.id.title_rb_right).performClick();
		assertEquals(View.VISIBLE, history.findViewById(R.id.look_history_list).getVisibility());
		ListView list = history.findViewById(R.id.lv);
		waitFor(() -> history.records.size() == 30);
		list.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> history.records.size() == 31);

		list.performItemClick(null, 0, list.getAdapter().getItemId(0));
		Intent info = shadowOf(history).getNextStartedActivity();
		assertEquals(AskInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(1, info.getIntExtra("num", 0));

		// The adapter's item id is the question id, and the later query by that id checks that
		// exactly this row was removed.
		int id = (int) list.getAdapter().getItemId(0);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, id);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(history.getString(R.string.diagnose_isdelete),
				((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		// Both the table and the in-memory list must drop to 30, so the delete reaches the
		// database and also refreshes the screen.
		waitFor(() -> QuestionHistoryDao.count() == 30 && history.records.size() == 30);
		assertTrue(!QuestionHistoryDao.queryById(id).moveToFirst());
	}
}
