/*
 * Cholesterol entry screen with two tabs, one for the value and one for the date, each pairing a
 * text field with a wheel-picker panel. onCreate fills four string lists, then bindViews hands
 * them to an AltDualWheelPicker that writes into valueText, while a SingleWheelPicker writes into
 * dateText. Tapping a tab highlights it and shows only its panel. The back and save buttons get
 * AddTchFinishListener and AddTchSaveListener, and the save listener reads valueText and dateText
 * directly.
 */
package com.garberia.enjoyhealth.record.add;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.myview.AltDualWheelPicker;
import com.garberia.enjoyhealth.user.family.adduser.wheel.SingleWheelPicker;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

import java.util.ArrayList;
import java.util.List;

public class AddTchActivity extends MyActivity implements View.OnClickListener {

	/**
	 * Wheel label lists filled in initAnimFromIntent and passed to the value picker: first holds 2
	 * to 10, second 00 to 99, third 59 to 99, fourth 00 to 35.
	 */
	private List firstRangeItems;

	private TextView dateTabLabel;

	private View dateTab;

	private AltDualWheelPicker valuePicker;

	private SingleWheelPicker datePicker;

	private List fourthRangeItems;

	/**
	 * Package-private so AddTchSaveListener can read the chosen value, which must parse as a float
	 * when saved.
	 */
	TextView valueText;

	/**
	 * Read by AddTchSaveListener, which appends ":00" to this text for the record date.
	 */
	TextView dateText;

	private View valuePanel;

	private View datePanel;

	private View valueTab;

	private TextView valueTabLabel;

	private List secondRangeItems;

	private List thirdRangeItems;

	/**
	 * Only the lists are created here; the views do not exist until bindViews runs after
	 * setContentView.
	 */
	public AddTchActivity() {
		firstRangeItems = new ArrayList();
		secondRangeItems = new ArrayList();
		thirdRangeItems = new ArrayList();
		fourthRangeItems = new ArrayList();
	}

	/**
	 * Puts both tabs back to white labels and the plain record_tab background. onClick calls this
	 * first and then colors only the tapped tab, so just one tab looks selected.
	 */
	private void resetTabColors() {
		valueTabLabel.setTextColor(context.getResources().getColor(
				R.color.my_white));
		valueText.setTextColor(context.getResources().getColor(
				R.color.record_edit_title));
		valueTab.setBackgroundResource(R.drawable.record_tab);
		dateTabLabel.setTextColor(context.getResources().getColor(
				R.color.my_white));
		dateText.setTextColor(context.getResources().getColor(
				R.color.record_edit_title));
		dateTab.setBackgroundResource(R.drawable.record_tab);
	}

	@Override
	protected final void bindViews() {
		valueText = (TextView) findViewById(R.id.value_bottom_text);
		valueTabLabel = (TextView) findViewById(R.id.value_bottom_value);
		// The value shown before the picker is touched; saving untouched stores 3.98f, so it must
		// stay parseable by Float.valueOf.
		valueText.setText("3.98");
		dateText = (TextView) findViewById(R.id.date_bottom_text);
		dateTabLabel = (TextView) findViewById(R.id.date_bottom_value);
		valueTab = findViewById(R.id.value_bottom_title);
		dateTab = findViewById(R.id.date_bottom_title);
		valuePanel = findViewById(R.id.value_bottom);
		datePanel = findViewById(R.id.date_bottom);
		valueTab.setOnClickListener(this);
		dateTab.setOnClickListener(this);
		valuePicker = new AltDualWheelPicker(this, valuePanel, valueText,
				firstRangeItems, secondRangeItems, thirdRangeItems,
				fourthRangeItems, ".", new int[2]);
		datePicker = new SingleWheelPicker(this, datePanel, dateText);
	}

	@Override
	protected final void initAnimFromIntent() {
		// The first list gets 9 entries, "2" to "10".
		for (int i = 2; i <= 10; i++) 
			firstRangeItems.add(new StringBuilder(String.valueOf(i)).toString());

		// Single digits are prefixed with "0", so the second list runs "00" to "09" and then "10"
		// to "99", 100 entries in all.
		for (int j = 0; j <= 9; j++) 
			secondRangeItems.add((new StringBuilder("0")).append(j).toString());

		for (int k = 10; k <= 99; k++) 
			secondRangeItems.add(new StringBuilder(String.valueOf(k)).toString());

		// The third list gets 41 entries, "59" to "99".
		for (int l = 59; l <= 99; l++) 
			thirdRangeItems.add(new StringBuilder(String.valueOf(l)).toString());

		// The fourth list uses the same zero-padding, "00" to "09" and then "10" to "35", 36
		// entries.
		for (int i = 0; i <= 9; i++) 
			fourthRangeItems.add((new StringBuilder("0")).append(i).toString());

		for (int i = 10; i <= 35; i++) 
			fourthRangeItems.add(new StringBuilder(String.valueOf(i)).toString());

	}

	@Override
	public void onClick(View v) {
		// Only the two tab ids are handled; each one recolors its own tab and makes its panel the
		// only visible one, and any other id falls to default and changes nothing.
		switch (v.getId()) {
		case R.id.value_bottom_title:
			resetTabColors();
			valueTabLabel.setTextColor(context.getResources().getColor(
					R.color.font_blue));
			valueText.setTextColor(context.getResources().getColor(
					R.color.font_blue));
			valueTab.setBackgroundResource(R.color.add_tab_selected_bg);
			valuePanel.setVisibility(View.VISIBLE);
			datePanel.setVisibility(View.GONE);
			break;
		case R.id.date_bottom_title:
			resetTabColors();
			dateTabLabel.setTextColor(context.getResources().getColor(
					R.color.font_blue));
			dateText.setTextColor(context.getResources().getColor(
					R.color.font_blue));
			dateTab.setBackgroundResource(R.color.add_tab_selected_bg);
			datePanel.setVisibility(View.VISIBLE);
			valuePanel.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_tch);
		// The lists are filled before bindViews passes them to the picker; swapping these
		// calls would hand it empty lists.
		initAnimFromIntent();
		bindViews();
		ViewHelper.setTitleRes(this, R.string.string_title_add_cholesterol);
		View backButton = ViewHelper.showBackButton(activity);
		backButton.setOnClickListener(new AddTchFinishListener(this));
		View saveButton = ViewHelper.showActionButton(this,
				R.string.record_save);
		saveButton.setOnClickListener(new AddTchSaveListener(this));
	}
}
