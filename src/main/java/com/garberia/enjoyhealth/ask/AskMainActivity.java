/*
 * Shows the ask home screen: a grid of topics from the local topic store, an ask-a-doctor button,
 * a search entry and a history button. onCreate looks up the views through onPostInit and creates
 * mainHandler, then initAnimFromIntent reads every stored topic into topics and posts that list to
 * mainHandler with code 5. When the device is online and synced is false, it also starts
 * AskMainRefreshRunnable on TaskExecutor. syncTopics rewrites the stored topics and sub-topics
 * only while the pending-update preference is set, and initTopicGrid computes the cell width for
 * the grid adapter.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.adapter.TopicGridAdapter;
import com.garberia.enjoyhealth.ask.dao.TopicDao;
import com.garberia.enjoyhealth.ask.dao.TopicSubDao;
import com.garberia.enjoyhealth.ask.topics.TopicLoader;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.DateUtil;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.MessageDialog;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.ask.TopicDTO;
import com.garberia.util.entity.ask.TopicSubDTO;
import com.garberia.util.image.AskPreferences;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class AskMainActivity extends MyActivity {

	// Checked together with network state before a refresh is started, so no refresh runs while it
	// is true.
	public static boolean synced = false;
	Handler mainHandler;

	// Holds 22 icons; categoryNames below also has 22 entries, so both arrays can be read with the
	// same index.
	public static int[] categoryIcons = {
			R.drawable.ask_topic_01, R.drawable.ask_topic_02,
			R.drawable.ask_topic_03, R.drawable.ask_topic_04,
			R.drawable.ask_topic_05, R.drawable.ask_topic_06,
			R.drawable.ask_topic_07, R.drawable.ask_topic_08,
			R.drawable.ask_topic_09, R.drawable.ask_topic_10,
			R.drawable.ask_topic_11, R.drawable.ask_topic_12,
			R.drawable.ask_topic_13,
			R.drawable.ask_topic_14, R.drawable.ask_topic_15,
			R.drawable.ask_topic_16, R.drawable.ask_topic_17,
			R.drawable.ask_topic_18,
			R.drawable.ask_topic_19, R.drawable.ask_topic_20,
			R.drawable.ask_topic_21, R.drawable.ask_topic_22 };

	public static String[] categoryNames = {
			"\u4e24\u6027\u5065\u5eb7",
			"\u6210\u5e74\u7537\u6027",
			"\u6210\u5e74\u5973\u6027",
			"\u513f\u7ae5",
			"\u9752\u5c11\u5e74",
			"\u8001\u5e74",
			"\u80a5\u80d6",
			"\u9ad8\u8840\u538b",
			"\u7cd6\u5c3f\u75c5",
			"\u8111\u4e2d\u98ce",
			"\u51a0\u5fc3\u75c5",
			"\u80ba\u764c",
			"\u4e73\u817a\u764c",
			"\u80a0\u764c",
			"\u809d\u708e",
			"\u6162\u6027\u652f\u6c14\u7ba1\u708e",
			"\u80ba\u6c14\u80bf",
			"\u652f\u6c14\u7ba1\u54ee\u5598",
			"\u9888\u690e\u75c5",
			"\u8170\u817f\u75db",
			"\u9aa8\u8d28\u758f\u677e",
			"\u75db\u98ce" };

	TopicGridAdapter topicAdapter;
	public List topics;
	TopicDao topicDao;
	TopicSubDao subTopicDao;
	GridView topicGrid;
	private LinearLayout scanLayout;

	// Sizes the grid items from the screen width in dp and attaches the adapter.
	static void initTopicGrid(AskMainActivity activity) {
		// Converts pixels to dp with rounding and then subtracts a 10 dp margin. For example, 1080
		// px at density 3 gives 360.5, which truncates to 360 and becomes 350 after the margin.
		// That gives columns = 345 / 105 = 3 and itemWidth = (350 - 10 - 2 * 5) / 3 = 110.
		int width = (int) (activity.getResources().getDisplayMetrics().widthPixels
				/ activity.context.getResources().getDisplayMetrics().density + 0.5F) - 10;
		int columns = (width - 5) / 105;
		int itemWidth = (width - 10 - (columns - 1) * 5) / columns;
		activity.topicAdapter = new TopicGridAdapter(activity.context,
				activity.topics, itemWidth);
		activity.topicGrid.setAdapter(activity.topicAdapter);
	}

	// Builds an OK/Cancel dialog with the buy-service message and hands both buttons to listeners
	// that keep this activity.
	static MessageDialog createConfirmDialog(AskMainActivity activity) {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setMessageRes(R.string.ask_main_buy_service);
		builder.setPositiveButton(R.string.btn_ok,
				new AskMainVipDialogListener(activity));
		builder.setNegativeButton(R.string.btn_cancel,
				new AskMainCancelDialogListener(activity));
		return builder.build();
	}

	// Fetches the topic list and, if an update is pending, replaces the stored
	// topics and sub-topics with it.
	static void syncTopics(AskMainActivity activity) {
		// subTopicDao is assigned only here, while topicDao must already have been set by
		// initAnimFromIntent.
		activity.subTopicDao = TopicSubDao.getInstance(activity.context);
		List list;
		try {
			// If loading fails, the method returns before any table is touched, so the stored
			// topics stay as they were.
			list = TopicLoader.loadTopics(activity.context);
		} catch (Exception e) {
			list = new ArrayList();
			e.printStackTrace();
			return;
		}
		// Without the pending-update flag, the loaded list is discarded and nothing is written.
		if (AskPreferences.isHasUpdateAskTopicJson(activity.context)) {
			// Clears each table before inserting, so the stored rows match the loaded list instead
			// of adding to it.
			activity.topicDao.clear();
			for (TopicDTO dto : (List<TopicDTO>) list) {
				activity.topicDao.insert(dto);
			}
			activity.subTopicDao.clear();
			for (TopicDTO dto : (List<TopicDTO>) list) {
				for (TopicSubDTO sub : (List<TopicSubDTO>) dto.getSub()) {
					// Each sub-topic gets the id of the topic that contains it before it is
					// stored, which links sub-topic rows to their topic.
					sub.setParentId(dto.getId());
					activity.subTopicDao.insert(sub);
				}
			}
			// The flag is cleared only after both tables are rewritten, so an exception during the
			// inserts leaves it set.
			AskPreferences.setHasUpdateAskTopicJson(activity.context, false);
		}
	}

	@Override
	protected final void initAnimFromIntent() {
		topicDao = TopicDao.getInstance(context);
		Cursor res = topicDao.queryAll();
		topics = new ArrayList();
		TopicDTO tp = null;
		// Drains the whole cursor into topics and then closes it.
		while (res.moveToNext()) {
			tp = topicDao.toTopic(res);
			topics.add(tp);
		}
		res.close();
		// Posts the locally stored topics before any network refresh. mainHandler must already exist,
		// so onCreate creates it first.
		MessageSender.send(5, mainHandler, topics);
		// With no network, or after synced is set, only the locally stored topics are shown.
		if (NetworkUtil.isNetworkConnected(context) && !synced) {
			TaskExecutor.execute(new AskMainRefreshRunnable(this));
		}
	}

	@Override
	protected final void onPostInit() {
		// topicGrid must be found here before initTopicGrid can set its adapter.
		Button askBtn = (Button) findViewById(R.id.ask_main_button);
		askBtn.setOnClickListener(new AskMainAskDoctorListener(this));

		topicGrid = (GridView) findViewById(R.id.gridview);
		topicGrid.setOnItemClickListener(new AskMainTopicClickListener(this));

		scanLayout = (LinearLayout) findViewById(R.id.ll_search);
		scanLayout.setOnClickListener(new AskMainSearchClickListener(this));
	}

	// Returns true only when the current time is before the parsed expiry date. A null date
	// returns false with no side effects. When the date has passed, the stored expire days are
	// reset to -1 and the expire date to null before returning false.
	public final boolean isWithinValidPeriod(String expireDateStr) {
		if (expireDateStr != null) {
			Calendar calendarSystem = Calendar.getInstance();
			Date expireDate = DateUtil.parseDate(expireDateStr);
			if (calendarSystem.getTime().before(expireDate)) {
				return true;
			} else {
				AppSettings.setAskExpireDays(context, -1);
				AppSettings.setAskExpireDate(context, null);
				return false;
			}
		}
		return false;
	}

	@Override
	public void finish() {
		Intent intent = new Intent(activity, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_main);
		// Runs before initAnimFromIntent, so the grid and button listeners exist before any topics
		// are posted.
		onPostInit();
		mainHandler = new AskMainHandler(this);

		ViewHelper.setTitleRes(this, R.string.title_tv_ask);
		ImageButton backImg = ViewHelper.showBackButton(this);
		ImageButton histImg = ViewHelper
				.showFirstImageButton(this, R.drawable.title_history);

		backImg.setOnClickListener(new AskMainFinishListener(this));
		histImg.setOnClickListener(new AskMainScanHistoryListener(this));

		initAnimFromIntent();

		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the analytics session for this screen; onResume starts it again.
		MobclickAgent.onPause(AskMainActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(AskMainActivity.this);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", "ask");
		// Records a "Home" analytics event tagged with name "ask" each time the screen resumes.
		MobclickAgent.onEvent(context, "Home", map);
	}
}
