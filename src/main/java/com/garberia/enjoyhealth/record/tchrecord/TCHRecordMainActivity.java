/*
 * Hosts the cholesterol record screens in a TabHost with two real tabs: menu_1 runs
 * ChatPieActivity and menu_3 runs TCHListActivity. Three custom tab views drive it. Chart and pie
 * share menu_1 and are told apart through config.setChartMode, while RecordMainActivity.entryPage
 * tells onClick which page is already showing. When the family has no records, only a start button
 * is wired. On finish it clears the finish, complete and fail handlers on the shared config and
 * resets its status.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.enums.RecordActivityType;
import com.garberia.util.Config;
import com.garberia.util.ViewHelper;

import java.util.List;

public class TCHRecordMainActivity extends TabActivity implements View.OnClickListener {
    /**
     * This field is static, so it refers to the host of the latest instance that reached the
     * records branch of initTabs. onClick relies on it being set.
     */
    private static TabHost tabHost;
    public static int TAB_INDEX = 1;
    private Intent listIntent;
    private Intent chatIntent;
    private TabHost.TabSpec listTab;
    private TabHost.TabSpec chatTab;
    private Resources resources;
    private Context context;
    private ImageView chatIcon;
    private ImageView pieIcon;
    private ImageView listIcon;
    private TextView chatLabel;
    private TextView pieLabel;
    private TextView listLabel;
    private Config config;
    private View chatTabView, pieTabView, listTabView;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tch_record_main);
        this.context = this;
        config = (Config) getApplicationContext();
        // menu_1 opens on the chart, so entryPage starts there, and onClick compares taps against
        // it.
        RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
        initTabs();
        ViewHelper.setTitleText(this, getString(R.string.record_tch_title));
        ViewHelper.showBackButton(this).setOnClickListener(new TCHRecordMainCloseListener(this));
        handler = new TCHRecordMainRefreshHandler(this);
        // Registered as config's fail handler; finish sets it back to null.
        this.config.setFailHandler(this.handler);
    }

    final void initTabs() {
        List records = new CholesterolStore(context)
                .listByFamilyId(this.config.getFamily().getFamilyId());
        // With no records the tabs are never built and no tab view gets this listener, so onClick
        // is never reached from them. Only the start button is wired.
        if (records == null || records.isEmpty()) {
            Button bt = (Button) findViewById(R.id.btTchStartRecord);
            bt.setOnClickListener(new AddRecordClickListener(this));
        } else {
            findViewById(R.id.rlTabHost).setVisibility(View.GONE);
            TCHRecordMainActivity.tabHost = getTabHost();
            this.resources = getResources();
            this.chatIntent = new Intent(this, ChatPieActivity.class);
            this.listIntent = new Intent(this, TCHListActivity.class);
            // Only two tabs exist. The pie tab view has no tab of its own and reuses menu_1.
            this.chatTab = TCHRecordMainActivity.tabHost.newTabSpec("menu_1");
            this.listTab = TCHRecordMainActivity.tabHost.newTabSpec("menu_3");
            this.chatTab.setIndicator("menu_1");
            this.listTab.setIndicator("menu_3");
            this.chatTab.setContent(this.chatIntent);
            this.listTab.setContent(this.listIntent);
            TCHRecordMainActivity.tabHost.addTab(this.chatTab);
            TCHRecordMainActivity.tabHost.addTab(this.listTab);

            // vMenu1, vMenu2 and vMenu3 are the chart, pie and list tab views whose clicks reach
            // onClick.
            this.chatTabView = findViewById(R.id.vMenu1);
            this.pieTabView = findViewById(R.id.vMenu2);
            this.listTabView = findViewById(R.id.vMenu3);

            this.chatIcon = (ImageView) findViewById(R.id.ivMenu1);
            this.pieIcon = (ImageView) findViewById(R.id.ivMenu2);
            this.listIcon = (ImageView) findViewById(R.id.ivMenu3);
            this.chatLabel = (TextView) findViewById(R.id.tvMenu1);
            this.pieLabel = (TextView) findViewById(R.id.tvMenu2);
            this.listLabel = (TextView) findViewById(R.id.tvMenu3);

            this.chatTabView.setOnClickListener(this);
            this.listTabView.setOnClickListener(this);
            this.pieTabView.setOnClickListener(this);
            // Starts from all-unselected styling, then marks the chart as chosen to match
            // entryPage.
            resetTabStyles();
            this.chatIcon.setBackgroundResource(R.drawable.frm_menu1_selected);
            this.chatLabel.setTextColor(getResources().getColor(R.color.record_tab_textcolor));
        }
    }

    @SuppressWarnings("deprecation")
    private void resetTabStyles() {
        // Clears every tab's styling. onClick calls this first, then marks only the tapped tab.
        this.chatTabView.setBackgroundDrawable(null);
        this.pieTabView.setBackgroundDrawable(null);
        this.listTabView.setBackgroundDrawable(null);
        this.chatIcon.setBackgroundResource(R.drawable.frm_menu1);
        this.pieIcon.setBackgroundResource(R.drawable.frm_menu2);
        this.listIcon.setBackgroundResource(R.drawable.frm_menu3);
        this.chatLabel.setTextColor(getResources().getColor(R.color.black));
        this.pieLabel.setTextColor(getResources().getColor(R.color.black));
        this.listLabel.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void finish() {
        // Config is the application object and outlives this activity, so its handlers and status
        // are reset before closing.
        this.config.setFinishHandler(null);
        this.config.setCompleteHandler(null);
        this.config.setFailHandler(null);
        this.config.resetStatus();
        super.finish();
        // Must follow finish for it to replace the exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The tapped tab is highlighted even when no page change follows.
        resetTabStyles();
        switch (v.getId()) {
            case R.id.vMenu1:
                this.chatIcon.setBackgroundResource(R.drawable.frm_menu1_selected);
                this.chatLabel.setTextColor(getResources().getColor(R.color.record_tab_textcolor));
                // If the chart already shows, nothing more happens. If the pie shows, the same tab
                // stays current and setChartMode(-1) is sent instead of a tab switch.
                if (RecordMainActivity.entryPage == RecordActivityType.RecordChatActivity) {
                    break;
                }
                if (RecordMainActivity.entryPage == RecordActivityType.RecordPieActivity) {
                    this.config.setChartMode(-1);
                    break;
                }
                // This is reached from the list. With entryPage RecordListActivity, chart mode 0
                // (VIEW_CHAT) is set, the list slides out to the right, menu_1 becomes current and
                // slides in from the left.
                this.config.setChartMode(ChatPieActivity.VIEW_CHAT);

                // The out animation starts before setCurrentTabByTag because getCurrentView then
                // still returns the outgoing page; after the switch it returns the incoming one.
                TCHRecordMainActivity.tabHost.getCurrentView().startAnimation(
                        AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                TCHRecordMainActivity.tabHost.setCurrentTabByTag("menu_1");
                TCHRecordMainActivity.tabHost.getCurrentView().startAnimation(
                        AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
                break;
            case R.id.vMenu3:
                this.listIcon.setBackgroundResource(R.drawable.frm_menu3_selected);
                this.listLabel.setTextColor(getResources().getColor(R.color.record_tab_textcolor));
                if (RecordMainActivity.entryPage == RecordActivityType.RecordListActivity) {
                    break;
                }
                // Pages leave to the left and enter from the right, the mirror of the chart and
                // pie switches.
                TCHRecordMainActivity.tabHost.getCurrentView().startAnimation(
                        AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
                TCHRecordMainActivity.tabHost.setCurrentTabByTag("menu_3");
                TCHRecordMainActivity.tabHost.getCurrentView().startAnimation(
                        AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
                // Only this branch writes entryPage; the chart and pie branches only read it.
                RecordMainActivity.entryPage = RecordActivityType.RecordListActivity;
                break;
            case R.id.vMenu2:
                this.pieIcon.setBackgroundResource(R.drawable.frm_menu2_selected);
                this.pieLabel.setTextColor(getResources().getColor(R.color.record_tab_textcolor));
                if (RecordMainActivity.entryPage == RecordActivityType.RecordPieActivity) {
                    break;
                }
                // The pie lives in the same tab as the chart, so coming from the chart only
                // setChartMode(-1) is sent.
                if (RecordMainActivity.entryPage == RecordActivityType.RecordChatActivity) {
                    this.config.setChartMode(-1);
                    break;
                }
                // Coming from the list, mode 1 (VIEW_PIE) is set and menu_1 is shown with the same
                // slides as the chart branch.
                this.config.setChartMode(ChatPieActivity.VIEW_PIE);

                TCHRecordMainActivity.tabHost.getCurrentView().startAnimation(
                        AnimationUtils.loadAnimation(this, R.anim.slide_out_right));
                TCHRecordMainActivity.tabHost.setCurrentTabByTag("menu_1");
                TCHRecordMainActivity.tabHost.getCurrentView().startAnimation(
                        AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden each time this screen comes back to the front.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
