/*
 * Hosts the glucose record screens as a tab page with three tab buttons but two real tabs: menu_1
 * runs ChatPieActivity for both the chart and the pie, and menu_3 runs GLUListActivity. If the
 * family has no records, no tabs are set up and the empty page's add button is wired instead. Tab
 * clicks compare the requested view with RecordMainActivity.entryPage. Chart and pie switch inside
 * ChatPieActivity through config.notifyChatPie, while other moves change the current tab with
 * slide animations. finish clears the handlers that GLUListActivity, ChatPieActivity and this page
 * placed in the shared Config.
 */
package com.garberia.enjoyhealth.record.glurecord;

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
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.enums.RecordActivityType;
import com.garberia.util.Config;
import com.garberia.util.ViewHelper;

import java.util.List;

/**
 * 血糖记录主页面Activity。 其中包含了三个Tab：折线图、饼状图、列表
 */
public class GLURecordMainActivity extends TabActivity implements
		View.OnClickListener {

	private Handler handler;
	private Intent chatIntent, listIntent;
	private Resources resources;
	/**
	 * Static so the switching code reaches it through the class; assigned only when records exist.
	 */
	private static TabHost tabHost;
	private TabHost.TabSpec chatTabSpec, listTabSpec;
	private Context context;
	private TextView chatLabel, pieLabel, listLabel;
	private Config config;
	private ImageView chatIcon, pieIcon, listIcon;
	private View chatTab, pieTab, listTab;

	public static int defaultTab = 1;

	/**
	 * 初始化控件<br>
	 * 如果没有记录数据，则显示添加记录界面；否则隐藏空白界面，打开tab
	 */
	final void initTabs() {
		// 查询是否存在记录
		List list = new GlucoseStore(this.context)
				.listByFamilyId(this.config.getFamily().getFamilyId());
		System.out.println();

		// 有记录，直接显示折线图、饼状图、列表页面
		if (null != list && !list.isEmpty()) {
			// 隐藏空白页面
			this.findViewById(R.id.empty_container).setVisibility(View.GONE);
			// Tab setup happens only in this branch, so the tab views and their click listeners
			// exist only when records do.
			tabHost = getTabHost();
			this.resources = getResources();
			// 1. 添加折线图页面
			this.chatIntent = new Intent(this, ChatPieActivity.class);
			// 2. 列表
			this.listIntent = new Intent(this, GLUListActivity.class);
			// There are only two specs because the pie button has no tab of its own and is served
			// by the ChatPieActivity in menu_1.
			this.chatTabSpec = tabHost.newTabSpec("menu_1");
			this.listTabSpec = tabHost.newTabSpec("menu_3");
			this.chatTabSpec.setIndicator("menu_1");
			this.listTabSpec.setIndicator("menu_3");
			this.chatTabSpec.setContent(chatIntent);
			this.listTabSpec.setContent(listIntent);
			tabHost.addTab(chatTabSpec);
			tabHost.addTab(listTabSpec);

			// 初始化tab icon
			this.chatTab = this.findViewById(R.id.tab_main_1);
			this.pieTab = this.findViewById(R.id.tab_main_2);
			this.listTab = this.findViewById(R.id.tab_main_3);
			this.chatIcon = (ImageView) this.findViewById(R.id.tab_1_icon);
			this.pieIcon = (ImageView) this.findViewById(R.id.tab_2_icon);
			this.listIcon = (ImageView) this.findViewById(R.id.tab_3_icon);
			this.chatLabel = (TextView) this.findViewById(R.id.tab_1_label);
			this.pieLabel = (TextView) this.findViewById(R.id.tab_2_label);
			this.listLabel = (TextView) this.findViewById(R.id.tab_3_label);
			// 3. 设置监听事件
			this.chatTab.setOnClickListener(this);
			this.listTab.setOnClickListener(this);
			this.pieTab.setOnClickListener(this);

			// 4. 设置Tab样式
			this.resetTabStyles();
			// The chart button starts highlighted because onCreate sets entryPage to the chart and
			// menu_1 is the first tab added.
			this.chatIcon
					.setBackgroundResource(R.drawable.sugar_main_tcon01_pre);
			this.chatLabel.setTextColor(getResources().getColor(
					R.color.title_higl_txt_nor));
		}
		// 否则直接显示 添加按钮的页面
		else {
			// With no records the tab views stay null and only the add button is wired.
			Button button = (Button) findViewById(R.id.empty_add_button);
			button.setOnClickListener(new GLURecordAddClickListener(this));

		}
	}

	/** 重置Tab样式 */
	private void resetTabStyles() {
		// Puts all three buttons in the unselected look so callers can highlight one. It needs the
		// views found in initTabs.
		this.chatTab.setBackgroundDrawable(null);
		this.pieTab.setBackgroundDrawable(null);
		this.listTab.setBackgroundDrawable(null);
		this.chatIcon
				.setBackgroundResource(R.drawable.sugar_main_tcon01_noclecik);
		this.pieIcon.setBackgroundResource(R.drawable.sugar_main_tcon02_nor);
		this.listIcon
				.setBackgroundResource(R.drawable.sugar_main_tcon03_noclecik);
		this.chatLabel
				.setTextColor(getResources().getColor(R.color.txt_light_nor));
		this.pieLabel
				.setTextColor(getResources().getColor(R.color.txt_light_nor));
		this.listLabel
				.setTextColor(getResources().getColor(R.color.txt_light_nor));

	}

	public void finish() {
		// Clears the finish, complete and fail handlers set by GLUListActivity, ChatPieActivity
		// and this page, then resets the config status before the activity closes.
		this.config.setFinishHandler(null);
		this.config.setCompleteHandler(null);
		this.config.setFailHandler(null);
		this.config.resetStatus();
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** Tab点击事件 */
	public void onClick(View view) {
		// Every click first unhighlights all tabs, so only the pressed one ends up highlighted.
		this.resetTabStyles();
		switch (view.getId()) {
		case R.id.tab_main_1:// 当前是否是折线图
			this.chatIcon
					.setBackgroundResource(R.drawable.sugar_main_tcon01_pre);
			this.chatLabel.setTextColor(getResources().getColor(
					R.color.title_higl_txt_nor));
			// When the chart is already the entry page, only the highlight changes.
			if (RecordMainActivity.entryPage != RecordActivityType.RecordChatActivity) {
				// Coming from the pie, ChatPieActivity is already the current tab, so it is only
				// notified with -1 and no tab switch or animation runs.
				if (RecordMainActivity.entryPage == RecordActivityType.RecordPieActivity) {
					this.config.notifyChatPie(-1);
				} else {
					// Coming from the list, ChatPieActivity is told to show the chart. menu_1 then
					// becomes current, with an exit animation on the outgoing view and an entry
					// animation on the incoming one.
					this.config
							.notifyChatPie(ChatPieActivity.TYPE_CHAT);
					tabHost.getCurrentView().startAnimation(
							AnimationUtils.loadAnimation(this,
									R.anim.push_right_out));
					GLURecordMainActivity.tabHost.setCurrentTabByTag("menu_1");
					tabHost.getCurrentView().startAnimation(
							AnimationUtils.loadAnimation(this,
									R.anim.push_right_in));
				}
			}
			break;
		case R.id.tab_main_2:// 当前是否是饼图
			this.pieIcon
					.setBackgroundResource(R.drawable.sugar_main_tcon02_pre);
			this.pieLabel.setTextColor(getResources().getColor(
					R.color.title_higl_txt_nor));
			// Mirrors the chart case with TYPE_PIE; coming from the chart, only -1 is sent.
			if (RecordMainActivity.entryPage != RecordActivityType.RecordPieActivity) {
				if (RecordMainActivity.entryPage == RecordActivityType.RecordChatActivity) {
					this.config.notifyChatPie(-1);
				} else {
					config.notifyChatPie(ChatPieActivity.TYPE_PIE);
					tabHost.getCurrentView().startAnimation(
							AnimationUtils.loadAnimation(this,
									R.anim.push_right_out));
					GLURecordMainActivity.tabHost.setCurrentTabByTag("menu_1");
					tabHost.getCurrentView().startAnimation(
							AnimationUtils.loadAnimation(this,
									R.anim.push_right_in));
				}
			}
			break;
		case R.id.tab_main_3:// 当前是否是列表
			this.listIcon
					.setBackgroundResource(R.drawable.sugar_main_tcon03_pre);
			this.listLabel.setTextColor(getResources().getColor(
					R.color.title_higl_txt_nor));
			// Switches to menu_3 with left slides and records the list as the entry page, so a
			// second press only re-highlights.
			if (RecordMainActivity.entryPage != RecordActivityType.RecordListActivity) {
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this,
								R.anim.push_left_out));
				GLURecordMainActivity.tabHost.setCurrentTabByTag("menu_3");
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this,
								R.anim.push_left_in));
				RecordMainActivity.entryPage = RecordActivityType.RecordListActivity;
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏窗口title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置layout
		setContentView(R.layout.sugar_main_a);
		// Set before initTabs, which opens the GlucoseStore with it.
		this.context = this;
		// 设置当前entryPage
		RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;

		// Must be set before initTabs reads the family from it.
		this.config = (Config) this.getApplicationContext();

		// 初始化
		this.initTabs();

		ViewHelper.setTitleText(this, this.getString(R.string.glu_title));
		View backButton = ViewHelper.showBackButton(this);
		backButton.setOnClickListener(new GLURecordMainCloseListener(this));

		handler = new GLURecordMainHandler(this);
		// This is the fail handler that finish later clears.
		config.setFailHandler(this.handler);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Keeps the soft keyboard hidden each time the page resumes.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
}
