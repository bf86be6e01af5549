/*
 * Shows the user's pending appointment records page by page. onPostInit loads page 1;
 * FetchPendingOrdersTask runs in the background, and its results come back through the static
 * helpers, which either bind the adapter or refresh it. A footer built around recordHandler and
 * PageIncrementTask asks for further pages. finish is overridden to return to
 * RegistrationMainActivity instead of simply closing.
 */
package com.garberia.enjoyhealth.registration;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.enjoyhealth.registration.adpter.PendingAppointmentAdapter;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RegistrationPendingRecordActivity extends MyActivity {
    /**
     * Paging starts at page 1 with 10 records per page.
     */
    int pageNumber = 1, pageSize = 10;
    PendingAppointmentAdapter adapter;
    ListView listView;
    TextView loadMoreView;
    /**
     * Starts as an empty list in initAnimFromIntent.
     */
    List records;
    Handler recordHandler;
    int totalCount;
    View footerView;
    LinearLayout loadingLayout;

    /**
     * The parameters have the same names as the fields and hide them, so the values passed in are
     * the ones used. Page 1 shows the full-screen loading state (3), later pages show the footer
     * spinner, and without a network the list is hidden and state 2 is shown.
     */
    private void loadRecords(int pageSize, int pageNumber) {
        if (NetworkUtil.isNetworkConnected(activity)) {
            if (pageNumber == 1)
                setNoDataOrGifView(3, null);
            else {
                // These footer views are looked up only when a later page loads; until then both
                // fields are null.
                loadingLayout = (LinearLayout) findViewById(R.id.layout_load);
                loadMoreView = (TextView) findViewById(R.id.load_more_view);
                loadingLayout.setVisibility(View.VISIBLE);
                loadMoreView.setVisibility(View.GONE);
            }
            TaskExecutor.execute(new FetchPendingOrdersTask(this, pageSize, pageNumber));
        } else {
            listView.setVisibility(View.GONE);
            setNoDataOrGifView(2, null);
        }
    }

    static void requestRecords(RegistrationPendingRecordActivity activity, int pageSize, int pageNumber) {
        activity.loadRecords(pageSize, pageNumber);
    }

    /**
     * Only the first call binds a list, creating the adapter with it. Later calls only notify, so
     * later rows must be added to the list the adapter already holds.
     */
    static void showRecords(RegistrationPendingRecordActivity activity, List list) {
        if (activity.adapter == null) {
            activity.adapter = new PendingAppointmentAdapter(activity, list, activity, activity.recordHandler);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects loadRecords to have already run for a page after the first, since that is where both
     * views are assigned.
     */
    static void hideLoadingView(RegistrationPendingRecordActivity activity) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadMoreView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        listView = (ListView) findViewById(R.id.appointlistview);
    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        records = new ArrayList<>();
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        loadRecords(pageSize, pageNumber);
    }

    public final void showEmptyMessage() {
        listView.setVisibility(View.GONE);
        setNoDataOrGifView(1, getString(R.string.no_pending_record));
    }

    /**
     * Brings RegistrationMainActivity to the front with FLAG_ACTIVITY_CLEAR_TOP, which removes the
     * activities above it, including this one, and plays the pop animation.
     */
    @Override
    public void finish() {
        Intent intent = new Intent(activity, RegistrationMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_pop, R.anim.slide_out_pop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initAnimFromIntent();

        ViewHelper.setTitleRes(this, R.string.title_pending_record);
        ViewHelper.showBackButton(this).setOnClickListener(new PendingRecordCloseListener(this));

        bindViews();

        // The handler must exist before the footer is built, because the footer takes it. The
        // footer is added before onPostInit, so it is already on the list when the first page
        // arrives.
        recordHandler = new PendingRecordHandler(this);
        footerView = ViewUtils.createLoadMoreFooter(context, recordHandler, new PageIncrementTask(this));
        listView.addFooterView(footerView);

        onPostInit();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
