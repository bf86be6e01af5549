/*
 * Shows an AlertDialog that holds one WheelView and also acts as its OK listener. On OK the
 * selected item is copied into value, and unitHint is made visible when one was given. Cancel
 * changes nothing.
 */
package com.garberia.enjoyhealth.user.family.adduser.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;

import java.util.List;

/**
 * 弹出带标题的单个滚轮（从 startIndex 开始），确定后把所选项写入 value，并显示单位 unitHint。
 * The dialog pops over the form held in scrollView.
 */
public class WheelPicker implements DialogInterface.OnClickListener {
	private final TextView value;
	private final List items;
	private final TextView unitHint;
	private final WheelView wheel;

	public WheelPicker(Activity activity, TextView value, List items, int startIndex, ScrollView scrollView, String title) {
		// Delegates with a null unitHint, so OK only sets the value text.
		this(activity, value, items, startIndex, null, scrollView, title);
	}

	public WheelPicker(Activity activity, TextView value, List items, int startIndex, TextView unitHint,
			ScrollView scrollView, String title) {
		this.value = value;
		this.items = items;
		this.unitHint = unitHint;
		wheel = new WheelView(activity);
		wheel.setAdapter(new ListWheelAdapter(items));
		wheel.setCurrentItem(startIndex);
		// The dialog is shown from the constructor, so creating a WheelPicker is what opens it and
		// no other call is needed.
		new AlertDialog.Builder(activity).setTitle(title).setView(wheel)
				.setPositiveButton(R.string.ok, this).setNegativeButton(R.string.cancel, null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		value.setText(String.valueOf(items.get(wheel.getCurrentItem())));
		if (unitHint != null)
			unitHint.setVisibility(View.VISIBLE);
	}
}
