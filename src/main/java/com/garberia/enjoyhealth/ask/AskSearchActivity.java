/*
 * Runs the question search screen, which has two panels: past search words kept in a local table,
 * and paged results fetched from the server. onCreate reads the history and builds the load-more
 * footer, then onPostInit binds the history list and its listeners. startSearch hides the history,
 * resets the results and page, and calls searchRemote, which shows a loading dialog and runs
 * AskSearchWordsTask. parseSearchResult and appendResults turn a reply into rows added to the
 * result list. Empty and offline states go through showHistoryEmpty and showResultEmpty.
 */
package com.garberia.enjoyhealth.ask;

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
import com.garberia.enjoyhealth.ask.adapter.QuestionListAdapter;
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
import com.garberia.util.net.JsonUtil;
import com.garberia.util.net.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AskSearchActivity extends MyActivity{
    String searchWord;
    EditText searchEditText;
    Button clearAllButton;
    TextWatcher searchTextWatcher;

    LinearLayout resultPanel, historyPanel;

    ListView historyListView;
    List historyList;

    private View historyHeaderView;
    LinearLayout historyEmptyView;
    private LinearLayout historyContainer;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private ImageView searchIcon;
    private Button clearHistoryButton;
    String keyword;
    private View resultHeaderView;
    ListView resultListView;
    LinearLayout resultEmptyView;
    List searchResults;
    QuestionListAdapter resultAdapter;
    View footerView;
    Handler resultHandler;
    Dialog dialog;
    /**
     * The page of results last requested. startSearch sets it back to 1.
     */
    int searchPageIndex = AskPreferences.FIRST_PAGE;
    int searchPageSize = AskPreferences.PAGE_SIZE;
    /**
     * Total result count from the last parsed reply. It is static, so it is shared by every
     * instance of this screen.
     */
    private static int totalCount;

    /**
     * 解析数据
     */
    public static List parseSearchResult(String dataName, Class mappings, String json){
        // Returns null when json is null or the error code is nonzero. Otherwise it reads the data
        // object, stores its total in totalCount and the page count derived from it with
        // listPageSize, and maps the array named dataName to beans of the given class.
        List list = null;
        if(json != null){
            JSONObject jsonObject = JsonUtil.parseJsonObject(json);
            int errorCode = JsonUtil.getErrorCode(jsonObject);
            if(errorCode == 0){
                jsonObject = JsonUtil.getChildObject(jsonObject, "data");
                // The pageCount set here is what appendResults later reads to decide the footer
                // state.
                totalCount = JsonUtil.getTotalNumber(jsonObject);
                pageCount = ViewUtils.pageCount(totalCount, listPageSize);
                list = JsonUtil.toBeanList(JsonUtil.getJsonArray(jsonObject, dataName), mappings);
            }
        }
        return list;
    }

    /**
     * Builds a fresh history list from the cursor. The for loop's update step adds the item made
     * in its body, so each row gives one item with its _id and Word columns. The cursor is closed
     * here, and a null cursor yields an empty list. The list is both stored in historyList and
     * returned.
     */
    public final List loadHistory(Cursor cursor){
        historyList = new ArrayList();
        CommonListItem item;
        if(cursor != null){
            for (; cursor.moveToNext(); historyList.add(item)) {
                item = new CommonListItem();
                item.set_id(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                item.setItemWord(cursor.getString(cursor.getColumnIndexOrThrow("Word")));
            }
            cursor.close();
        }
        return historyList;
    }

    /**
     * Hides the keyboard first. Without a network connection nothing is requested and the result
     * empty view shows the network tip. Otherwise a loading dialog is shown and AskSearchWordsTask
     * runs through TaskExecutor.
     */
    void searchRemote(String keyword, int pageSize, int pageIndex){
        KeyboardUtils.hideKeyboard(activity);
        if(NetworkUtil.isNetworkConnected(activity))
        {
            LoadingDialogHelper.showLoading(this, R.string.operating);
            // The task takes the page index before the page size, the reverse of this method's
            // parameter order.
            TaskExecutor.execute(new AskSearchWordsTask(this, keyword, pageIndex, pageSize));
        }else{
            showResultEmpty(R.string.tips_connect_network, R.drawable.icon_net_access);
        }
    }

    /**
     * Static entry point that forwards to searchRemote with the same argument order.
     */
    static void requestResults(AskSearchActivity activity, String keyword, int pageSize, int pageIndex){
        activity.searchRemote(keyword, pageSize, pageIndex);
    }

    /**
     * Shows the history panel and hides the results panel. startSearch and appendResults swap the
     * panels the other way.
     */
    static void showHistoryPanel(AskSearchActivity activity){
        activity.historyPanel.setVisibility(View.VISIBLE);
        activity.resultPanel.setVisibility(View.GONE);
    }

    static void appendResults(AskSearchActivity activity, List list){
        // Appends rather than replaces, so each loaded page adds to those already shown.
        // startSearch resets the list for a new keyword.
        activity.searchResults.addAll(list);
        Context context = activity.context;
        QuestionListAdapter adapter = activity.resultAdapter;
        ListView listView = activity.resultListView;
        List results = activity.searchResults;
        View footerView = activity.footerView;
        int pages = AskSearchActivity.pageCount;
        int page = activity.searchPageIndex;
        // The first page creates the adapter and attaches the footer through resetFooterAdapter.
        // Later pages reuse the adapter, refresh the footer, and give it the grown list.
        if(adapter == null){
            adapter = new QuestionListAdapter(context, results);
            ViewUtils.resetFooterAdapter(adapter, listView, footerView);
            // loadMoreState is static on the adapter class and is recomputed on every page.
            QuestionListAdapter.loadMoreState = ViewUtils.updateFooter(listView, footerView, pages, page);
        }else{
            QuestionListAdapter.loadMoreState = ViewUtils.updateFooter(listView, footerView, pages, page);
            adapter.setItems(results);
            adapter.notifyDataSetChanged();
        }
        activity.resultAdapter = adapter;
        // A new item click listener is set on every call, replacing the previous one.
        activity.resultListView.setOnItemClickListener(new AskSearchInfoClickListener(activity));
        activity.resultPanel.setVisibility(View.VISIBLE);
        activity.resultListView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts a fresh search for the text in the edit box, hiding the history and any empty views
     * before the request.
     */
    static void startSearch(AskSearchActivity activity){
        activity.historyPanel.setVisibility(View.GONE);
        activity.historyListView.setVisibility(View.GONE);
        activity.keyword = activity.getKeyword();
        // This must be reset before searchRemote, because showResultEmpty reads its size and
        // appendResults appends to it.
        activity.searchResults = new ArrayList();
        // A new search starts again at page 1.
        activity.searchPageIndex = 1;
        // The empty views are looked up only inside showHistoryEmpty and showResultEmpty, so they
        // may still be null here.
        if(activity.historyEmptyView != null){
            activity.historyEmptyView.setVisibility(View.GONE);
        }
        if(activity.resultEmptyView != null){
            activity.resultEmptyView.setVisibility(View.GONE);
        }
        activity.searchRemote(activity.keyword, listPageSize, activity.searchPageIndex);
    }

    /**
     * Asks for confirmation before clearing history. The positive button runs
     * AskSearchResetListener and the negative one AskSearchDismissListener. The built dialog is
     * kept in the dialog field.
     */
    static void confirmClearHistory(AskSearchActivity activity){
        DialogBuilder dialogBuilder = new DialogBuilder(activity.context);
        dialogBuilder.setMessage(activity.context.getResources().getString(R.string.ask_search_clear_tips));
        dialogBuilder.setPositiveButton(activity.context.getString(R.string.delete_confirm), new AskSearchResetListener(activity));
        dialogBuilder.setNegativeButton(activity.getString(R.string.delete_cancel), new AskSearchDismissListener(activity));
        activity.dialog = dialogBuilder.build();
        activity.dialog.show();
    }

    /**
     * Deletes the stored history through DiagnoseDao, then empties the in-memory list.
     */
    public final void clearHistory(){
        DiagnoseDao.getInstance(activity);
        DiagnoseDao.deleteById("MX_Ask_History_Search", true, 0);
        // The list is cleared before showHistoryEmpty because that method checks the list size to
        // decide whether the empty view shows.
        historyList.clear();
        showHistoryEmpty();
        historyListView.setVisibility(View.GONE);
        clearAllButton.setVisibility(View.GONE);
    }
    
    /**
     * Builds the confirm dialog for deleting the single history entry at the given position, which
     * is handed to the positive listener.
     */
    public final MessageDialog createDeleteDialog(int position){
    	DialogBuilder dialogBuilder = new DialogBuilder(activity);
    	dialogBuilder.setMessageRes(R.string.question_delete_history);
    	dialogBuilder.setPositiveButton(R.string.delete_confirm, new AskSearchDeleteDialogListener(this, position));
    	dialogBuilder.setNegativeButton(R.string.delete_cancel, new AskSearchDialogCancelListener(this));
    	return dialogBuilder.build();
    }

    /**
     * Returns the edit box text as typed, without trimming.
     */
    public final String getKeyword(){
        return searchEditText.getText().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_search);
        searchEditText = ((EditText)findViewById(R.id.input));
        searchEditText.setOnEditorActionListener(new AskSearchEditorActionListener(this));
        searchTextWatcher = new AskSearchTextWatcher(this);
        searchEditText.addTextChangedListener(searchTextWatcher);
        searchIcon = (ImageView)findViewById(R.id.btn_submit_id);
        searchIcon.setOnTouchListener(new AskSearchTouchListener(this));
        // The submit icon and the clean icon each get their own instance of the same touch
        // listener class.
        findViewById(R.id.iv_clean_id).setOnTouchListener(new AskSearchTouchListener(this));
        clearHistoryButton = (Button)findViewById(R.id.search_btn);
        clearHistoryButton.setOnClickListener(new AskSearchClickListener(this));
        historyContainer = (LinearLayout)findViewById(R.id.his_container);
        historyContainer.setVisibility(View.VISIBLE);
        DiagnoseDao.getInstance(activity);

        // History rows are read ordered by UpdatedDate and turned into historyList before
        // onPostInit, which binds that list and checks its size.
        Cursor historyCursor = DiagnoseDao.queryTableOrdered("MX_Ask_History_Search", "UpdatedDate", true);
        historyList = loadHistory(historyCursor);
        // The result handler must exist before the footer is built, since the footer is given it
        // along with AskSearchRefreshTask.
        resultHandler = new AskSearchResultHandler(this);
        // The footer is held per instance of this screen.
        footerView = ViewUtils.createLoadMoreFooter(context, resultHandler, new AskSearchRefreshTask(this));
        onPostInit();
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        clearAllButton = (Button)findViewById(R.id.clear_all);
        historyPanel = (LinearLayout)findViewById(R.id.his_content);
        resultPanel = (LinearLayout)findViewById(R.id.result_panel);
        historyHeaderView = findViewById(R.id.his_head_linear);
        resultHeaderView = findViewById(R.id.result_head_linear);
        resultListView = (ListView)resultHeaderView.findViewById(R.id.lv_result_head_list);
        historyListView = (ListView)historyHeaderView.findViewById(R.id.lv_result_head_list);
        ListUtils.bindAdapter(this, historyListView, historyList);
        // Sized after binding, so the list view's height follows the bound rows.
        ViewUtils.setListViewHeightToContent(historyListView);
        // With history present, the clear-all button is shown. Otherwise the empty view is shown
        // and the list is hidden.
        if(historyList.size() > 0){
            clearAllButton.setVisibility(View.VISIBLE);
        }else{
            showHistoryEmpty();
            historyListView.setVisibility(View.GONE);
        }
        clearAllButton.setOnClickListener(new AskSearchClearHistoryListener(this));
        historyListView.setOnItemClickListener(new AskSearchItemClickListener(this));
        historyListView.setOnItemLongClickListener(new AskSearchItemLongClickListener(this));
    }

    /**
     * Finds the history empty view on each call and sets its tip text. An empty list shows the
     * history panel and the empty view. A non-empty list shows clear-all and hides the empty view.
     */
    public final void showHistoryEmpty(){
        historyEmptyView = (LinearLayout)historyHeaderView.findViewById(R.id.layout_empty);
        emptyTextView = (TextView)historyHeaderView.findViewById(R.id.tv_empty);
        emptyImageView = (ImageView)historyHeaderView.findViewById(R.id.img_empty);
        emptyTextView.setText(R.string.ask_search_empty_tips);
        if(historyList.size() == 0){
            historyPanel.setVisibility(View.VISIBLE);
            historyEmptyView.setVisibility(View.VISIBLE);
        }else{
            clearAllButton.setVisibility(View.VISIBLE);
            historyEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the given text and image into the result empty view. That view replaces the list only
     * when no results are held; otherwise it is just hidden.
     */
    public final void showResultEmpty(int resId, int imageResId){
        // Requires searchResults to be non-null. startSearch sets it.
        resultEmptyView = (LinearLayout)resultHeaderView.findViewById(R.id.layout_empty);
        emptyTextView = (TextView)resultHeaderView.findViewById(R.id.tv_empty);
        emptyImageView = (ImageView)resultHeaderView.findViewById(R.id.img_empty);
        emptyImageView.setBackgroundResource(imageResId);
        emptyTextView.setText(resId);
        if(searchResults.size() == 0){
            resultPanel.setVisibility(View.VISIBLE);
            resultEmptyView.setVisibility(View.VISIBLE);
            resultListView.setVisibility(View.GONE);
        }else{
            resultEmptyView.setVisibility(View.GONE);
        }
    }
}
