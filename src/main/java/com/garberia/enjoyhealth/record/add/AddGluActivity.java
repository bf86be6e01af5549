/*
 * Records a blood glucose value, a before-meal or after-meal choice and a time through three tabs,
 * each of which owns a picker panel. onCreate sets the layout, then fills the option lists in
 * initAnimFromIntent before bindViews builds the pickers, and only after that sets the title and
 * the buttons. The glucose value comes from a DualWheelPicker fed four number lists, and the meal
 * choice comes from a list picker with two entries. Clicking a tab resets all three tabs,
 * highlights the clicked one and shows only its panel.
 */
package com.garberia.enjoyhealth.record.add;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.myview.DualWheelPicker;
import com.garberia.enjoyhealth.user.family.adduser.wheel.ListWheelPicker;
import com.garberia.enjoyhealth.user.family.adduser.wheel.TimeWheelPicker;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 血糖记录activity
 * 
 */
public class AddGluActivity extends MyActivity implements View.OnClickListener {

	/**
	 * 标签1
	 */
	private View glucoseTab;
	/**
	 * 标签2
	 */
	private View mealTab;
	/**
	 * 标签3
	 */
	private View timeTab;

	/**
	 * 标签1的项目
	 */
	private TextView glucoseLabel;
	/**
	 * 标签2的项目
	 */
	private TextView mealLabel;
	/**
	 * 标签3的项目
	 */
	private TextView timeLabel;
	/**
	 * 标签1面板
	 */
	private View glucosePanel;
	/**
	 * 标签2面板
	 */
	private View mealPanel;
	/**
	 * 标签3面板
	 */
	private View timePanel;
	/**
	 * 标签1显示
	 */
	TextView glucoseValue;
	/**
	 * 标签2显示
	 */
	TextView mealValue;
	/**
	 * 标签3显示
	 */
	TextView timeValue;
	/**
	 * 整选项
	 */
	private List integerOptions = new ArrayList();
	/**
	 * 小数选项
	 */
	private List decimalOptions = new ArrayList();
	/**
	 * 第三列选项
	 */
	private List unitOptions = new ArrayList();
	/**
	 * 第四列选项
	 */
	private List fractionOptions = new ArrayList();
	/**
	 * 餐前后选项
	 */
	private List mealOptions = new ArrayList();

	/**
	 * 血糖轮选
	 */
	private DualWheelPicker valueWheel;
	/**
	 * 餐前后轮选
	 */
	private ListWheelPicker mealWheel;
	/**
	 * 时间轮选
	 */
	private TimeWheelPicker timeWheel;

	/**
	 * 重置标签
	 */
	private void resetTabs() {
		// Gives all three tabs the unselected colours and background. Panel visibility is left to
		// the onClick case that called it.
		glucoseLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		glucoseValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		glucoseTab.setBackgroundResource(R.drawable.top_up_bg);

		mealLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		mealValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		mealTab.setBackgroundResource(R.drawable.top_up_bg);

		timeLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		timeValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		timeTab.setBackgroundResource(R.drawable.top_up_bg);
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		glucoseValue = (TextView) findViewById(R.id.addActivity_leftTopText);
		// The glucose display starts at "3.9" before the DualWheelPicker is built with this
		// TextView.
		glucoseValue.setText("3.9");
		glucoseLabel = (TextView) findViewById(R.id.addActivity_leftTopLabelText);
		mealValue = (TextView) findViewById(R.id.addActivity_middleText);
		mealLabel = (TextView) findViewById(R.id.addActivity_middleLabelText);
		timeLabel = (TextView) findViewById(R.id.addActivity_rightTextLabel);
		timeValue = (TextView) findViewById(R.id.addActivity_recordcenter_rightText);

		// The tab ids here are the ids that onClick switches on, and each tab sends its clicks to
		// this activity.
		glucoseTab = findViewById(R.id.addText_button_leftTopText);
		mealTab = findViewById(R.id.addText_button_middleText);
		timeTab = findViewById(R.id.addText_button_rightText);

		glucoseTab.setOnClickListener(this);
		mealTab.setOnClickListener(this);
		timeTab.setOnClickListener(this);

		glucosePanel = (View) findViewById(R.id.add_view_wheel_left);
		mealPanel = (View) findViewById(R.id.add_view_wheel_center);
		timePanel = (View) findViewById(R.id.add_view_wheel_top_right);

		// mealOptions holds the two meal labels by the time this runs. The DualWheelPicker takes
		// all four number lists plus the "." separator.
		mealWheel = new ListWheelPicker(this, mealPanel,
				mealValue, mealOptions, 0);
		valueWheel = new DualWheelPicker(this, glucosePanel,
				glucoseValue, integerOptions, decimalOptions, unitOptions,
				fractionOptions, ".", new int[] { 1, 0 });
		timeWheel = new TimeWheelPicker(this, timePanel, timeValue);
	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		// The lists hold 1..33 (33 entries), 0..9 (10), 1..9 (9) and 0..3 (4), all as strings.
		// Each loop only appends, so the method must run once.
		for (int i = 1; i <= 33; i++) {
			integerOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}

		for (int i = 0; i <= 9; i++) {
			decimalOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}

		for (int i = 1; i <= 9; i++) {
			unitOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}
		for (int i = 0; i <= 3; i++) {
			fractionOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}
		// The two meal choices are literal Chinese strings meaning before a meal and after a meal,
		// added in that order.
		mealOptions.add("餐前");
		mealOptions.add("餐后");
	}

	@Override
	public void onClick(View view) {
		// Each case resets the tabs, highlights the clicked tab and shows only its own panel; any
		// other id does nothing.
		switch (view.getId()) {
		case R.id.addText_button_leftTopText:
			resetTabs();
			glucoseLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			glucoseValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			glucoseTab.setBackgroundResource(R.color.add_tab_selected_bg);
			glucosePanel.setVisibility(View.VISIBLE);
			mealPanel.setVisibility(View.GONE);
			timePanel.setVisibility(View.GONE);
			break;
		case R.id.addText_button_middleText:
			resetTabs();
			mealLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			mealValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			mealTab.setBackgroundResource(R.color.add_tab_selected_bg);
			glucosePanel.setVisibility(View.GONE);
			mealPanel.setVisibility(View.VISIBLE);
			timePanel.setVisibility(View.GONE);
			break;
		case R.id.addText_button_rightText:
			resetTabs();
			timeLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			timeValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			timeTab.setBackgroundResource(R.color.add_tab_selected_bg);
			timePanel.setVisibility(View.VISIBLE);
			mealPanel.setVisibility(View.GONE);
			glucosePanel.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first. Here the title and buttons are set up after bindViews rather
		// than before it.
		setContentView(R.layout.add_activity_glu);
		// Fill the option lists before bindViews builds the pickers from them. Both calls
		// come after setContentView, because views are found by id.
		initAnimFromIntent();
		bindViews();
		ViewHelper.setTitleRes(this, R.string.add_glu_tab_title);
		ViewHelper
				.showBackButton(activity)
				.setOnClickListener(new AddGluFinishListener(this));
		ViewHelper.showActionButton(this, R.string.add_button_save)
				.setOnClickListener(new AddGluSaveListener(this));
	}

}
