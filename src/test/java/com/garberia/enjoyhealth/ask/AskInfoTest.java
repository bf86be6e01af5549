/*
 * Tests the question detail screen, AskInfoActivity, against the server and its local tables.
 * Answers page in by 30 and are cached in AnswerDao, and the cache is shown when no network is
 * active. Opening a question records it in QuestionHistoryDao. The favourite button sends a
 * logged-out user to login and, once logged in, toggles a row in QuestionFavorDao. Share starts a
 * chooser. dataList is static on the activity, so each test waits on its size after opening a
 * screen.
 */
package com.garberia.enjoyhealth.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.dao.AnswerDao;
import com.garberia.enjoyhealth.ask.dao.QuestionFavorDao;
import com.garberia.enjoyhealth.ask.dao.QuestionHistoryDao;
import com.garberia.enjoyhealth.setting.SettingPWDActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Question detail: answers paged and cached, browse history, favourite, share. */
public class AskInfoTest extends AskTestCase {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Counts the cached answers of one question by matching the Question_id column against the id
	 * written as text.
	 */
	private static int answersCached(int questionId) {
		return AnswerDao.count(new String[] { "Question_id" }, new String[] { String.valueOf(questionId) });
	}

	@Test
	public void detailShowsAnswersPagedAndKeepsHistory() throws Exception {
		AskQuestionActivity questions = openQuestions();
		waitFor(() -> questions.questions.size() == 30);
		((ListView) questions.findViewById(R.id.lv)).performItemClick(null, 0, 0);
		AskInfoActivity info = next(questions, AskInfoActivity.class);
		ListView answers = info.findViewById(R.id.as_list);
		// dataList is static, so its size tracks the detail screen opened last.
		waitFor(() -> AskInfoActivity.dataList.size() == 30);
		assertEquals("高血压用药", text(info.getWindow().getDecorView(), R.id.super_title_text));
		// The question's own title is found by searching the answers list, so it sits inside the
		// list above the answer rows.
		assertEquals("高血压需要终身服药吗？", text(answers, R.id.dtn_title_tv));
		View row = answers.getAdapter().getView(1, null, answers);
		assertEquals("大多数原发性高血压需要长期服药，但不是吃了就“上瘾”，药物只是控制血压。",
				text(row, R.id.listitem_ask_answer_detail_replycontentlist_content));
		answers.findViewById(R.id.loadMoreButton).performClick();
		// Loading the second page must bring the cache to all 31 answers, not only keep the page
		// on screen.
		waitFor(() -> AskInfoActivity.dataList.size() == 31 && answersCached(1) == 31);
		assertEquals(0, answers.getFooterViewsCount());
		Cursor history = QuestionHistoryDao.queryById(1);
		assertTrue(history.moveToFirst());
		// Opening the detail wrote the question's id and title into the browse history table.
		assertEquals("高血压需要终身服药吗？", history.getString(history.getColumnIndexOrThrow("Title")));
	}

	@Test
	public void noAnswersShowsQuestionAndOfflineShowsCache() throws Exception {
		AskInfoActivity empty = openInfo(32, "家里自测血压和医院测的不一样", 3);
		ListView list = empty.findViewById(R.id.as_list);
		// Question 32 has no answers, yet the header carrying the question still appears and the
		// empty view stays hidden.
		waitFor(() -> list.getHeaderViewsCount() == 1);
		assertEquals(View.GONE, empty.findViewById(R.id.no_data).getVisibility());
		// Opened without a sub-topic, the screen title falls back to the sc_tilte string.
		assertEquals(empty.getString(R.string.sc_tilte), text(empty.getWindow().getDecorView(), R.id.super_title_text));

		openInfo(2, "降压药早上吃还是晚上吃好？", 1);
		// The first visit caches the one answer of question 2. Clearing the active network
		// afterwards makes the second visit read that cache.
		waitFor(() -> answersCached(2) == 1);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		AskInfoActivity offline = openInfo(2, "降压药早上吃还是晚上吃好？", 1);
		waitFor(() -> AskInfoActivity.dataList.size() == 1);
		assertEquals(View.GONE, offline.findViewById(R.id.no_data).getVisibility());
	}

	@Test
	public void favouriteLoggedInTogglesAndLoggedOutGoesToLogin() throws Exception {
		AskInfoActivity info = openInfo(2, "降压药早上吃还是晚上吃好？", 0);
		ImageButton favourite = info.findViewById(R.id.my_activity_title_first_btn);
		favourite.performClick();
		// Logged out, the tap records SettingPWDActivity as the target activity and opens the
		// login screen.
		assertEquals(SettingPWDActivity.class, info.config.getTargetActivity());
		next(info, UserLoginActivity.class);

		// Logging in while the screen is open reloads it, and the plain favourite icon shows
		// because nothing is saved yet.
		int member = logIn("13900000001", "secret1");
		waitFor(() -> AskInfoActivity.dataList.size() == 1);
		assertEquals(R.drawable.top_favorite, shadowOf(favourite.getDrawable()).getCreatedFromResId());
		favourite.performClick();
		// A favourite counts only as a row for this member with IsDelete set to false. The second
		// tap returns the icon to the plain one.
		waitFor(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.right_top_favorite_2
				&& QuestionFavorDao.count(new String[] { "Member_id", "IsDelete" },
						new String[] { String.valueOf(member), "false" }) == 1);
		favourite.performClick();
		waitFor(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.top_favorite);
	}

	@Test
	public void shareSendsTitleAndLink() {
		AskInfoActivity info = openInfo(2, "降压药早上吃还是晚上吃好？", 0);
		info.findViewById(R.id.my_activity_title_second_btn).performClick();
		Intent chooser = shadowOf(info).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The chooser wraps an ACTION_SEND intent whose text joins the title, the question's link
		// and the app name.
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("降压药早上吃还是晚上吃好？ http://ask.health.example/answers/%26OME_%40%23_2_%23%26_SOFT%40.htm 来自【"
				+ info.getString(R.string.app_name) + "】",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
