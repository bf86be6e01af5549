/*
 * Shows two tabbed lists, one of favorite diagnoses and one of history questions, each filled page
 * by page by loader tasks passed to TaskExecutor. onCreate resets state through initAnimFromIntent
 * and registers a FavoriteDataHandler on the application Config. It then builds the two load-more
 * footers around that handler, looks up the views, selects the first tab and starts the first
 * favorites load. The static showFavorites and showHistory helpers take a loaded page, append it
 * to the current list, create or refresh the adapter and footer, and switch between each list and
 * its footer view. Page counts, load-more footers and the Config are static, so they are shared by
 * every instance of the activity.
 */
package com.garberia.enjoyhealth.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.adapter.QuestionListAdapter;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.enjoyhealth.setting.adapter.WordListAdapter;
import com.garberia.util.Config;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 * 
 */
public class SettingFavoriteActivity extends MyActivity {

	/**
	 * Total page counts per tab, read when the load-more footer state is updated.
	 */
	static int favoritePageCount = 0, historyPageCount = 0;

	static int historyCount, favoriteCount;

	private LinearLayout tabBar;

	private LinearLayout firstTab;
	
	private LinearLayout secondTab;

	private ImageView firstTabIcon;

	private TextView firstTabLabel;

	private ImageView secondTabIcon;

	private TextView secondTabLabel;

	ListView firstList;
	
	ListView secondList;

	/**
	 * Footer views shown in place of a list when that list has no items.
	 */
	LinearLayout firstListFooter;

	LinearLayout secondListFooter;

	private TextView firstTabTitle, secondTabTitle;

	private ImageView firstTabArrow, secondTabArrow;

	/**
	 * Each loaded page is appended here. Every tab click replaces both lists with new empty ones.
	 */
	List favorites;
	
	List history;

	QuestionListAdapter historyAdapter;

	WordListAdapter favoriteAdapter;
	
	/**
	 * Id of the last clicked tab, or -1 before any click.
	 */
	private int selectedTab = -1;

	/**
	 * Load-more footers built in onCreate. Because they are static, each new activity instance
	 * replaces them.
	 */
	static View historyEmptyView, favoriteEmptyView;

	/**
	 * Shows first and hides second. In this class it shows a list and hides its footer view.
	 */
	private static void hideSecondShowFirst(View first, View second) {
		second.setVisibility(View.GONE);
		first.setVisibility(View.VISIBLE);
	}

	/**
	 * The inverse of hideSecondShowFirst. Here it hides a list that has no items and shows its
	 * footer view in its place.
	 */
	public static void hideFirstShowSecond(View first, View second) {
		first.setVisibility(View.GONE);
		second.setVisibility(View.VISIBLE);
	
	}

	/**
	 * 选中第二个方法
	 */
	final void selectSecondTab() {
		// Switches the bar background, label colours and icons to the second-tab look, then shows
		// only the second list.
		tabBar.setBackgroundResource(R.drawable.bar4);
		firstTabLabel.setTextColor(Color.GRAY);
		secondTabLabel.setTextColor(Color.BLACK);
		firstTabIcon.setBackgroundResource(R.drawable.b_bianjibook);
		secondTabIcon.setBackgroundResource(R.drawable.b_doctor3);
		firstList.setVisibility(View.GONE);
		secondList.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Resets state through initAnimFromIntent before loading, so a tab switch starts again from
	 * page 1 with new empty lists instead of adding to the old data. An id other than the two tabs
	 * only records selectedTab and resets that state.
	 */
	public final void onTabClick(int id) {
		this.selectedTab = id;
		this.initAnimFromIntent();
		switch (id) {
		case R.id.favorite_first_tab:
			selectFirstTab();
			// Offset and limit are the list paging fields, so offset is 1 after the
			// reset.
			this.loadFavorites(this.listPageIndex, this.listPageSize);
			break;
		case R.id.favorite_second_tab:
			selectSecondTab();
			this.loadHistory(this.listPageIndex, this.listPageSize);
			break;
	
		default:
			break;
		}
	}

	/**
	 * 收藏页访问
	 */
	private void loadFavorites(int offset, int limit) {
		// Builds a loader for this activity with the requested offset and limit and hands it to
		// TaskExecutor.
		FavoriteDiagnoseLoader loader = new FavoriteDiagnoseLoader(this,
				offset, limit);
		TaskExecutor.execute(loader);
	}
	
	private void loadHistory(int offset, int limit) {
		FavoriteAskLoader loader = new FavoriteAskLoader(this,
				offset, limit);
		TaskExecutor.execute(loader);
	}

	/**
	 * Static entry points for code that holds only an activity reference and needs to reach the
	 * private load methods.
	 */
	static void requestFavorites(SettingFavoriteActivity activity, int offset, int limit) {
		activity.loadFavorites(offset, limit);
	}

	static void requestHistory(SettingFavoriteActivity activity, int offset, int limit) {
		activity.loadHistory(offset, limit);
	}

	/**
	 * 将加载到的数据加入第一个列表并刷新
	 */
	static void showFavorites(SettingFavoriteActivity activity, List list) {
		// The new page is appended to the current favorites list, so earlier pages stay until a
		// tab click replaces the list.
		activity.favorites.addAll(list);
		Context context = activity.context;
		WordListAdapter adapter = activity.favoriteAdapter;
		ListView listView = activity.firstList;
		List items = activity.favorites;
		View footer = favoriteEmptyView;
		int pageCount = favoritePageCount;
		// The footer state is derived from the tab's total page count and the current page index.
		int page = activity.listPageIndex;
		// The adapter and footer are created only once. Later calls must hand the adapter the
		// current list through setItems, because initAnimFromIntent may have replaced the list the
		// adapter was built with.
		if (adapter == null) {
			adapter = new WordListAdapter(context, items);
			ViewUtils.resetFooterAdapter(adapter, listView, footer);
			// The result of updateFooter is stored in the static WordListAdapter.highlightEnds
			// field on both paths.
			WordListAdapter.highlightEnds = ViewUtils.updateFooter(listView, footer, pageCount, page);
		} else {
			WordListAdapter.highlightEnds = ViewUtils.updateFooter(listView, footer, pageCount, page);
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
		activity.favoriteAdapter = adapter;
		// New listeners are attached after every page, each replacing the previous one.
		activity.firstList.setOnItemLongClickListener(new FavoriteLongClickListener(activity));
		activity.firstList.setOnItemClickListener(new FavoriteDiseaseItemClickListener(activity));
		// When there are items, the list shows and its footer hides, and the history footer is
		// hidden too. When there are none, the footer view replaces the list.
		if (hasItems(activity.favorites)) {
			hideSecondShowFirst(activity.firstList, activity.firstListFooter);
			activity.secondListFooter.setVisibility(View.GONE);
		} else {
			hideFirstShowSecond(activity.firstList, activity.firstListFooter);
		}
	}

	/**
	 * 将加载到的数据加入第二个列表并刷新
	 */
	static void showHistory(SettingFavoriteActivity activity, List list) {
		// Mirrors showFavorites for the history tab. The same rules apply to list replacement and
		// setItems.
		activity.history.addAll(list);
		Context context = activity.context;
		QuestionListAdapter adapter = activity.historyAdapter;
		ListView listView = activity.secondList;
		List items = activity.history;
		View footer = historyEmptyView;
		int pageCount = historyPageCount;
		int page = activity.listPageIndex;
		if (adapter == null) {
			adapter = new QuestionListAdapter(context, items);
			ViewUtils.resetFooterAdapter(adapter, listView, footer);
			QuestionListAdapter.loadMoreState = ViewUtils.updateFooter(listView, footer, pageCount, page);
		} else {
			// The result of updateFooter is stored in the static QuestionListAdapter.loadMoreState
			// field on both paths.
			QuestionListAdapter.loadMoreState = ViewUtils.updateFooter(listView, footer, pageCount, page);
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
		activity.historyAdapter = adapter;
		activity.secondList.setOnItemLongClickListener(new QuestionLongClickListener(activity));
		activity.secondList.setOnItemClickListener(new FavoriteAskItemClickListener(activity));
		// Same visibility rule with the roles swapped: a non-empty history list also hides the
		// favorites footer.
		if (hasItems(activity.history)) {
			hideSecondShowFirst(activity.secondList, activity.secondListFooter);
			activity.firstListFooter.setVisibility(View.GONE);
		} else {
			hideFirstShowSecond(activity.secondList, activity.secondListFooter);
		}
	}
	
	/**
	 * The application object cast to Config in initAnimFromIntent. onCreate registers the message
	 * handler on it.
	 */
	protected static Config config;

	Handler handler;

	/**
	 * Builds a confirmation dialog for removing favorite id. Yes goes to DeleteFavoriteListener
	 * and no goes to CancelDialogListener.
	 */
	public final MessageDialog buildFirstDialog(int id) {
		DialogBuilder dialogBuilder = new DialogBuilder(activity);
		dialogBuilder.setMessageRes(R.string.IDR_DIAGNOSE_FAVORITES_CONFIRM_CANCEL_MESSAGE);
		dialogBuilder.setPositiveButton(R.string.action_yes, new DeleteFavoriteListener(this, id));
		dialogBuilder.setNegativeButton(R.string.action_no,new CancelDialogListener(this));
		return dialogBuilder.build();
	}

	/**
	 * Same confirmation dialog for a history question. Yes goes to DeleteQuestionListener and no
	 * goes to CancelQuestionDialogListener.
	 */
	public final MessageDialog buildSecondDialog(int id) {
		DialogBuilder dialogBuilder = new DialogBuilder(activity);
		dialogBuilder.setMessageRes(R.string.IDR_DIAGNOSE_FAVORITES_CONFIRM_CANCEL_MESSAGE);
		dialogBuilder.setPositiveButton(R.string.action_yes, new DeleteQuestionListener(this, id));
		dialogBuilder.setNegativeButton(R.string.action_no, new CancelQuestionDialogListener(this));
		return dialogBuilder.build();
	}

	@Override
	protected final void initAnimFromIntent() {
		// Resets paging to page 1 and gives both tabs new empty lists. It is called from onCreate
		// and from every tab click.
		this.listPageIndex = 1;
		favorites = new ArrayList<>();
		history = new ArrayList<>();
		// The application context must be a Config, otherwise this cast throws ClassCastException.
		config = (Config) this.getApplicationContext();
	}

	@Override
	protected final void onPostInit() {
		// listview初始化
		firstList = (ListView) findViewById(R.id.favorite_page_first_list_include)
				.findViewById(R.id.setting_listview);
		// Both includes contain the same inner ids, so each view is looked up through its include
		// container to get the right copy.
		secondList = (ListView) findViewById(R.id.favorite_page_second_list_include)
				.findViewById(R.id.setting_listview);
		secondListFooter = (LinearLayout) findViewById(R.id.favorite_page_second_list_include)
				.findViewById(R.id.setting_listview_footer);
		firstListFooter = (LinearLayout) findViewById(R.id.favorite_page_first_list_include)
				.findViewById(R.id.setting_listview_footer);
		secondTabTitle = (TextView) findViewById(R.id.favorite_page_second_list_include)
				.findViewById(R.id.list_title);
		secondTabArrow = (ImageView) findViewById(R.id.favorite_page_second_list_include)
				.findViewById(R.id.list_arrow);
		firstTabTitle = (TextView) findViewById(R.id.favorite_page_first_list_include)
				.findViewById(R.id.list_title);
		firstTabArrow = (ImageView) findViewById(R.id.favorite_page_first_list_include)
				.findViewById(R.id.list_arrow);
		firstTabTitle.setText(R.string.favorite_first_tab_title);
		// 收藏tab
		tabBar = (LinearLayout) findViewById(R.id.favorite_footer_bar);
		firstTab = (LinearLayout) findViewById(R.id.favorite_first_tab);
		secondTab = (LinearLayout) findViewById(R.id.favorite_second_tab);
		firstTabIcon = (ImageView) findViewById(R.id.favorite_first_tab_icon);
		firstTabLabel = (TextView) findViewById(R.id.favorite_first_tab_label);
		secondTabIcon = (ImageView) findViewById(R.id.favorite_second_tab_icon);
		secondTabLabel = (TextView) findViewById(R.id.favorite_second_tab_label);
		// The second list's title copies the text of the second tab label.
		secondTabTitle.setText(secondTabLabel.getText());
		// Tab clicks go to listener objects that are built with this activity.
		secondTab.setOnClickListener(new RefreshClickListener(this));
		firstTab.setOnClickListener(new ReloadClickListener(this));
	
	}

	/**
	 * 选中首按钮方法
	 */
	public final void selectFirstTab() {
		tabBar.setBackgroundResource(R.drawable.bar1);
		firstTabLabel.setTextColor(Color.BLACK);
		secondTabLabel.setTextColor(Color.GRAY);
		firstTabIcon.setBackgroundResource(R.drawable.b_bianjibook2);
		secondTabIcon.setBackgroundResource(R.drawable.b_doctor2);
		secondList.setVisibility(View.GONE);
		firstList.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Null and empty lists both count as having no items.
	 */
	private static boolean hasItems(List items) {
		if (items == null || items.size() == 0) {
			return false;
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle data) {
		super.onCreate(data);
		this.setContentView(R.layout.favorite_page);
		this.initAnimFromIntent();
	
		ViewHelper.setTitleRes(activity, R.string.IDS_TUCAO_FEEDBACK_PAGE_TITLE_TEXT);
		ViewHelper.showBackButton(this).setOnClickListener(new FavoriteFinishListener(this));
		
		// The handler is created before the footers because createLoadMoreFooter receives it.
		this.handler = new FavoriteDataHandler(this);
		config.setMessageHandler(this.handler);

		favoriteEmptyView = ViewUtils.createLoadMoreFooter(
				this.context, this.handler,	new DiagnoseRefreshRunnable(this));
		historyEmptyView = ViewUtils.createLoadMoreFooter(
				this.context,this.handler, new QuestionRefreshRunnable(this));
		this.onPostInit(); // 显示组件
		// onPostInit must run first because selectFirstTab uses the views it looks up. The
		// favorites tab then loads from page 1, which initAnimFromIntent set.
		this.selectFirstTab();
		this.loadFavorites(this.listPageIndex, this.listPageSize); // 加载收藏数据列表
	}
}
