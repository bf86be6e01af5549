/*
 * Lets the user enter blood pressure, pulse, weight and the time of each reading through wheel
 * pickers, and flip between two pages with a 3D rotation. onCreate first fills the option lists in
 * initAnimFromIntent. bindViews then finds the views, builds one picker per panel from those lists
 * and sets the opening selection. onClick serves two independent rows of tabs: a top row
 * (systolic, pulse, bpTime) and a bottom row (weight, bodyTime). Clicking a tab resets only its
 * own row, highlights the tab and shows its panel while hiding the other panels of that row. The
 * two page buttons share currentSide with flipPage, so a flip starts only when the target side
 * differs from the current one.
 */
package com.garberia.enjoyhealth.record.add;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.anim.FlipAnimationListener;
import com.garberia.enjoyhealth.record.multisclalerecord.anim.Rotate3dAnimation;
import com.garberia.enjoyhealth.user.family.adduser.wheel.ListWheelPicker;
import com.garberia.enjoyhealth.user.family.adduser.wheel.PairWheelPicker;
import com.garberia.enjoyhealth.user.family.adduser.wheel.TimeWheelPicker;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 * 
 */
@SuppressLint("ResourceAsColor")
public class AddActivity extends MyActivity implements View.OnClickListener {
	/**
	 * 视图翻页器
	 */
	private ViewFlipper viewFlipper;
	/**
	 * 背面所在的索引
	 */
	private final int backIndex = 1;
	/**
	 * 当前所在的索引
	 */
	int currentSide = backIndex;
	/**
	 * 正面所在的索引
	 */
	private final int frontIndex = 0;
	/**
	 * 正面
	 */
	private View frontPage;
	/**
	 * 背面
	 */
	private View backPage;
	/**
	 * 血压标签
	 */
	private View systolicTab;
	/**
	 * 脉搏标签
	 */
	private View pulseTab;
	/**
	 * 血压时间标签
	 */
	private View bpTimeTab;

	/**
	 * 收缩压标签
	 */
	private TextView systolicLabel;
	/**
	 * 脉搏标签
	 */
	private TextView pulseLabel;
	/**
	 * 血压时间标签
	 */
	private TextView bpTimeLabel;
	/**
	 * 收缩压显示
	 */
	TextView systolicValue;
	/**
	 * 脉搏显示
	 */
	TextView pulseValue;
	/**
	 * 血压时间显示
	 */
	TextView bpTimeValue;
	/**
	 * 血压面板
	 */
	private View systolicPanel;
	/**
	 * 脉搏面板
	 */
	private View pulsePanel;
	/**
	 * 血压时间面板
	 */
	private View bpTimePanel;
	/**
	 * 体重面板
	 */
	private View weightPanel;
	/**
	 * 体征时间面板
	 */
	private View bodyTimePanel;

	/**
	 * 血压轮选
	 */
	private PairWheelPicker systolicWheel;
	/**
	 * 脉搏轮选
	 */
	private ListWheelPicker pulseWheel;
	/**
	 * 血压时间轮选
	 */
	private TimeWheelPicker bpTimeWheel;

	/**
	 * 体重轮选
	 */
	private PairWheelPicker weightWheel;

	/**
	 * 体征时间轮选
	 */
	private TimeWheelPicker bodyTimeWheel;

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
	 * 体重整选项
	 */
	private List weightIntegerOptions = new ArrayList();
	/**
	 * 体重小数选项
	 */
	private List weightDecimalOptions = new ArrayList();
	/**
	 * 体重标签
	 */
	private TextView weightLabel;
	/**
	 * 体征时间标签
	 */
	private TextView bodyTimeLabel;
	/**
	 * 体重标签
	 */
	private View weightTab;
	/**
	 * 体征时间标签
	 */
	private View bodyTimeTab;
	/**
	 * 体重显示
	 */
	TextView weightValue;
	/**
	 * 体征时间显示
	 */
	TextView bodyTimeValue;

	/**
	 * 重置顶部标签
	 */
	private void resetTopTabs() {
		// Gives all three top-row tabs the unselected look: label colour, value colour and the
		// plain background. Panel visibility is left alone, so every caller must highlight one tab
		// and set the panels itself.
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

		bpTimeLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		bpTimeValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		bpTimeTab.setBackgroundResource(R.drawable.top_up_bg);
	}

	/**
	 * 重置底部标签
	 */
	private void resetBottomTabs() {
		// Resets only the bottom row, so a choice made in the top row keeps its highlight while
		// the bottom row changes, and the reverse.
		weightLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		weightValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		weightTab.setBackgroundResource(R.drawable.top_up_bg);

		bodyTimeLabel.setTextColor(context.getResources().getColor(
				R.color.chart_label_color));
		bodyTimeValue.setTextColor(context.getResources().getColor(
				R.color.topup_water_text));
		bodyTimeTab.setBackgroundResource(R.drawable.top_up_bg);
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		// backPage is the add-history layout and frontPage the record-history layout. flipPage
		// hands both to FlipAnimationListener.
		backPage = findViewById(R.id.addActivity_addHistoryLayout);
		frontPage = findViewById(R.id.addActivity_recordHistoryLayout);

		weightTab = findViewById(R.id.addActivity_leftButton);
		bodyTimeTab = findViewById(R.id.addActivity_rightButton);

		// pulseTab takes the diastolic button id and bpTimeTab the pulse button id. The onClick
		// cases use the same pairing, so renaming an id means changing both places.
		systolicTab = findViewById(R.id.addActivity_systolicButton);
		pulseTab = findViewById(R.id.addActivity_diastolicButton);
		bpTimeTab = findViewById(R.id.addActivity_pulseButton);

		weightValue = (TextView) findViewById(R.id.addActivity_leftValueText);
		bodyTimeValue = (TextView) findViewById(R.id.addActivity_rightValueText);
		systolicValue = (TextView) findViewById(R.id.addActivity_systolicValueText);
		pulseValue = (TextView) findViewById(R.id.addActivity_diastolicValueText);
		bpTimeValue = (TextView) findViewById(R.id.addActivity_pulseValueText);

		// These starting texts are written into the TextViews before those TextViews are handed to
		// the pickers below.
		systolicValue.setText("140/90");
		weightValue.setText("60.0");

		weightLabel = (TextView) findViewById(R.id.addActivity_leftLabelText);
		bodyTimeLabel = (TextView) findViewById(R.id.addActivity_rightLabelText);
		systolicLabel = (TextView) findViewById(R.id.addActivity_systolicLabelText);
		pulseLabel = (TextView) findViewById(R.id.addActivity_diastolicLabelText);
		bpTimeLabel = (TextView) findViewById(R.id.addActivity_pulseLabelText);

		systolicPanel = (View) findViewById(R.id.addActivity_systolicLayout);
		pulsePanel = (View) findViewById(R.id.addActivity_diastolicLayout);
		bpTimePanel = (View) findViewById(R.id.addActivity_pulseLayout);
		weightPanel = (View) findViewById(R.id.addActivity_leftLayout);
		bodyTimePanel = (View) findViewById(R.id.addActivity_rightLayout);
		viewFlipper = (ViewFlipper) findViewById(R.id.addActivity_viewFlipper);
		findViewById(R.id.addActivity_recordHistoryButton).setOnClickListener(this);
		findViewById(R.id.addActivity_addHistoryButton).setOnClickListener(this);

		// The lists passed here are the same list objects that initAnimFromIntent filled. onCreate
		// runs that method first, so the pickers are built from lists that already hold their
		// values.
		pulseWheel = new ListWheelPicker(this, pulsePanel,
				pulseValue, pulseOptions, 51);
		systolicWheel = new PairWheelPicker(this, systolicPanel,
				systolicValue, systolicOptions, diastolicOptions, "/",
				new int[] { 50, 30 });
		bpTimeWheel = new TimeWheelPicker(this, bpTimePanel, bpTimeValue);
		weightWheel = new PairWheelPicker(this, weightPanel,
				weightValue, weightIntegerOptions, weightDecimalOptions, ".",
				new int[] { 15, 0 });
		bodyTimeWheel = new TimeWheelPicker(this, bodyTimePanel, bodyTimeValue);

		// Every tab reports to this activity's onClick, which tells them apart by view id.
		systolicTab.setOnClickListener(this);
		pulseTab.setOnClickListener(this);
		bpTimeTab.setOnClickListener(this);

		weightTab.setOnClickListener(this);
		bodyTimeTab.setOnClickListener(this);

		// Reset both rows, then mark the weight tab and the systolic tab as selected and hide
		// bodyTimePanel and bpTimePanel. This sets the state the screen opens with.
		resetTopTabs();
		resetBottomTabs();

		weightLabel.setTextColor(context.getResources().getColor(
				R.color.text_color));
		weightValue.setTextColor(context.getResources().getColor(
				R.color.text_color));
		weightTab.setBackgroundResource(R.color.add_tab_selected_bg);
		bodyTimePanel.setVisibility(View.GONE);

		systolicLabel.setTextColor(context.getResources().getColor(
				R.color.text_color));
		systolicValue.setTextColor(context.getResources().getColor(
				R.color.text_color));
		systolicTab.setBackgroundResource(R.color.add_tab_selected_bg);
		bpTimePanel.setVisibility(View.GONE);
	}

	@Override
	protected final void playCloseTransition() {
		// Replaces the close transition with the btm_up_in and scale_linear_04 animation
		// resources.
		overridePendingTransition(R.anim.btm_up_in, R.anim.scale_linear_04);
	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		// Builds the options as strings: systolic 50..200 gives 151 entries, diastolic 30..150
		// gives 121, pulse 9..180 gives 172, weight whole part 15..180 gives 166, and weight
		// decimal 0..9 gives 10. Each loop only appends, so a second call would add every value
		// twice; onCreate calls it once.
		for (int i = 50; i <= 200; i++) {
			systolicOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}

		for (int i = 30; i <= 150; i++) {
			diastolicOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}

		for (int i = 9; i <= 180; i++) {
			pulseOptions.add(new StringBuilder(String.valueOf(i)).toString());
		}

		for (int i = 15; i <= 180; i++) {
			weightIntegerOptions.add(new StringBuilder(String.valueOf(i))
					.toString());
		}

		for (int i = 0; i <= 9; i++) {
			weightDecimalOptions.add(new StringBuilder(String.valueOf(i))
					.toString());
		}
	}
	
	@Override
	public void finish() {
		// Adds nothing beyond the base finish.
		super.finish();
	}

	@Override
	public void onClick(View v) {
		// Tabs are matched by view id; any id not listed falls through to default and changes
		// nothing.
		switch (v.getId()) {
		case R.id.addActivity_systolicButton:
			// Top-row case: reset the row, highlight the systolic tab, then hide bpTimePanel and
			// pulsePanel and show systolicPanel. Bottom-row panels are untouched.
			resetTopTabs();
			systolicLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			systolicValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			systolicTab.setBackgroundResource(R.color.add_tab_selected_bg);
			bpTimePanel.setVisibility(View.GONE);
			bpTimePanel.setVisibility(View.GONE);
			pulsePanel.setVisibility(View.GONE);
			systolicPanel.setVisibility(View.VISIBLE);
			break;
		// This id belongs to pulseTab, so the pulse picker panel is the one shown.
		case R.id.addActivity_diastolicButton:
			resetTopTabs();
			pulseLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			pulseValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			pulseTab.setBackgroundResource(R.color.add_tab_selected_bg);
			pulsePanel.setVisibility(View.VISIBLE);
			bpTimePanel.setVisibility(View.GONE);
			systolicPanel.setVisibility(View.GONE);
			break;
		// This id belongs to bpTimeTab, so the time picker panel is the one shown.
		case R.id.addActivity_pulseButton:
			resetTopTabs();
			bpTimeLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			bpTimeValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			bpTimeTab.setBackgroundResource(R.color.add_tab_selected_bg);
			bpTimePanel.setVisibility(View.VISIBLE);
			pulsePanel.setVisibility(View.GONE);
			systolicPanel.setVisibility(View.GONE);
			break;
		// Bottom-row case: only the weight and bodyTime tabs and panels change.
		case R.id.addActivity_leftButton:
			resetBottomTabs();
			weightLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			weightValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			weightTab.setBackgroundResource(R.color.add_tab_selected_bg);
			weightPanel.setVisibility(View.VISIBLE);
			bodyTimePanel.setVisibility(View.GONE);
			break;
		case R.id.addActivity_rightButton:
			resetBottomTabs();
			bodyTimeLabel.setTextColor(context.getResources().getColor(
					R.color.text_color));
			bodyTimeValue.setTextColor(context.getResources().getColor(
					R.color.text_color));
			bodyTimeTab.setBackgroundResource(R.color.add_tab_selected_bg);
			bodyTimePanel.setVisibility(View.VISIBLE);
			weightPanel.setVisibility(View.GONE);
			break;
		// currentSide starts at backIndex (1). A press of this button before any press of the add
		// button therefore does nothing. Otherwise it flips with index -1 and +90 degrees, while
		// the add button uses index 2 and -90 degrees.
		case R.id.addActivity_recordHistoryButton:
			if (currentSide != backIndex) {
				flipPage(-1, 90);
				// currentSide changes as soon as the rotation starts, not when it ends. A second
				// press of the same button during the 500 ms rotation is therefore ignored.
				currentSide = backIndex;
			}
			break;
		case R.id.addActivity_addHistoryButton:
			if (currentSide != frontIndex) {
				flipPage(2, -90);
				currentSide = frontIndex;
			}
			break;
		default:
			break;
		}
	}

	private void flipPage(int index, float degrees) {
		// The pivot is the centre of the flipper; for example, a 720x1280 flipper rotates about
		// (360.0, 640.0). The sizes are read at click time, so they reflect the laid-out view.
		float centerX = viewFlipper.getWidth() / 2.0f;
		float centerY = viewFlipper.getHeight() / 2.0f;
		Rotate3dAnimation rotation = new Rotate3dAnimation(0, degrees, centerX,
				centerY, true);
		// The rotation runs from 0 to the given angle over 500 ms and speeds up as it goes.
		// setFillAfter keeps the final transform applied after the animation ends.
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		// This method only starts the rotation. What happens once it ends is left to
		// FlipAnimationListener, which gets the index and both pages.
		rotation.setAnimationListener(new FlipAnimationListener(index,
				viewFlipper, frontPage, backPage));
		viewFlipper.startAnimation(rotation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated first, because every later lookup finds views by id in it.
		setContentView(R.layout.add_activity);
		// Fill the option lists before bindViews builds the pickers from them. Both calls
		// must come after setContentView.
		initAnimFromIntent();
		bindViews();
		// The mode radio group is made visible, and both of its radios send their clicks to this
		// activity's onClick.
		RadioGroup modeRadioGroup = (RadioGroup) findViewById(R.id.recoed_mode_radioGroup);
		modeRadioGroup.setVisibility(View.VISIBLE);
		ViewHelper.showLeftRadio(this, R.string.add_all_items)
				.setOnClickListener(this);
		ViewHelper.showRightRadio(this, R.string.add_recent_use)
				.setOnClickListener(this);
		// The back and save buttons get separate listener objects, each given this activity.
		ViewHelper
				.showBackButton(activity)
				.setOnClickListener(new AddActivityFinishListener(this));
		ViewHelper.showActionButton(activity, R.string.add_save)
				.setOnClickListener(new AddActivityRecordListener(this));
	}

}
