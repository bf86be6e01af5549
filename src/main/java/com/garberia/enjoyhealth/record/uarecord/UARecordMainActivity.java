/*
 * Hosts the uric acid screens in a TabHost with two content tabs: "menu_1" runs ChatPieActivity
 * and "menu_3" runs UAListActivity, driven by three custom bottom buttons. The chart and pie
 * buttons both stay on "menu_1" and tell the shared config which view to show through notifyChart,
 * while the list button switches to "menu_3". RecordMainActivity.entryPage, set to the chart page
 * on create, decides whether a press switches tabs or only notifies. When the family has no
 * records the tabs are never built, and only an add button is wired.
 */
package com.garberia.enjoyhealth.record.uarecord;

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
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.enjoyhealth.record.enums.RecordActivityType;
import com.garberia.util.Config;
import com.garberia.util.ViewHelper;

import java.util.List;

public class UARecordMainActivity extends TabActivity implements View.OnClickListener {
	private static TabHost tabHost;
	private Resources resources;
	public static int defaultTab = 1;
	private View chatTabView, pieTabView, listTabView;
	private Intent chatIntent, listIntent;
	private TabHost.TabSpec chatTab, listTab;
	private ImageView chatIcon, pieIcon, listIcon;
	private TextView chatLabel, pieLabel, listLabel;
	private Context context;
	private Config config;
	private Handler mainHandler;

	/**
	 * The bottom buttons, icons and labels are looked up and given click listeners only when
	 * records exist, so resetTabs and onClick never run against unset views. The chart button then
	 * starts highlighted.
	 */
	final void setupTabs() {
		List records = new UricAcidStore(context)
				.listByFamilyId(config.getFamily().getFamilyId());
		if (records == null || records.isEmpty()) {
			((Button) findViewById(R.id.bt_no_chart)).setOnClickListener(new UARecordMainAddListener(this));
		} else {
			findViewById(R.id.no_chart).setVisibility(View.GONE);
			tabHost = getTabHost();
			resources = getResources();
			chatIntent = new Intent(this, ChatPieActivity.class);

			listIntent = new Intent(this, UAListActivity.class);

			// The string tags also serve as indicators. onClick later selects tabs by these tags.
			chatTab = tabHost.newTabSpec("menu_1");
			listTab = tabHost.newTabSpec("menu_3");

			chatTab.setIndicator("menu_1");
			listTab.setIndicator("menu_3");

			chatTab.setContent(chatIntent);
			listTab.setContent(listIntent);

			tabHost.addTab(chatTab);
			tabHost.addTab(listTab);

			chatTabView = findViewById(R.id.bottom_tab1);
			pieTabView = findViewById(R.id.bottom_tab2);
			listTabView = findViewById(R.id.bottom_tab3);

			chatIcon = (ImageView) findViewById(R.id.tab1_icon);
			pieIcon = (ImageView) findViewById(R.id.tab2_icon);
			listIcon = (ImageView) findViewById(R.id.tab3_icon);

			chatLabel = (TextView) findViewById(R.id.tab1_label);
			pieLabel = (TextView) findViewById(R.id.tab2_label);
			listLabel = (TextView) findViewById(R.id.tab3_label);

			chatTabView.setOnClickListener(this);
			listTabView.setOnClickListener(this);
			pieTabView.setOnClickListener(this);

			resetTabs();
			chatIcon.setBackgroundResource(R.drawable.chat_icon_clicked);
			chatLabel
					.setTextColor(getResources().getColor(R.color.global_blue_bg));
		}
	}

	/**
	 * Puts all three bottom buttons in the unselected look; callers then highlight one.
	 */
	private void resetTabs() {
		chatTabView.setBackgroundDrawable(null);
		pieTabView.setBackgroundDrawable(null);
		listTabView.setBackgroundDrawable(null);

		chatIcon.setBackgroundResource(R.drawable.chat_icon_unclick);
		pieIcon.setBackgroundResource(R.drawable.pie_icon_unclick);
		listIcon.setBackgroundResource(R.drawable.list_icon_unclick);

		chatLabel.setTextColor(getResources().getColor(R.color.global_gray));
		pieLabel.setTextColor(getResources().getColor(R.color.global_gray));
		listLabel.setTextColor(getResources().getColor(R.color.global_gray));
	}

	@Override
	public void finish() {
		// Before finishing, clears the finish, complete and fail handlers that this activity and
		// the hosted UAListActivity and ChatPieActivity put on the shared config, and resets its
		// status.
		config.setFinishHandler(null);
		config.setCompleteHandler(null);
		config.setFailHandler(null);
		config.resetStatus();
		super.finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    }
	@Override
	public void onClick(View v) {
		resetTabs();

		switch (v.getId()) {
		case R.id.bottom_tab1:
			chatIcon.setBackgroundResource(R.drawable.chat_icon_clicked);
			chatLabel.setTextColor(getResources().getColor(R.color.global_blue_bg));
			// Chart button: if entryPage is already the chart page, nothing happens. If it is the
			// pie page, only notifyChart(-1) is sent and the tab stays. Otherwise
			// notifyChart(chatType) is sent and the host switches to "menu_1", with an out
			// animation on the old view and an in animation on the new one. entryPage itself is
			// not changed here.
			if (RecordMainActivity.entryPage != RecordActivityType.RecordChatActivity) {
				if (RecordMainActivity.entryPage == RecordActivityType.RecordPieActivity) {
					config.notifyChart(-1);
					break;
				}
				config.notifyChart(ChatPieActivity.chatType);
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this, R.anim.push_left_out));
				tabHost.setCurrentTabByTag("menu_1");
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this, R.anim.push_left_in));
			}
			break;
		case R.id.bottom_tab2:
			pieIcon.setBackgroundResource(R.drawable.pie_icon_clicked);
			pieLabel.setTextColor(getResources().getColor(R.color.global_blue_bg));
			// The pie button mirrors the chart case, with the two page types swapped and pieType
			// sent.
			if (RecordMainActivity.entryPage != RecordActivityType.RecordPieActivity) {
				if (RecordMainActivity.entryPage == RecordActivityType.RecordChatActivity) {
					config.notifyChart(-1);
					break;
				}
				config.notifyChart(ChatPieActivity.pieType);
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this, R.anim.push_left_out));
				tabHost.setCurrentTabByTag("menu_1");
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this, R.anim.push_left_in));
			}
			break;
		case R.id.bottom_tab3:
			listIcon.setBackgroundResource(R.drawable.list_icon_clicked);
			listLabel.setTextColor(getResources().getColor(R.color.global_blue_bg));
			// The list button switches to "menu_3" only when entryPage is not already the list
			// page. It is the only branch that updates entryPage.
			if (RecordMainActivity.entryPage != RecordActivityType.RecordListActivity) {
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this, R.anim.push_right_in));
				tabHost.setCurrentTabByTag("menu_3");
				tabHost.getCurrentView().startAnimation(
						AnimationUtils.loadAnimation(this, R.anim.push_right_out));
				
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.uarecord_main);
		
		context = this;
		config = (Config)getApplicationContext();
		// Set before setupTabs, so the first bottom press is judged against the chart page, which
		// matches "menu_1", the first tab added.
		RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
		setupTabs();
		ViewHelper.setTitleText(this, getString(R.string.uarecord_tab));
		ViewHelper.showBackButton(this).setOnClickListener(
				new UARecordMainCloseListener(this));
		
		mainHandler = new UARecordMainHandler(this);
        config.setFailHandler(mainHandler);
    }

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Keeps the soft keyboard hidden each time the screen returns.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
}
