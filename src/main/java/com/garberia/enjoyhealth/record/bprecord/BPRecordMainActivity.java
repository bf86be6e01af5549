/*
 * Shows a family member's blood-pressure records, or an empty page with an add button when the
 * store has none for the family held by Config. With records, it builds a TabHost with two intent
 * tabs: "menu_1" runs ChatPieActivity and "menu_3" runs ListActivity. A custom bar with three nav
 * items sits on top: chart, pie and list. The chart and pie items both lead to the "menu_1" tab
 * and tell it which view to show through config.setChartTab. onClick decides what to do from the
 * static RecordMainActivity.entryPage, which onCreate resets to the chart page. finish clears the
 * handlers this screen leaves on the shared Config.
 */
package com.garberia.enjoyhealth.record.bprecord;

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
import com.garberia.enjoyhealth.record.enums.RecordActivityType;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.util.Config;
import com.garberia.util.ViewHelper;

import java.util.List;

/**
 * 描述：BPRecordMainActivity  主界面：图表或列表显示
 */

/**
 *         <p/>
 *         血压记录主界面
 *         血压<br>
 */

public class BPRecordMainActivity extends TabActivity implements View.OnClickListener {

    private Context context;
    private View chatTab;                  //导航栏图表
    private View pieTab;                   //导航栏图表
    private View listTab;                  //导航栏列表
    private TextView chatLabel;            //导航栏文字
    private TextView pieLabel;             //导航栏文字
    private TextView listLabel;            //导航栏文字
    private ImageView chatIcon;            //导航栏图标
    private ImageView pieIcon;             //导航栏图标
    private ImageView listIcon;            //导航栏图标
    public static int selectedTab = 1;
    private Intent chatIntent;             //意图
    private Intent listIntent;             //意图
    private Resources res;                 //Resources用于访问strings.xml
    private TabHost tabHost;               //tabHost 主持
    private TabHost.TabSpec chatTabSpec;   //TabSpec封装了多个选项卡之间切换时所有需要的资源
    private TabHost.TabSpec listTabSpec;   //TabSpec封装了多个选项卡之间切换时所有需要的资源
    /**
     * Created in onCreate and registered as the fail handler on the shared Config; finish removes
     * it again.
     */
    private Handler handler;

    /**
     * The application object cast to Config; it supplies the current family and stores the chart
     * tab choice and the handlers this screen registers.
     */
    private Config config;

    /**
     * 初始化选项卡
     */
    final void setupTabs() {
        BloodPressureStore pbs = new BloodPressureStore(context);
        List pbList = pbs.listByFamilyId(config.getFamily().getFamilyId());

        System.out.println();
        if (pbList != null && !pbList.isEmpty()) {
            View emptyLayout = findViewById(R.id.id_bp_empty_layout);

            emptyLayout.setVisibility(View.GONE);

            // The first tab added becomes the current one, so the host opens on menu_1, which
            // matches the chart highlight set at the end of this branch.
            tabHost = getTabHost();
            res = getResources();


            chatIntent = new Intent(this, ChatPieActivity.class);
            listIntent = new Intent(this, ListActivity.class);

            chatTabSpec = tabHost.newTabSpec("menu_1");
            listTabSpec = tabHost.newTabSpec("menu_3");

            chatTabSpec.setIndicator("menu_1");
            listTabSpec.setIndicator("menu_3");


            chatTabSpec.setContent(chatIntent);
            listTabSpec.setContent(listIntent);


            tabHost.addTab(chatTabSpec);
            tabHost.addTab(listTabSpec);

            // The three nav views map onto just the two tabs above; their clicks all go to onClick
            // in this class.
            chatTab = findViewById(R.id.v_Tab_Chart);
            pieTab = findViewById(R.id.v_Tab_Pie);
            listTab = findViewById(R.id.v_Tab_List);

            chatIcon = (ImageView) findViewById(R.id.iv_Tab_Chart);
            pieIcon = (ImageView) findViewById(R.id.iv_Tab_Pie);
            listIcon = (ImageView) findViewById(R.id.iv_Tab_List);


            chatLabel = (TextView) findViewById(R.id.tv_Tab_Chart);
            pieLabel = (TextView) findViewById(R.id.tv_Tab_Pie);
            listLabel = (TextView) findViewById(R.id.tv_Tab_List);

            chatTab.setOnClickListener(this);
            listTab.setOnClickListener(this);
            pieTab.setOnClickListener(this);
            // Every item is first put in the gray state, then the chart item is marked active
            // because the chart page is the one shown at start.
            resetTabs();
            chatIcon.setBackgroundResource(R.drawable.record_chat_active);
            chatLabel.setTextColor(getResources().getColor(R.color.chat_green));

        } else {
            // With no records, no nav listener is attached, so resetTabs and onClick never touch
            // the unset views.
            Button addBPButton = (Button) findViewById(R.id.id_bp_btn_add);
            addBPButton.setOnClickListener(new BPRecordAddListener(this));
        }


    }

    /**
     * 初始化《文字、背景、图表》为正常颜色
     */
    private void resetTabs() {
        /*去除背景*/
        chatTab.setBackgroundDrawable(null);
        // All three items are reset, whichever was active before, so after the caller marks one
        // item exactly one stays highlighted.
        pieTab.setBackgroundDrawable(null);
        listTab.setBackgroundDrawable(null);

        /*显示未选择时图片*/
        chatIcon.setBackgroundResource(R.drawable.record_chat_defult);
        pieIcon.setBackgroundResource(R.drawable.record_graph_defult);
        listIcon.setBackgroundResource(R.drawable.record_list_defult);

        /*设置为未选中的颜色*/
        chatLabel.setTextColor(getResources().getColor(R.color.gray_bg_color));
        pieLabel.setTextColor(getResources().getColor(R.color.gray_bg_color));
        listLabel.setTextColor(getResources().getColor(R.color.gray_bg_color));
    }

    @Override
    public void finish() {
        // Drops the handlers held by the shared Config so it keeps no reference to this finished
        // screen; onCreate set the fail handler.
        config.setFinishHandler(null);
        config.setCompleteHandler(null);
        config.setFailHandler(null);
        config.resetStatus();
        super.finish();
        // Runs after super.finish so the closing uses the fade animations instead of the default
        // transition.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * 接收返回信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 被点击后导航条视图显示
     */
    @Override
    public void onClick(View v) {
        // Each click first clears all highlights, then the clicked item's case marks itself and
        // acts according to the page that entryPage names.
        resetTabs();
        switch (v.getId()) {
            //选中部分背景样式修改
            case R.id.v_Tab_Chart:
                chatIcon.setBackgroundResource(R.drawable.record_chat_active);
                chatLabel.setTextColor(getResources().getColor(R.color.chat_green));

                // Chart click: if the chart page is current, nothing more happens. If the pie page
                // is current, menu_1 is already showing, so only -1 goes to Config and the tab
                // does not change. From the list, the chart index is stored before the switch.
                if (RecordMainActivity.entryPage == RecordActivityType.RecordChatActivity) {

                } else if (RecordMainActivity.entryPage == RecordActivityType.RecordPieActivity) {
                    config.setChartTab(-1);
                } else {
                    config.setChartTab(ChatPieActivity.chatTab);

                    // getCurrentView is read before and after setCurrentTabByTag, so the fade-out
                    // plays on the outgoing page and the fade-in on the incoming one.
                    tabHost.getCurrentView().startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.alpha_out)); // 动画效果

                    tabHost.setCurrentTabByTag("menu_1");

                    tabHost.getCurrentView().startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.alpha_in));
                }
                break;

            case R.id.v_Tab_Pie:

                pieIcon.setBackgroundResource(R.drawable.record_graph_active);
                pieLabel.setTextColor(getResources().getColor(R.color.chat_green));

                // Mirrors the chart case with the roles swapped. Pie current does nothing and
                // chart current passes -1. From the list, the pie index is stored and the host
                // switches to menu_1.
                if (RecordMainActivity.entryPage == RecordActivityType.RecordPieActivity) {

                } else if (RecordMainActivity.entryPage == RecordActivityType.RecordChatActivity) {
                    config.setChartTab(-1);
                } else {
                    config.setChartTab(ChatPieActivity.pieTab);

                    tabHost.getCurrentView().startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.alpha_out)); // 弹出效果

                    tabHost.setCurrentTabByTag("menu_1");

                    tabHost.getCurrentView().startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.alpha_in));
                }
                break;

            case R.id.v_Tab_List:
                listIcon.setBackgroundResource(R.drawable.record_list_active);
                listLabel.setTextColor(getResources().getColor(R.color.chat_green));
                // From any other page the host moves to menu_3 with the zoom animations; if the
                // list is already current, only the highlight changes.
                if (RecordMainActivity.entryPage == RecordActivityType.RecordListActivity) {

                } else {
                    tabHost.getCurrentView().startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.zm_out)); // 弹出效果

                    tabHost.setCurrentTabByTag("menu_3");

                    tabHost.getCurrentView().startAnimation(
                            AnimationUtils.loadAnimation(this, R.anim.zm_in));
                    // entryPage is set to the list here. Chart and pie clicks leave it as is;
                    // the chart page's ChatPieFlipHandler sets it when their message arrives.
                    RecordMainActivity.entryPage = RecordActivityType.RecordListActivity;
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(R.layout.record_bp_main_activity);
        context = BPRecordMainActivity.this;
        config = (Config) this.getApplicationContext();
        // entryPage is static and read by onClick, so it is reset on each creation to match the
        // chart tab that setupTabs shows first.
        RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
        setupTabs();

        ViewHelper.setTitleText(this, getString(R.string.record_rp_main_title));
        ViewHelper.showBackButton(this).setOnClickListener(new BPRecordBackListener(this));

        // The handler gets this activity and fills just the fail slot here, while finish clears
        // all three slots.
        handler = new BPRecordMainHandler(this);
        config.setFailHandler(handler);

    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume so the soft keyboard stays hidden whenever the screen comes back.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


}
