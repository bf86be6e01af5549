/*
 * Lists the questions of one topic page by page. initAnimFromIntent picks the topic id either from
 * serialized topic extras or from baseId plus a position extra, and onCreate then creates the
 * handler, the load-more footer and the title before requesting the first page. loadQuestions
 * starts AskQuestionsFetchRunnable on TaskExecutor. parseList turns a JSON response into beans and
 * updates the shared totalCount and pageCount. appendQuestions adds each page to questions, and
 * touching the retry area requests the current page again.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.adapter.QuestionListAdapter;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.ask.TopicDTO;
import com.garberia.util.entity.ask.TopicSubDTO;
import com.garberia.util.net.JsonUtil;
import com.garberia.util.net.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class AskQuestionActivity extends MyActivity implements OnClickListener,
		OnTouchListener {

	private LinearLayout emptyLayout, retryLayout;
	public List questions;
	// Static, so a second instance replaces it; each screen loads by its own screenTopicId.
	static int topicId;
	int screenTopicId;
	private static int totalCount;
	public static String topicName;
	View footerView;
	QuestionListAdapter adapter;
	ListView listView;
	private int position;
	private int baseId = 412;
	TopicSubDTO subTopic;
	TopicDTO topic;
	Handler questionHandler;

	// Returns null when content is null or the error code is non-zero, and in those cases
	// totalCount and pageCount keep their previous values. Otherwise it reads the array named key
	// from the "data" object and derives pageCount from the total and listPageSize.
	public static List parseList(String key, Class clazz, String content) {
		List list = null;
		JSONObject json;
		if (content != null) {
			json = JsonUtil.parseJsonObject(content);
			if (JsonUtil.getErrorCode(json) == 0) {
				json = JsonUtil.getChildObject(json, "data");
				totalCount = JsonUtil.getTotalNumber(json);
				pageCount = ViewUtils.pageCount(totalCount, listPageSize);
				list = JsonUtil.toBeanList(JsonUtil.getJsonArray(json, key),
						clazz);
			}
		}
		return list;
	}

	// Offline, only view state 2 is set. Online, view state 3 is set and the fetch runs on
	// TaskExecutor, so this method returns before any questions arrive.
	void loadQuestions(int topicId, int page, int size) {
		if (!NetworkUtil.isNetworkConnected(activity)) {
			setNoDataOrGifView(2, null);
		} else {
			setNoDataOrGifView(3, null);
			TaskExecutor.execute(new AskQuestionsFetchRunnable(this, topicId,
					page, size));
		}
	}

	// The first call creates the adapter and attaches it together with the footer. Later calls
	// update the footer state and then refresh the same list. loadMoreState is a static field on
	// QuestionListAdapter and is also written by AskScanHistoryActivity.
	static void appendQuestions(AskQuestionActivity activity, List list) {
		activity.questions.addAll(list);
		QuestionListAdapter adapter = activity.adapter;
		if (adapter == null) {
			adapter = new QuestionListAdapter(activity.context,
					activity.questions);
			ViewUtils.resetFooterAdapter(adapter, activity.listView, activity.footerView);
			QuestionListAdapter.loadMoreState = ViewUtils.updateFooter(
					activity.listView, activity.footerView, pageCount, activity.listPageIndex);
		} else {
			QuestionListAdapter.loadMoreState = ViewUtils.updateFooter(
					activity.listView, activity.footerView, pageCount, activity.listPageIndex);
			adapter.setItems(activity.questions);
			adapter.notifyDataSetChanged();
		}
		activity.adapter = adapter;
	}

	@Override
	protected final void initAnimFromIntent() {
		// The activity itself serves as context for the adapter and footer created later.
		context = this;
		Intent it = getIntent();
		Bundle bundle = it.getExtras();
		questions = new ArrayList();
		// listPageIndex is also passed as the page number, so the first request asks for page 1.
		listPageIndex = 1;
		// A missing "position" extra gives -1, which selects the bundle branch, and that branch
		// then needs a "topicSub" extra.
		position = it.getIntExtra("position", -1);
		if (position == -1) {// topic and sub-topic passed as extras
			topic = (TopicDTO) bundle.getSerializable("topic");
			subTopic = (TopicSubDTO) bundle.getSerializable("topicSub");
			topicId = subTopic.getId();
			topicName = subTopic.getName();
		} else {// topic id derived from the position offset
			// Example: position 3 gives topic id 412 + 3 = 415.
			topicId = baseId + position;
			topicName = it.getStringExtra("name");
		}
		screenTopicId = topicId;
	}

	@Override
	protected final void onPostInit() {
		listView = (ListView) findViewById(R.id.lv);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_lv);
		retryLayout = (LinearLayout) findViewById(R.id.ll_tv_prompt);
		retryLayout.setOnTouchListener(this);
		listView.setOnItemClickListener(new AskQuestionItemClickListener(this));
	}

	// Hides the empty layout and sets view state 2.
	public final void hideEmptyLayout() {
		emptyLayout.setVisibility(View.GONE);
		setNoDataOrGifView(2, null);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_question_list);
		// Must run before the title and the first load, which read topicName and topicId set here.
		initAnimFromIntent();
		// The handler is created before the footer, which receives it.
		questionHandler = new AskQuestionHandler(this);
		footerView = ViewUtils.createLoadMoreFooter(context, questionHandler,
				new AskQuestionCountRunnable(this));

		ViewHelper.setTitleText(this, topicName);

		ViewHelper.showBackButton(this).setOnClickListener(
				new AskQuestionFinishListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.title_enjoy)
				.setOnClickListener(new AskQuestionRefreshListener(this));
		onPostInit();
		// topicId and screenTopicId are still equal at this point, so the first page is loaded for
		// this screen's own topic.
		loadQuestions(topicId, listPageIndex, listPageSize);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN reloads the current page, and only when online. Returning false leaves
		// the touch unconsumed.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (NetworkUtil.isNetworkConnected(activity)) {
				loadQuestions(screenTopicId, listPageIndex, listPageSize);
			}
			break;
		}
		return false;
	}
}
