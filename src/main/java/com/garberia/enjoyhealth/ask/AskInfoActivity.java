/*
 * Shows one question with its answers in a paged list, titled by topic or by the list type it was
 * opened from. initAnimFromIntent reads the question, topic and list type, and starts
 * AskInfoLoadTask. onCreate builds the handler, the header and the load-more footer, then loadData
 * picks a network fetch or a cached read. Each fetched page is appended to the static dataList
 * through showAnswers. showAnswers also refreshes the favourite icon through queryLocalData, which
 * posts a cursor to infoHandler, and it saves the new page. dataList and totalCount are static, so
 * all instances share them, and initAnimFromIntent resets the list for each new screen.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.adapter.AnswerListAdapter;
import com.garberia.enjoyhealth.ask.dao.QuestionFavorDao;
import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.ViewHelper;
import com.garberia.util.TaskExecutor;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.ask.QuestionDTO;
import com.garberia.util.entity.ask.TopicSubDTO;
import com.garberia.util.net.JsonUtil;
import com.garberia.util.net.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AskInfoActivity extends MyActivity implements View.OnTouchListener 
{
	private int listType = 0;
	private String userId = null;
	ListView listView;
	private ImageButton favoriteButton;
	private ImageButton shareButton;
	private TextView titleView;
	private TextView contentView;
	View footerView;
	View headerView;	
	public static List dataList;
	AnswerListAdapter adapter;	
	private LinearLayout noDataLayout;
	private LinearLayout touchLayout;
	QuestionDTO question;
	Handler infoHandler;
	private TopicSubDTO topic;
	static int totalCount;
	int questionId;
	public String topicName;
	
	/**
	 * Returns null for null input or a non-zero error code. Otherwise it sets the static
	 * totalCount and pageCount from the "data" object and converts the array under key into beans
	 * of clazz.
	 */
	public static List parseList(String key, Class clazz,String json) {
		if(json == null)
			return null;
		JSONObject jo = JsonUtil.parseJsonObject(json);
		int error = JsonUtil.getErrorCode(jo);
		List list = null;
		if(error != 0)
			return null;
		JSONObject data = JsonUtil.getChildObject(jo, "data");		
		totalCount = JsonUtil.getTotalNumber(data);
		pageCount = ViewUtils.pageCount(totalCount, listPageSize);
		JSONArray array = JsonUtil.getJsonArray(data, key);
		list = JsonUtil.toBeanList(array, clazz);
		return list;
	}
	private void loadData(int questionId, int page, int pageSize)
	{
		// A connected device shows view state 3 and fetches from the network. Otherwise it shows
		// state 2 and reads cached answers, with the same page arguments either way.
		if(NetworkUtil.isNetworkConnected(context))
		{
			this.setNoDataOrGifView(3, null);
			TaskExecutor.execute(new AskInfoAnswersFetchTask(this, questionId, page, pageSize));
		}
		else
		{
			this.setNoDataOrGifView(2, null);
			TaskExecutor.execute(new AskInfoCachedAnswersTask(this, questionId, page, pageSize));
		}
	}
	static void requestData(AskInfoActivity activity, int questionId, int page, int pageSize)
	{
		activity.loadData(questionId, page, pageSize);
	}
	// Appends the fetched answers and binds or refreshes the list adapter.
	static void showAnswers(AskInfoActivity activity, List list)
	{
		// dataList is static and grows with every page, and only initAnimFromIntent replaces it.
		dataList.addAll(list);
		// The header is added once, so later pages do not add it again.
		if(activity.listView.getHeaderViewsCount() <= 0)
		{
			activity.listView.addHeaderView(activity.headerView);
		}
		AnswerListAdapter listAdapter = activity.adapter;
		// The first page creates the adapter and attaches it with the footer. Later pages only
		// update the footer state and refresh the existing adapter.
		if(listAdapter == null)
		{
			listAdapter = new AnswerListAdapter(activity.context, dataList);
			ViewUtils.resetFooterAdapter(listAdapter, activity.listView, activity.footerView);
			AnswerListAdapter.footerState = ViewUtils.updateFooter(activity.listView, activity.footerView, pageCount, activity.listPageIndex);
		} else
		{
			AnswerListAdapter.footerState = ViewUtils.updateFooter(activity.listView, activity.footerView, pageCount, activity.listPageIndex);
			listAdapter.setData(dataList);
			listAdapter.notifyDataSetChanged();
		}
		activity.adapter = listAdapter;
		QuestionFavorDao.getInstance(activity.context);
		activity.queryLocalData();
		// Only the newly fetched page is passed for saving, not the whole accumulated list.
		TaskExecutor.execute(new AnswerSaveTask(activity, list));
	}
	public final void updateFavoriteIcon(Message message)
	{
		// message.obj must hold a Cursor, and both branches close it after use.
		Cursor cursor  = (Cursor)message.obj;
		// An empty cursor, or a row marked deleted, means this member has not saved the question as
		// a favourite, so the plain icon is shown.
		if(!AskDatabaseHelper.hasRows(cursor) || AskDatabaseHelper.readBooleanColumn(cursor))
		{
			AskInfoActivity.this.favoriteButton.setImageResource(R.drawable.top_favorite);
			cursor.close();
		} else
		{
			AskInfoActivity.this.favoriteButton.setImageResource(R.drawable.right_top_favorite_2);
			cursor.close();
		}
	}
	@Override
	protected final void initAnimFromIntent()
	{
		// context is set first because the tasks and views below use it.
		context = this;
		Bundle bundle = getIntent().getExtras();
		question = (QuestionDTO)bundle.getSerializable("dto");
		topic = (TopicSubDTO) bundle.getSerializable("topicSub");
		listType = bundle.getInt("num");
		questionId = question.getId();
		TaskExecutor.execute(new AskInfoLoadTask(this));
		dataList = new ArrayList();
		// listPageIndex is passed as the first page number when loading answers.
		listPageIndex = 1;
	}
	@Override
	protected final void onPostInit()
	{
		noDataLayout = (LinearLayout) findViewById(R.id.ais_no_data);
		touchLayout = (LinearLayout) findViewById(R.id.ais_gif_layout);
		touchLayout.setOnTouchListener(this);
		listView = (ListView) findViewById(R.id.as_list);
		listView.setDivider(null);
	}
	public final void reloadData()
	{
		TaskExecutor.execute(new AskInfoLoadRunnable(this));
	}
	@Override
	public void finish()
	{
		config.setCurrentId(R.id.rb_favorite_ask);
		super.finish();
		overridePendingTransition(R.anim.base_slide_remain, R.anim.push_right_out);
	}
	public final void queryLocalData()
	{
		// When no member is logged in, userId stays null and the favourite query runs with a null
		// member id.
		if(AppSettings.isLoggedIn(context))
		{
			userId = String.valueOf(AppSettings.getMemberId(context));
		}
		Cursor cursor = QuestionFavorDao.queryByQuestionAndMember(this.questionId, this.userId);
		MessageSender.send(2, infoHandler, cursor);
	}
	/**
	 * Hides the no-data layout and switches to view state 2.
	 */
	public final void showNoData()
	{
		this.noDataLayout.setVisibility(View.GONE);
		setNoDataOrGifView(2, null);
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.as_view);
		initAnimFromIntent();
		infoHandler = new AskInfoHandler(this);
		// footerView and headerView are held per instance of this screen.
		footerView = ViewUtils.createLoadMoreFooter(context, infoHandler, new PageAdvanceTask(this));
		headerView = LayoutInflater.from(context).inflate(R.layout.activity_askinfo_data, null);
		titleView = (TextView) headerView.findViewById(R.id.dtn_title_tv);
		titleView.getPaint().setFakeBoldText(true);
		contentView = (TextView) headerView.findViewById(R.id.dtn_content_tv);
		titleView.setText(question.getTitle());
		if(DataCheckUtil.isEmpty(question.getContent()))
		{
			contentView.setVisibility(View.GONE);
		} else
		{
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(question.getContent());
		}
		if(topic != null)
		{
			topicName = topic.getName();
			ViewHelper.setTitleText(this, topicName);
		}
		// These checks run after the topic title, so list types 1, 2 and 3 replace the topic name
		// with a fixed title.
		if(listType == 1)
		{
			ViewHelper.setTitleRes(this, R.string.tss_text_title);
		}
		if(listType == 2)
		{
			ViewHelper.setTitleRes(this, R.string.fsl_tilte);
		}
		if(listType == 3)
		{
			ViewHelper.setTitleRes(this, R.string.sc_tilte);
		}
		ViewHelper.showBackButton(this).setOnClickListener(new FinishClickListener(this));
		favoriteButton = ViewHelper.showFirstImageButton(this, R.drawable.right_top_favorite_2);		
		favoriteButton.setOnClickListener(new LoginClickListener(this));
		shareButton = ViewHelper.showSecondImageButton(this, R.drawable.right_top_shareit);
		shareButton.setOnClickListener(new ShareClickListener(this));
		// listView is looked up here, before loadData, because showAnswers writes to it when
		// results arrive.
		onPostInit();
		this.loadData(questionId, listPageIndex, listPageSize);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{	
		// A press on the loading layout retries the current page only when connected. Returning
		// false lets the event continue to other handlers.
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				if(NetworkUtil.isNetworkConnected(context))
				{
					loadData(questionId, listPageIndex, listPageSize);
				}
				break;
		}
		return false;
	}
}
