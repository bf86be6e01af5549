/*
 * Searches diseases by keyword over the network and shows paged results, together with a list of
 * past searches read from the local database. onCreate reads the search-history table ordered by
 * UpdatedDate into results, creates the handler and the load-more footer, and then onPostInit
 * binds the history list and its listeners. A search hides the history, resets items and
 * pageIndex, and runs FetchDiseasesByNameTask on TaskExecutor when a network is connected.
 * parseResult turns a JSON reply into a list and sets pageCount from total_number, and showResults
 * appends each page to items and refreshes the adapter.
 */
package com.garberia.enjoyhealth.diagnose;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.adapter.DiseaseListAdapter;
import com.garberia.enjoyhealth.diagnose.db.DiseaseJsonParser;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.enjoyhealth.diagnose.util.KeyboardUtils;
import com.garberia.enjoyhealth.diagnose.util.ListUtils;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.TaskExecutor;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.image.AskPreferences;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.LoadingDialogHelper;
import com.garberia.util.dialog.MessageDialog;
import com.garberia.util.entity.diagnose.CommonListItem;
import com.garberia.util.entity.diagnose.Disease;
import com.garberia.util.net.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MXSearchActivity extends MyActivity {

	private ImageView searchIcon;
	EditText searchInput;
	private Button clearButton;
	
	ListView historyList;
	LinearLayout noResultLayout;
	ListView resultList;
	/**
	 * Set from total_number in parseResult, and left unchanged when a reply lacks that field.
	 */
	int pageCount;
	String pendingKeyword;
	String lastKeyword;
	private int totalNumber;
	DiseaseListAdapter adapter;
	// 参数
	int pageIndex  = AskPreferences.FIRST_PAGE;
	int pageSize  = AskPreferences.PAGE_SIZE;
	
	TextWatcher textWatcher;
	
	LinearLayout resultEmptyLayout;
	
	private LinearLayout titleLayout;
	private View resultPanel;
	private View historyPanel;
	private LinearLayout loadingLayout;
	LinearLayout resultLayout;
	LinearLayout historyEmptyLayout;
	List<CommonListItem> results;// 从数据库查询出来的集合
	List<Disease> items;// 从网络访问到的数据
	
	private TextView emptyText;
	private ImageView emptyIcon;
	
	Button clearHistoryButton;
	Dialog dialog;
	
	View footerView;
	Handler searchHandler;
		String  keyword;

		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mx_search);
		searchInput = (EditText) findViewById(R.id.searchInput);
		

		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		textWatcher = new SearchTextWatcher(this);
		searchInput.addTextChangedListener(textWatcher);
		searchIcon = (ImageView) findViewById(R.id.diagnose_clear_text);
		searchIcon.setOnTouchListener(new ClearTextTouchListener(this));
		
		clearButton = (Button) findViewById(R.id.diagnose_search_idd);
		clearButton.setOnClickListener(new SearchButtonClickListener(this));

		//加载数据
	
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingLayout.setVisibility(View.VISIBLE);
		
		// The returned instance is discarded; the tables are then read and changed through static
		// methods.
		DiagnoseDao.getInstance(activity);
		Cursor cursor = DiagnoseDao.queryTableOrdered("MX_Diagnose_History_Search",
				"UpdatedDate", true);
		// readHistory also assigns results itself, so this stores the same list.
		results = readHistory(cursor);
		searchHandler = new SearchResultHandler(this);
		
		// searchHandler must be created before the load-more footer that receives it.
		footerView = ViewUtils.createLoadMoreFooter(context, searchHandler,
				new SearchUpdateRunnable(this));
		
		
		onPostInit();
				
	}
	
	@Override
	protected final void onPostInit() {
		super.onPostInit();
		noResultLayout = (LinearLayout) findViewById(R.id.diagnose_search_ll_idd);
		resultLayout = (LinearLayout) findViewById(R.id.diagnose_anim_fl_id);
		titleLayout = (LinearLayout) findViewById(R.id.diagnose_second_page_id);
		resultPanel = findViewById(R.id.result_panel);
		resultList = (ListView) resultPanel.findViewById(R.id.listView);
		historyPanel = findViewById(R.id.result_panel_history);
		historyList = (ListView) historyPanel.findViewById(R.id.listView);
		clearHistoryButton = (Button) findViewById(R.id.clearHistoryButton);
		ListUtils.bindAdapter(this, historyList, results);
		

		ViewUtils.setListViewHeightToContent(historyList);//设置ListView自适应
		
		//设置显示隐藏view
		if (results.size() > 0) {
			clearHistoryButton.setVisibility(View.VISIBLE);
		} else {
			updateEmptyState();
			historyList.setVisibility(View.GONE);
		}
		clearHistoryButton
				.setOnClickListener(new SearchHistoryToggleListener(this));

		// 历史点击事件
		historyList.setOnItemClickListener(new SearchSuggestionClickListener(
				this));
		
		historyList.setOnItemLongClickListener(new SearchHistoryLongClickListener(this));
		
	}

	/**
	 * Looks up the history panel's empty views on every call and sets their text. When entries
	 * exist it shows the clear button; when there are none it does not hide that button, so
	 * clearHistory hides it itself.
	 */
	public final void updateEmptyState() {
		historyEmptyLayout = (LinearLayout) historyPanel.findViewById(R.id.emptyIcon);
		emptyText = (TextView) historyPanel.findViewById(R.id.emptyText);
		emptyIcon = (ImageView) historyPanel.findViewById(R.id.emptyImg);
		emptyText.setText(R.string.diagnose_prompt_latelysearch_tv);
		if (results.size() == 0 ) {
			noResultLayout.setVisibility(View.VISIBLE);
			historyEmptyLayout.setVisibility(View.VISIBLE);
		} else {
			clearHistoryButton.setVisibility(View.VISIBLE);
			historyEmptyLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * items is replaced and the page reset before each new search, so showResults only accumulates
	 * pages of the current keyword.
	 */
	void searchStart(){
		noResultLayout.setVisibility(View.GONE);
		historyList.setVisibility(View.GONE);
		// The raw input text is used without any check, so an empty keyword is still searched.
		keyword = getKeyword();
		items = new ArrayList();
		// A new search starts again at the first page.
		pageIndex = AskPreferences.FIRST_PAGE;
		// Each layout stays null until the matching updateEmptyState overload has run once, hence
		// the checks.
		if (historyEmptyLayout != null) {
			historyEmptyLayout.setVisibility(View.GONE);
		}
		if (resultEmptyLayout != null) {
			resultEmptyLayout.setVisibility(View.GONE);
		}
		search(keyword, pageSize, pageIndex);
	}

	void showNoResultLayout() {
		noResultLayout.setVisibility(View.VISIBLE);
		resultLayout.setVisibility(View.GONE);
	}

	/**
	 * A null list means no parsed data: it shows the no-data empty state and leaves items
	 * untouched. Otherwise the page is appended to items, which searchStart must already have
	 * created. For example, a second page of 10 after a first page of 10 leaves 20 items.
	 */
	void showResults(List list) {
		if (list == null) {
			updateEmptyState(R.string.diagnose_prompt_searchrecord_tv, R.drawable.icon_nodata);
		} else {
			items.addAll(list);
			Context ctx = context;
			DiseaseListAdapter listAdapter = adapter;
			// The adapter is created once per screen. Later calls, including the first page of a
			// new search, reuse it with the current items. Either path stores the footer state in
			// the static DiseaseListAdapter.enabled.
			if (listAdapter == null) {
				listAdapter = new DiseaseListAdapter(ctx, items);
				ViewUtils.resetFooterAdapter(listAdapter, resultList, footerView);
				DiseaseListAdapter.enabled = ViewUtils.updateFooter(resultList,
						footerView, pageCount, pageIndex);
			} else {
				DiseaseListAdapter.enabled = ViewUtils.updateFooter(resultList,
						footerView, pageCount, pageIndex);
				listAdapter.setDiseases(items);
				listAdapter.notifyDataSetChanged();
			}
			adapter = listAdapter;
			ViewUtils.setListViewHeightToContent(resultList);
			adapter.notifyDataSetChanged();
			// The click listener is reattached on every page.
			resultList.setOnItemClickListener(new SearchResultClickListener(this));
			resultLayout.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.VISIBLE);
		}
	}

	void showClearHistoryDialog() {
		DialogBuilder builder = new DialogBuilder(context);
		builder.setMessage(context.getResources().getString(R.string.diagnose_empty_search_history_dialog_title));
		builder.setPositiveButton(context.getString(R.string.btn_ok),
				new ClearSearchHistoryListener(this));
		builder.setNegativeButton(getString(R.string.btn_cancel),
				new DismissSearchDialogListener(this));
		dialog = builder.build();
		dialog.show();
	}

	/**
	 * items must already exist. When it is empty, the result layout and the empty view are shown
	 * and the list is hidden. When items remain, only the empty view is hidden, so a failure on a
	 * later page keeps the earlier results on screen.
	 */
	public final void updateEmptyState(int textId, int imgId) {
		resultEmptyLayout = (LinearLayout) resultPanel.findViewById(R.id.emptyIcon);
		emptyText = (TextView) resultPanel.findViewById(R.id.emptyText);
		emptyIcon = (ImageView) resultPanel.findViewById(R.id.emptyImg);
		emptyIcon.setBackgroundResource(imgId);
		emptyText.setText(textId);
		if (items.size() == 0 ) {
			resultLayout.setVisibility(View.VISIBLE);
			resultEmptyLayout.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
		} else {
			resultEmptyLayout.setVisibility(View.GONE);
		}
	}
	@Override
	public void finish(){
		super.finish();
		overridePendingTransition(R.anim.push_down_out, R.anim.hold);
	}
	public final void clearHistory() {
		DiagnoseDao.getInstance(activity);
		// Clears the stored table first, then the in-memory results and the views.
		DiagnoseDao.deleteById("MX_Diagnose_History_Search", true,0);
		results.clear();
		updateEmptyState();
		historyList.setVisibility(View.GONE);
		clearHistoryButton.setVisibility(View.GONE);
	}

	

	/**
	 * Reads _id and Word from each row into a CommonListItem, then closes the cursor. It replaces
	 * the results field as well as returning it, and a null cursor yields an empty list.
	 * getColumnIndexOrThrow throws if either column is missing.
	 */
	public final List readHistory(Cursor cursor) {
		results = new ArrayList();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				CommonListItem item = new CommonListItem();
				item.set_id(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
				item.setItemWord(cursor.getString(cursor
						.getColumnIndexOrThrow("Word")));
				results.add(item);
			}
			cursor.close();
		}
		return results;
	}

	public final String getKeyword() {
		return searchInput.getText().toString();
	}
	
	/**
	 * JSONObject.get throws when ret, msg or err_code is absent, and the empty catch swallows
	 * that, so such a reply, or an unparsable one, returns null. A reply without data also returns
	 * null. If an exception happens after parseDiseases, the list already parsed is still
	 * returned.
	 */
	public final List parseResult(String result) {
		List items = null;
		try {
			JSONObject json = new JSONObject(result);
			json.get("ret");
			json.get("msg");
			json.get("err_code");
			if (json.has("data")) {
				JSONObject s = json.getJSONObject("data");
				items = DiseaseJsonParser.parseDiseases(s);
				if (s.has("total_number")) {
					totalNumber = s.getInt("total_number");
					pageCount = ViewUtils.pageCount(totalNumber,
							pageSize);
				}
			}
		} catch (Exception e) {
		}
		return items;
	}
	
	/**
	 * Hides the keyboard first. Offline, it shows the no-result empty state instead of fetching,
	 * and no loading dialog appears.
	 */
	void search(String keyword,int pageSize,int pageIndex){
		KeyboardUtils.hideKeyboard(activity);
		if(NetworkUtil.isNetworkConnected(activity)){
			LoadingDialogHelper.showLoading(this, R.string.mx_loading);
			TaskExecutor.execute(new FetchDiseasesByNameTask(this, keyword, pageSize, pageIndex));
		} else{
			updateEmptyState(R.string.mx_search_no_result, R.drawable.mx_empty_search);
		}
	}
	
	/**
	 * Unlike showClearHistoryDialog, this returns the dialog unshown and does not store it in
	 * dialog, so the caller must show it. The index goes to the confirm listener.
	 */
	public final MessageDialog createDeleteDialog(int index) {
		DialogBuilder dialogBuilder = new DialogBuilder(activity);
		dialogBuilder.setMessageRes(R.string.mx_delete_history_search);
		dialogBuilder.setPositiveButton(R.string.btn_ok,
				new DeleteHistoryItemListener(this, index));
		dialogBuilder.setNegativeButton(R.string.btn_cancel,
				new CancelDialogListener(this));
		return dialogBuilder.build();
	}
}
