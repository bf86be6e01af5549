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
	 * 舒张压标签
	 */
	private View diastolicTab;
	/**
	 * 脉搏标签
	 */
	private View pulseTab;

	/**
	 * 收缩压标签
	 */
	private TextView systolicLabel;
	/**
	 * 舒张压标签
	 */
	private TextView diastolicLabel;
	/**
	 * 脉搏标签
	 */
	private TextView pulseLabel;
	/**
	 * 血压面板
	 */
	private View systolicPanel;
	/**
	 * 舒张压面板
	 */
	private View diastolicPanel;
	/**
	 * 脉搏面板
	 */
	private View pulsePanel;
	/**
	 * 收缩压显示
	 */
	TextView systolicValue;
	/**
	 * 舒张压显示
	 */
	TextView diastolicValue;
	/**
	 * 脉搏显示
	 */
	TextView pulseValue;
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
	 * 舒张压轮选
	 */
	private ListWheelPicker diastolicWheel;
	/**
	 * 脉搏轮选
	 */
	private TimeWheelPicker pulseWheel;
	
	/**
	 * 重置标签
	 */
	private void resetTabs() {

		// Puts all three tabs back in the unselected colors and background, so only the tab
		// highlighted afterwards stands out.
		systolicLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		systolicValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		systolicTab.setBackgroundResource(R.drawable.top_up_bg);

		diastolicLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		diastolicValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		diastolicTab.setBackgroundResource(R.drawable.top_up_bg);

		pulseLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		pulseValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		pulseTab.setBackgroundResource(R.drawable.top_up_bg);
	}

	@Override
	protected final void createActionFilter() {
		// The starting text uses the "/" separator that is also given to systolicWheel below.
		systolicValue = (TextView) findViewById(R.id.addActivity_systolicValueText);
		systolicValue.setText("140/90");
		systolicLabel = (TextView) findViewById(R.id.addActivity_systolicLabelText);
		diastolicValue = (TextView) findViewById(R.id.addActivity_diastolicValueText);

		diastolicLabel = (TextView) findViewById(R.id.addActivity_diastolicLabelText);
		pulseLabel = (TextView) findViewById(R.id.addActivity_pulseLabelText);
		pulseValue = (TextView) findViewById(R.id.addActivity_pulseValueText);
		systolicTab = findViewById(R.id.addActivity_systolicButton);
		diastolicTab = findViewById(R.id.addActivity_diastolicButton);
		pulseTab = findViewById(R.id.addActivity_pulseButton);

		// Listeners are attached before the panels are looked up. This cannot misfire, because no
		// click is delivered while onCreate is still running.
		systolicTab.setOnClickListener(this);
		diastolicTab.setOnClickListener(this);
		pulseTab.setOnClickListener(this);

		systolicPanel = (View) findViewById(R.id.addActivity_systolicLayout);
		diastolicPanel = (View) findViewById(R.id.addActivity_diastolicLayout);
		pulsePanel = (View) findViewById(R.id.addActivity_pulseLayout);

		diastolicWheel = new ListWheelPicker(this, diastolicPanel,
				diastolicValue, pulseOptions, 10);
		// {50, 30} equals the first entry of systolicOptions (50..200) and of diastolicOptions
		// (30..150).
		systolicWheel = new PairWheelPicker(this, systolicPanel,
				systolicValue, systolicOptions, diastolicOptions, "/",
				new int[] { 50, 30 });
		pulseWheel = new TimeWheelPicker(this, pulsePanel, pulseValue);
	}

	@Override
	protected final void initAnimFromIntent() {
		// The ranges are inclusive: 151 systolic values, 121 diastolic and 151 pulse.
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
		switch (view.getId()) {
		case R.id.addActivity_systolicButton:
			// Reset all tabs, highlight the clicked one, and show only its panel. The other two
			// cases follow the same steps.
			resetTabs();
			systolicLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			systolicValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			systolicTab.setBackgroundResource(R.color.add_tab_selected_bg);
			systolicPanel.setVisibility(View.VISIBLE);
			diastolicPanel.setVisibility(View.GONE);
			pulsePanel.setVisibility(View.GONE);
			break;
		case R.id.addActivity_diastolicButton:
			resetTabs();
			diastolicLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			diastolicValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			diastolicTab.setBackgroundResource(R.color.add_tab_selected_bg);
			systolicPanel.setVisibility(View.GONE);
			diastolicPanel.setVisibility(View.VISIBLE);
			pulsePanel.setVisibility(View.GONE);
			break;
		case R.id.addActivity_pulseButton:
			resetTabs();
			pulseLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			pulseValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			pulseTab.setBackgroundResource(R.color.add_tab_selected_bg);
			pulsePanel.setVisibility(View.VISIBLE);
			diastolicPanel.setVisibility(View.GONE);
			systolicPanel.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_activity_bp);
		ViewHelper
				.setTitleRes(this, R.string.add_bp_tab_title);
		ViewHelper
				.showBackButton(activity)
				.setOnClickListener(new AddBpFinishListener(this));
		ViewHelper.showActionButton(this, R.string.add_button_save)
				.setOnClickListener(new AddBpSaveListener(this));
		// Fill the option lists before createActionFilter builds the pickers from them. Both calls
		// come after setContentView, because views are found by id.
		initAnimFromIntent();
		createActionFilter();
	}

}
