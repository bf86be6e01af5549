/*
 * Records a weight value and a time for the family member chosen in AppSettings, using two tabs
 * that each own a picker panel. onCreate sets the layout, the title and the back and save buttons.
 * It then calls initAnimFromIntent, which fills the whole-number and decimal weight lists and
 * loads currentFamily. bindViews builds a pair picker for weight and a time picker. onClick
 * switches which tab is highlighted and which panel is visible. onResume loads currentFamily again
 * each time the screen returns to the foreground.
 */
package com.garberia.enjoyhealth.record.add;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.family.adduser.wheel.PairWheelPicker;
import com.garberia.enjoyhealth.user.family.adduser.wheel.TimeWheelPicker;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.user.Family;

import java.util.ArrayList;
import java.util.List;

/**
 * 身高体重记录活动
 * 
 */
public class AddBodyActivity extends MyActivity implements View.OnClickListener {
	/**
	 * 时间标签
	 */
	private View timeTab;
	/**
	 * 体重标签
	 */
	private View weightTab;
	/**
	 * 当前家庭成员
	 */
	Family currentFamily;
	
	/**
	 * 时间面板
	 */
	private View timePanel;
	/**
	 * 体重面板
	 */
	private View weightPanel;
	/**
	 * 时间标签
	 */
	private TextView timeLabel;
	/**
	 * 体重标签
	 */
	private TextView weightLabel;
	/**
	 * 时间显示
	 */
	TextView timeValue;
	/**
	 * 体重显示
	 */
	TextView weightValue;
	/**
	 * 整选项
	 */
	private List integerOptions = new ArrayList();
	/**
	 * 小数选项
	 */
	private List decimalOptions = new ArrayList();
	
	/**
	 * 整小数轮选
	 */
	private PairWheelPicker valueWheel;
	/**
	 * 单轮选
	 */
	private TimeWheelPicker singleWheel;
	
	/**
	 * 重置标签
	 */
	private void resetTabs() {
		// Puts both tabs back to the unselected colours and background without changing panel
		// visibility; onClick then highlights the chosen tab.
		weightLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		weightValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		weightTab.setBackgroundResource(R.drawable.top_up_bg);

		timeLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		timeValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		timeTab.setBackgroundResource(R.drawable.top_up_bg);
	}

	@Override
	protected final void bindViews() {
		// The left-side ids are bound to the weight fields and the right-side ids to the time
		// fields. onClick relies on this same pairing.
		weightValue = (TextView) findViewById(R.id.addActivity_leftValueText);
		// The weight display starts at "60.0" before the pair picker is built with this TextView.
		weightValue.setText("60.0");
		timeValue = (TextView) findViewById(R.id.addActivity_rightValueText);
		weightLabel = (TextView) findViewById(R.id.addActivity_leftLabelText);
		timeLabel = (TextView) findViewById(R.id.addActivity_rightLabelText);
		weightTab = findViewById(R.id.addActivity_leftButton);
		timeTab = findViewById(R.id.addActivity_rightButton);
		weightPanel = (View) findViewById(R.id.addActivity_leftLayout);
		timePanel = (View) findViewById(R.id.addActivity_rightLayout);
		// integerOptions and decimalOptions must already be filled when the picker is built, which
		// is why onCreate calls initAnimFromIntent before bindViews.
		valueWheel = new PairWheelPicker(this, weightPanel,
				weightValue, integerOptions, decimalOptions, ".",
				new int[] { 15, 0 });
		singleWheel = new TimeWheelPicker(this, timePanel, timeValue);

		weightTab.setOnClickListener(this);
		timeTab.setOnClickListener(this);
	}

	@Override
	protected final void initAnimFromIntent() {
		// Whole part 15..180 gives 166 string entries, and the decimal part 0..9 gives 10. Both
		// loops only append, so the method must run once.
		for (int i = 15; i <= 180; i++) {
			integerOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}

		for (int i = 0; i <= 9; i++) {
			decimalOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}
		
		// The family is looked up by the id stored in AppSettings. Because onResume runs after
		// onCreate, this lookup happens twice when the screen first opens.
		currentFamily = new FamilyDaoImpl(activity).getById(AppSettings
				.getFamilyId(activity));
	}

	@Override
	public void onClick(View view) {
		// Only the two tab ids are handled; any other id changes nothing.
		switch (view.getId()) {
		case R.id.addActivity_leftButton:
			resetTabs();
			weightLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			weightValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			weightTab.setBackgroundResource(R.color.add_tab_selected_bg);
			weightPanel.setVisibility(View.VISIBLE);
			timePanel.setVisibility(View.GONE);
			break;
		case R.id.addActivity_rightButton:
			resetTabs();
			timeLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			timeValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			timeTab.setBackgroundResource(R.color.add_tab_selected_bg);
			timePanel.setVisibility(View.VISIBLE);
			weightPanel.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before any title or button work, because ViewHelper and bindViews both
		// work on the inflated views. The fields left package-private (timeValue, weightValue,
		// currentFamily) can be read by the listener classes in this package.
		setContentView(R.layout.add_activity_body);
		ViewHelper
				.setTitleRes(this, R.string.add_body_tab_title);
		ViewHelper
				.showBackButton(activity)
				.setOnClickListener(new AddBodyFinishListener(this));
		ViewHelper.showActionButton(this, R.string.add_button_save)
				.setOnClickListener(new AddBodySaveListener(this));
		// Fill the lists before bindViews hands them to the pickers. Both calls come
		// after setContentView, because views are found by id.
		initAnimFromIntent();
		bindViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// currentFamily is reloaded every time the screen resumes, so a family id changed in
		// AppSettings while this screen was in the background is picked up.
		currentFamily = new FamilyDaoImpl(activity).getById(AppSettings
				.getFamilyId(activity));
	}

}
