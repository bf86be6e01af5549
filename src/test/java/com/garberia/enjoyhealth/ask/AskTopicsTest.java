/*
 * Tests the ask topic flow. The topic grid is read from the local TopicDao tables and refreshed by
 * a GetTopics sync. Topic 8 leads to its sub-topics, and a sub-topic lists its questions in pages
 * of 30. The file also covers reaching the question list from the body composition help page, and
 * how the question list, detail and search screens react when the server is stopped.
 */
package com.garberia.enjoyhealth.ask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.dao.TopicDao;
import com.garberia.enjoyhealth.ask.dao.TopicSubDao;
import com.garberia.enjoyhealth.record.multisclalerecord.result.ResultInfoActivity;
import com.garberia.util.image.AskPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Topics: the grid from MX_Ask.db synced with GetTopics, sub-topics, questions of a sub-topic; no server. */
public class AskTopicsTest extends AskTestCase {

	@Test
	public void topicHomeShowsGridAndSyncs() throws Exception {
		AskMainActivity ask = openAsk();
		GridView grid = ask.findViewById(R.id.gridview);
		// The sync runs in the background, so the test polls until the grid has an adapter, synced
		// reads false and the topic JSON has been stored in AskPreferences.
		waitFor(() -> grid.getAdapter() != null && !AskMainActivity.synced
				&& !AskPreferences.getAskTopicJson(ask).isEmpty());
		// The grid holds 22 topics. Position 7 holds the topic named 高血压, the same one the
		// sub-topic test clicks and whose id 8 is queried below.
		assertEquals(22, grid.getAdapter().getCount());
		TextView name = grid.getAdapter().getView(7, null, grid).findViewById(R.id.listitem_ask_topic_name);
		assertEquals("高血压", name.getText().toString());
		// Once the update flag clears, the synced sub-topics are in TopicSubDao, and topic 8 has
		// two of them.
		waitFor(() -> !AskPreferences.isHasUpdateAskTopicJson(ask));
		Cursor subs = TopicSubDao.query(new String[] { "ParentId" }, new String[] { "8" });
		assertEquals(2, subs.getCount());

		ask.findViewById(R.id.my_activity_title_back_btn).performClick();
		Intent home = shadowOf(ask).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// getFlags is compared whole, so the intent back to Home must carry
		// FLAG_ACTIVITY_CLEAR_TOP and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
	}

	@Test
	public void failedSyncKeepsStoredTopics() throws Exception {
		// With the server stopped the sync fails, yet all 22 stored topics must remain.
		server.stop();
		openAsk();
		backgroundDone();
		assertEquals(22, TopicDao.queryAll().getCount());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void subTopicsThenQuestionsPageByPage() throws Exception {
		AskMainActivity ask = openAsk();
		GridView grid = ask.findViewById(R.id.gridview);
		waitFor(() -> grid.getAdapter() != null);
		grid.performItemClick(null, 7, 7);
		AskTopicSubActivity sub = next(ask, AskTopicSubActivity.class);
		ListView subs = sub.findViewById(R.id.ls_sub_list);
		assertEquals(2, subs.getAdapter().getCount());
		assertEquals("高血压用药", text(subs.getAdapter().getView(0, null, subs), R.id.listitem_ask_topic_sub_name));
		// The click listener is attached later than the adapter, so the test waits for it before
		// clicking.
		waitFor(() -> subs.getOnItemClickListener() != null);
		subs.performItemClick(null, 0, 0);

		AskQuestionActivity questions = next(sub, AskQuestionActivity.class);
		ListView list = questions.findViewById(R.id.lv);
		waitFor(() -> questions.questions.size() == 30);
		// A full first page of 30 keeps the load-more footer. Once the second page brings the
		// total to 32, the footer is gone.
		assertEquals(1, list.getFooterViewsCount());
		assertEquals("高血压需要终身服药吗？", text(list.getAdapter().getView(0, null, list), R.id.listitem_ask_question_list_item_title));
		list.findViewById(R.id.loadMoreButton).performClick();
		waitFor(() -> questions.questions.size() == 32);
		assertEquals(0, list.getFooterViewsCount());
		// The last question has no answer, so its content line shows the no-answer text.
		assertEquals("暂无回答", text(list.getAdapter().getView(31, null, list), R.id.listitem_ask_question_list_item_content));
	}

	@Test
	public void questionsFromBodyCompositionHelp() throws Exception {
		ResultInfoActivity help = Robolectric.buildActivity(ResultInfoActivity.class,
				new Intent().putExtra("position", 1)).setup().get();
		help.findViewById(R.id.result_Update_title).performClick();
		AskQuestionActivity questions = next(help, AskQuestionActivity.class);
		// topicId is static. The help page at position 1 sets it to 413, whose single question is
		// titled BMI.
		assertEquals(413, AskQuestionActivity.topicId);
		waitFor(() -> questions.questions.size() == 1);
		assertEquals("BMI", ((TextView) questions.findViewById(R.id.super_title_text)).getText().toString());
	}

	@Test
	public void unreachableServerShowsNoConnectionAndEmptySearch() throws Exception {
		server.stop();
		AskQuestionActivity questions = openQuestions();
		String noConnection = questions.getString(R.string.nodata_nonetworkconnections);
		// With the server down, the question list and the detail both show the no-connection text
		// in their empty view.
		waitFor(() -> noConnection.equals(text(questions.getWindow().getDecorView(), R.id.text)));

		AskInfoActivity info = openInfo(1, "高血压需要终身服药吗？", 0);
		waitFor(() -> noConnection.equals(text(info.getWindow().getDecorView(), R.id.text)));
		assertEquals(View.VISIBLE, info.findViewById(R.id.no_data).getVisibility());

		AskSearchActivity search = Robolectric.buildActivity(AskSearchActivity.class).setup().get();
		// The search screen is built directly here, so its input gets the focus by hand, as
		// openSearch does.
		shadowOf(search).setCurrentFocus(search.findViewById(R.id.input));
		((TextView) search.findViewById(R.id.input)).setText("血压");
		search.findViewById(R.id.search_btn).performClick();
		// resultEmptyView can still be null before the search ends, so the null check comes first.
		waitFor(() -> search.resultEmptyView != null && search.resultEmptyView.getVisibility() == View.VISIBLE);
		assertEquals(search.getString(R.string.textview_prompt_searchrecord),
				text(search.resultEmptyView, R.id.tv_empty));
	}
}
