/*
 * Builds one wheel inside an existing panel and copies its selection into a TextView. The static
 * addRow and addWheel helpers are shared with PairWheelPicker and TimeWheelPicker, which use them
 * to put several equal-weight wheels side by side in one new row, each wheel reporting back to its
 * picker.
 */
package com.garberia.enjoyhealth.user.family.adduser.wheel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 面板中的一个滚轮：初始显示 startIndex 项，停止滚动后把所选项写入 display。
 * The picker puts its wheels into the panel itself (a row added to the panel ViewGroup).
 */
public class ListWheelPicker implements OnWheelScrollListener {
	private final TextView display;
	private final List items;
	private final WheelView wheel;

	public ListWheelPicker(Activity activity, View panel, TextView display, List items, int startIndex) {
		this.display = display;
		this.items = items;
		wheel = addWheel(activity, addRow(activity, panel), items, startIndex, this);
		// The display is filled at once with the current item after setCurrentItem has clamped it,
		// so an out-of-range startIndex shows the nearest item.
		display.setText(String.valueOf(items.get(wheel.getCurrentItem())));
	}

	/** 在面板里加一行用来横向排放滚轮 */
	static LinearLayout addRow(Activity activity, View panel) {
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		((ViewGroup) panel).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return row;
	}

	/** 在行中加一个等宽滚轮 */
	static WheelView addWheel(Activity activity, LinearLayout row, List items, int index, OnWheelScrollListener listener) {
		WheelView wheel = new WheelView(activity);
		wheel.setAdapter(new ListWheelAdapter(items));
		wheel.setCurrentItem(index);
		wheel.addScrollingListener(listener);
		row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		return wheel;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		display.setText(String.valueOf(items.get(wheel.getCurrentItem())));
	}
}
