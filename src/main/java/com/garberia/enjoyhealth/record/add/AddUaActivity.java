/*
 * Uric acid entry screen laid out like the cholesterol one: a value tab and a date tab, each with
 * a text field and a wheel panel. initAnimFromIntent fills three label lists, which bindViews
 * hands to a DualWheelPickerCompact writing into valueText, while a SingleWheelPicker writes into
 * dateText. Tapping a tab gives it the selected colors and shows only its panel. AddUaSaveListener
 * later reads valueText and dateText directly.
 */
package com.garberia.enjoyhealth.record.add;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.myview.DualWheelPickerCompact;
import com.garberia.enjoyhealth.user.family.adduser.wheel.SingleWheelPicker;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

import java.util.ArrayList;
import java.util.List;

/** 添加尿酸记录页面 */
public class AddUaActivity extends MyActivity implements View.OnClickListener {

	/**
	 * Wheel labels: first holds 0 and 1, second 10 to 99, third 00 to 19. All three are filled
	 * before bindViews builds the picker.
	 */
	private List firstRangeItems;

	private View valueTab;

	private View dateTab;

	private DualWheelPickerCompact valuePicker;

	private SingleWheelPicker datePicker;

	/**
	 * Package-private so AddUaSaveListener can read it; its text must parse as a float.
	 */
	TextView valueText;

	/**
	 * Read by AddUaSaveListener, which appends ":00" to this text for the record date.
	 */
	TextView dateText;

	private View valuePanel;

	private View datePanel;

	private TextView valueTabLabel;

	private TextView dateTabLabel;

	private List secondRangeItems;

	private List thirdRangeItems;

	public AddUaActivity() {
		firstRangeItems = new ArrayList();
		secondRangeItems = new ArrayList();
		thirdRangeItems = new ArrayList();
	}

	/**
	 * Puts both tabs back to the unselected look. onClick then recolors just the tapped tab, so
	 * only one tab appears selected.
	 */
	private void resetTabColors() {
		// 标签文字设置为白色
		valueTabLabel.setTextColor(context.getResources().getColor(R.color.my_white));
		valueText.setTextColor(context.getResources().getColor(R.color.record_edit_title));
		// 按钮背景换
		valueTab.setBackgroundResource(R.drawable.record_tab);

		dateTabLabel.setTextColor(context.getResources().getColor(R.color.my_white));
		dateText.setTextColor(context.getResources().getColor(R.color.record_edit_title));
		dateTab.setBackgroundResource(R.drawable.record_tab);
	}

	@Override
	protected final void bindViews() {
		valueText = (TextView) findViewById(R.id.tv_add_record4_list1);
		valueTabLabel = (TextView) findViewById(R.id.tv_add_record4_left_list1);// 值
		// Saving without touching the picker stores 0.28f.
		valueText.setText("0.28");// 默认数值
		dateText = (TextView) findViewById(R.id.tv_add_record4_list3);
		dateTabLabel = (TextView) findViewById(R.id.tv_add_record4_left_list3);
		valueTab = findViewById(R.id.ll_add_record4_list1);
		dateTab = findViewById(R.id.ll_add_record4_list3);
		valuePanel = findViewById(R.id.add_ua_list1);
		datePanel = findViewById(R.id.add_ua_list3);
		valueTab.setOnClickListener(this);
		dateTab.setOnClickListener(this);
		valuePicker = new DualWheelPickerCompact(this, valuePanel, valueText,
				firstRangeItems, secondRangeItems, thirdRangeItems, ".", new int[2]);
		datePicker = new SingleWheelPicker(this, datePanel, dateText);
	}

	@Override
	protected final void initAnimFromIntent() {
		// The first list has two entries, "0" and "1", and the second list has 90, "10" to "99".
		for (int i = 0; i <= 1; i++)
			firstRangeItems.add(new StringBuilder(String.valueOf(i)).toString());

		for (int j = 10; j <= 99; j++)
			secondRangeItems.add(new StringBuilder(String.valueOf(j)).toString());

		// Single digits are prefixed with "0", so the third list runs "00" to "09" and then "10"
		// to "19", 20 entries in all.
		for (int k = 0; k <= 9; k++)
			thirdRangeItems.add((new StringBuilder("0")).append(k).toString());

		for (int l = 10; l <= 19; l++)
			thirdRangeItems.add(new StringBuilder(String.valueOf(l)).toString());
	}

	@Override
	public void onClick(View v) {
		// Ids other than the two tabs match no case and change nothing.
		switch (v.getId()) {
		case R.id.ll_add_record4_list1:
			resetTabColors();
			valueTabLabel.setTextColor(context.getResources().getColor(R.color.font_blue));
			valueText.setTextColor(context.getResources().getColor(R.color.font_blue));
			valueTab.setBackgroundResource(R.color.add_tab_selected_bg);
			valuePanel.setVisibility(View.VISIBLE);
			datePanel.setVisibility(View.GONE);
			break;
		case R.id.ll_add_record4_list3:
			resetTabColors();
			dateTabLabel.setTextColor(context.getResources().getColor(R.color.font_blue));
			dateText.setTextColor(context.getResources().getColor(R.color.font_blue));
			dateTab.setBackgroundResource(R.color.add_tab_selected_bg);
			datePanel.setVisibility(View.VISIBLE);
			valuePanel.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ViewHelper and bindViews look up views in it.
		setContentView(R.layout.add_ua);
		ViewHelper.setTitleRes(this, R.string.string_add_ua_title);

		//返回
		ViewHelper.showBackButton(activity).setOnClickListener(new AddUaFinishListener(this));
		//保存
		View saveButton = ViewHelper.showActionButton(this, R.string.record_save);
		saveButton.setOnClickListener(new AddUaSaveListener(this));
		
		// Title and buttons are set first, but the lists are still filled before
		// bindViews builds the picker.
		initAnimFromIntent();
		bindViews();
	}
}
