/*
 * Shows two lists on the history screen. historyList with DocHistoryAdapter is filled through
 * loadRemoteRecords and showRecords. resultList with QuestionListAdapter is filled page by page
 * through loadRecords and appendRecords. onCreate runs initAnimFromIntent, creates both handlers,
 * binds the views and radio buttons, and builds one load-more footer for each list with its own
 * handler and task. It then calls onPostInit to request the first remote page. finish goes back to
 * AskMainActivity.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.adapter.DocHistoryAdapter;
import com.garberia.enjoyhealth.ask.adapter.QuestionListAdapter;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.ViewIds;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.MessageDialog;
import com.garberia.util.net.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class AskScanHistoryActivity extends MyActivity {

	List avatarFileNames = new ArrayList();
	List avatarUrls = new ArrayList();
	List records;
	int loadCount = 0;
	/**
	 * Together with pageSize, this gives the first remote request, page 1 of 10, made from
	 * onPostInit.
	 */
	int pageNumber = 1;
	int pageSize = 10;
	List pendingRecords;
	int totalCount;
	DocHistoryAdapter historyAdapter;
	QuestionListAdapter resultAdapter;
	ListView resultList;
	ListView historyList;
	LinearLayout listLayout;
	LinearLayout emptyLayout;
	Handler cursorHandler;
	TextView loadingText;
	LinearLayout loadingLayout;
	View footerView;
	/**
	 * Held per instance of this screen.
	 */
	View resultListFooter;
	Handler remoteResultHandler;
	LinearLayout headerLayout;
	static int historyCount;

	/**
	 * The load runs on TaskExecutor with page before size, the opposite order from
	 * loadRemoteRecords.
	 */
	void loadRecords(int page, int size) {
		TaskExecutor.execute(new AskScanHistoryCursorLoadTask(this, page,
				size));
	}

	/**
	 * Starts an empty list at page 1. resultAdapter keeps the old list until the next
	 * appendRecords call passes the new one to setItems.
	 */
	void resetList() {
		records = new ArrayList();
		listPageIndex = 1;
	}

	static void appendRecords(AskScanHistoryActivity activity, List list) {
		activity.records.addAll(list);
		// The empty view follows the accumulated total, not the latest page, so an empty later
		// page keeps earlier rows shown.
		if (activity.records.size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.emptyLayout.setVisibility(View.GONE);
		}
		QuestionListAdapter adapter = activity.resultAdapter;
		// The first call creates the adapter and attaches it with resultListFooter. Later calls
		// update the footer state and refresh the list.
		if (adapter == null) {
			adapter = new QuestionListAdapter(activity.context, activity.records);
			ViewUtils.resetFooterAdapter(adapter, activity.resultList, activity.resultListFooter);
			QuestionListAdapter.loadMoreState = ViewUtils.updateFooter(
					activity.resultList, activity.resultListFooter, pageCount,
					activity.listPageIndex);
		} else {
			QuestionListAdapter.loadMoreState = ViewUtils.updateFooter(
					activity.resultList, activity.resultListFooter, pageCount,
					activity.listPageIndex);
			adapter.setItems(activity.records);
			adapter.notifyDataSetChanged();
		}
		activity.resultAdapter = adapter;
		// Both item listeners are set again on every call.
		activity.resultList
				.setOnItemClickListener(new AskScanHistoryInfoClickListener(
						activity));
		activity.resultList
				.setOnItemLongClickListener(new AskScanHistoryItemLongClickListener(
						activity));
	}

	/**
	 * Needs a prior loadRemoteRecords with pageNumber above 1, which is the only place loadingLayout
	 * and loadingText are looked up.
	 */
	static void showMoreText(AskScanHistoryActivity activity) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.loadingText.setVisibility(View.VISIBLE);
	}

	/**
	 * recordId is passed unchanged to the confirm listener.
	 */
	public final MessageDialog createDeleteDialog(int recordId) {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setMessageRes(R.string.diagnose_isdelete);
		builder.setPositiveButton(R.string.btn_ok,
				new AskScanHistoryDeleteConfirmListener(this, recordId));
		builder.setNegativeButton(R.string.btn_cancel,
				new AskScanHistoryDialogCancelListener(this));
		return builder.build();
	}

	@Override
	protected final void bindViews() {
		// Runs after the parent binding; the history container and list start out visible.
		super.bindViews();
		headerLayout = (LinearLayout) findViewById(R.id.look_history_list);
		listLayout = (LinearLayout) findViewById(R.id.ask_history_list);
		resultList = (ListView) findViewById(R.id.lv);
		emptyLayout = (LinearLayout) findViewById(R.id.tv_no_record_ask);
		historyList = (ListView) findViewById(R.id.ask_history);
		listLayout.setVisibility(View.VISIBLE);
		historyList.setVisibility(View.VISIBLE);
	}

	protected final void loadRemoteRecords(int pageSize, int pageNumber) {
		if (NetworkUtil.isNetworkConnected(activity)) {
			// The first page uses the full-screen view state 3. Later pages show the footer
			// spinner and hide the load-more text, which showMoreText reverses.
			if (pageNumber == 1) {
				setNoDataOrGifView(3, null);
			} else {
				loadingLayout = (LinearLayout) findViewById(R.id.load_more_now_loading);
				loadingText = (TextView) findViewById(R.id.loadMoreButton);

				loadingLayout.setVisibility(View.VISIBLE);
				loadingText.setVisibility(View.GONE);
			}
			TaskExecutor.execute(new AskScanHistoryLoadTask(this, pageSize,
					pageNumber));
		} else {
			// Offline, the history list is hidden and view state 2 is shown.
			historyList.setVisibility(View.GONE);
			setNoDataOrGifView(2, null);
		}
	}

	protected final void showRecords(List records) {
		// Only the first call uses records, for both the adapter and the click listener. Later
		// calls just notify, so new rows must be added to that first list.
		if (historyAdapter == null) {
			historyAdapter = new DocHistoryAdapter(this, records);
			historyList.setAdapter(historyAdapter);
			historyList
					.setOnItemClickListener(new AskScanHistoryDetailsClickListener(
							this, records));
		} else {
			historyAdapter.notifyDataSetChanged();
		}
	}

	protected final void downloadAvatars(List avatarUrls, List avatarFileNames) {
		TaskExecutor.execute(new AskScanHistoryImageTask(this, avatarUrls,
				avatarFileNames));
	}

	@Override
	protected final void initAnimFromIntent() {
		// Must run before any page is appended, because appendRecords adds to records.
		records = new ArrayList();
		listPageIndex = 1;
		pendingRecords = new ArrayList();
	}

	@Override
	protected final void onPostInit() {
		loadRemoteRecords(pageSize, pageNumber);
	}

	public final void showLoadFailure() {
		historyList.setVisibility(View.GONE);
		// Hides the history list and shows view state 1 with the no-history message.
		setNoDataOrGifView(1, getString(R.string.ask_no_history));
	}

	@Override
	public void finish() {
		// AskMainActivity is started before this screen finishes, using the same slide animation
		// as the other ask screens.
		Intent it = new Intent(activity, AskMainActivity.class);
		startActivity(it);
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_scan_history);
		initAnimFromIntent();
		// Both handlers are created before the footers below, which receive them.
		cursorHandler = new AskScanHistoryCursorHandler(this);
		remoteResultHandler = new AskScanHistoryResultHandler(this);
		bindViews();

		ImageButton backButton = ViewHelper.showBackButton(this);
		backButton.setOnClickListener(new AskScanHistoryCloseListener(this));

		RadioGroup radioGroup = (RadioGroup) activity
				.findViewById(ViewIds.radioGroup);
		radioGroup.setVisibility(View.VISIBLE);
		Button leftButton = ViewHelper.showLeftRadio(activity, R.string.ask_history);
		leftButton.setOnClickListener(new AskScanHistoryShowSearchListener(
				this));
		Button rightButton = ViewHelper.showRightRadio(activity, R.string.ask_history_look);
		rightButton.setOnClickListener(new AskScanHistoryToggleListener(this));

		resultListFooter = ViewUtils.createLoadMoreFooter(context, cursorHandler,
				new AskScanHistoryNextPageTask(this));

		footerView = ViewUtils.createLoadMoreFooter(context, remoteResultHandler,
				new AskScanHistoryLoadMoreTask(this));
		// Only the history footer is added here, before showRecords sets that list's adapter. The
		// result footer is attached later by resetFooterAdapter in appendRecords.
		historyList.addFooterView(footerView);

		// Runs last, once views, handlers and footers exist, and starts loading the first remote
		// page.
		onPostInit();
	}
}
