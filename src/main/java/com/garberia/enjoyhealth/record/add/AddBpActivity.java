/*
 * Records a blood pressure pair, a pulse and a time through three tabs, each of which owns a
 * picker panel. onCreate sets the layout, title and buttons, then fills the option lists in
 * initAnimFromIntent before bindViews builds the pickers. Clicking a tab resets all three tabs,
 * highlights the clicked one and shows only its panel. The pulse views are bound to the diastolic
 * ids and the time views to the pulse ids, and onClick follows that same pairing.
 */
package com.garberia.enjoyhealth.record.add;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.adduser.wheel.ListWheelPicker;
import com.garberia.enjoyhealth.user.family.adduser.wheel.PairWheelPicker;
import com.garberia.enjoyhealth.user.family.adduser.wheel.TimeWheelPicker;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压记录活动
 * 
 */
public class AddBpActivity extends MyActivity implements View.OnClickListener {
	/**
	 * 血压标签
	 */
	private View systolicTab;
	/**
	 * 脉搏标签
	 */
	private View pulseTab;
	/**
	 * 时间标签
	 */
	private View timeTab;

	/**
	 * 收缩压标签
	 */
	private TextView systolicLabel;
	/**
	 * 脉搏标签
	 */
	private TextView pulseLabel;
	/**
	 * 时间标签
	 */
	private TextView timeLabel;
	/**
	 * 血压面板
	 */
	private View systolicPanel;
	/**
	 * 脉搏面板
	 */
	private View pulsePanel;
	/**
	 * 时间面板
	 */
	private View timePanel;
	/**
	 * 收缩压显示
	 */
	TextView systolicValue;
	/**
	 * 脉搏显示
	 */
	TextView pulseValue;
	/**
	 * 时间显示
	 */
	TextView timeValue;
	/**
	 * 收缩压选项
	 */
	private List systolicOptions = new ArrayList();
	/**
	 * 舒张压选项
	 */
	private List diastolicOptions = new ArrayList();
	/**
	 * 脉搏选项
	 */
	private List pulseOptions = new ArrayList();
	/**
	 * 血压轮选
	 */
	private PairWheelPicker systolicWheel;
	/**
	 * 脉搏轮选
	 */
	private ListWheelPicker pulseWheel;
	/**
	 * 时间轮选
	 */
	private TimeWheelPicker timeWheel;
	
	/**
	 * 重置标签
	 */
	private void resetTabs() {

		// Returns all three tabs to the unselected colours and background. Panel visibility is set
		// afterwards by each onClick case.
		systolicLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		systolicValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		systolicTab.setBackgroundResource(R.drawable.top_up_bg);

		pulseLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		pulseValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		pulseTab.setBackgroundResource(R.drawable.top_up_bg);

		timeLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		timeValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		timeTab.setBackgroundResource(R.drawable.top_up_bg);
	}

	@Override
	protected final void bindViews() {
		systolicValue = (TextView) findViewById(R.id.addActivity_systolicValueText);
		// The pair display starts at "140/90" before the pair picker is built with this TextView.
		systolicValue.setText("140/90");
		systolicLabel = (TextView) findViewById(R.id.addActivity_systolicLabelText);
		// The pulse value and label use the diastolic ids, and the time value and label use the
		// pulse ids. A layout id change has to be matched in onClick.
		pulseValue = (TextView) findViewById(R.id.addActivity_diastolicValueText);

		pulseLabel = (TextView) findViewById(R.id.addActivity_diastolicLabelText);
		timeLabel = (TextView) findViewById(R.id.addActivity_pulseLabelText);
		timeValue = (TextView) findViewById(R.id.addActivity_pulseValueText);
		systolicTab = findViewById(R.id.addActivity_systolicButton);
		pulseTab = findViewById(R.id.addActivity_diastolicButton);
		timeTab = findViewById(R.id.addActivity_pulseButton);

		systolicTab.setOnClickListener(this);
		pulseTab.setOnClickListener(this);
		timeTab.setOnClickListener(this);

		systolicPanel = (View) findViewById(R.id.addActivity_systolicLayout);
		pulsePanel = (View) findViewById(R.id.addActivity_diastolicLayout);
		timePanel = (View) findViewById(R.id.addActivity_pulseLayout);

		// All three pickers take lists already filled by initAnimFromIntent. The pair picker joins
		// its two columns with "/".
		pulseWheel = new ListWheelPicker(this, pulsePanel,
				pulseValue, pulseOptions, 10);
		systolicWheel = new PairWheelPicker(this, systolicPanel,
				systolicValue, systolicOptions, diastolicOptions, "/",
				new int[] { 50, 30 });
		timeWheel = new TimeWheelPicker(this, timePanel, timeValue);
	}

	@Override
	protected final void initAnimFromIntent() {
		// Systolic 50..200 gives 151 entries, diastolic 30..150 gives 121, and pulse 50..200 gives
		// 151. Each loop only appends, so a repeat call would duplicate every value.
		for (int i = 50; i <= 200; i++) {
			systolicOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}

		for (int i = 30; i <= 150; i++) {
			diastolicOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}

		for (int i = 50; i <= 200; i++) {
			pulseOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}
	}

	@Override
	public void onClick(View view) {
		// The cases are matched by the button ids bound in bindViews; an unknown id does nothing.
		switch (view.getId()) {
		case R.id.addActivity_systolicButton:
			resetTabs();
			systolicLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			systolicValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			systolicTab.setBackgroundResource(R.color.add_tab_selected_bg);
			systolicPanel.setVisibility(View.VISIBLE);
			pulsePanel.setVisibility(View.GONE);
			timePanel.setVisibility(View.GONE);
			break;
		// This is pulseTab's id, so the pulse panel is shown.
		case R.id.addActivity_diastolicButton:
			resetTabs();
			pulseLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			pulseValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			pulseTab.setBackgroundResource(R.color.add_tab_selected_bg);
			systolicPanel.setVisibility(View.GONE);
			pulsePanel.setVisibility(View.VISIBLE);
			timePanel.setVisibility(View.GONE);
			break;
		// This is timeTab's id, so the time panel is shown.
		case R.id.addActivity_pulseButton:
			resetTabs();
			timeLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			timeValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			timeTab.setBackgroundResource(R.color.add_tab_selected_bg);
			timePanel.setVisibility(View.VISIBLE);
			pulsePanel.setVisibility(View.GONE);
			systolicPanel.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must come first, because the title, the buttons and bindViews all look up
		// views by id in it.
		setContentView(R.layout.add_activity_bp);
		ViewHelper
				.setTitleRes(this, R.string.add_bp_tab_title);
		ViewHelper
				.showBackButton(activity)
				.setOnClickListener(new AddBpFinishListener(this));
		ViewHelper.showActionButton(this, R.string.add_button_save)
				.setOnClickListener(new AddBpSaveListener(this));
		// Fill the option lists before bindViews builds the pickers from them. Both calls
		// come after setContentView, because views are found by id.
		initAnimFromIntent();
		bindViews();
	}

}
