/*
 * Places two wheels in one new panel row and rewrites display from both wheels after every
 * finished scroll.
 */
package com.garberia.enjoyhealth.user.family.adduser.wheel;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 面板中的两个滚轮，display 显示 "第一项 + separator + 第二项"（如 "140/90"、"60.0"）。
 * baseValues 是两个选项表第一项的数值：滚轮从 display 原有的值开始（位置 = 值 - 第一项的值）。
 */
public class PairWheelPicker implements OnWheelScrollListener {
	private final TextView display;
	private final List first;
	private final List second;
	private final String separator;
	private final WheelView firstWheel;
	private final WheelView secondWheel;

	public PairWheelPicker(Activity activity, View panel, TextView display, List first, List second,
			String separator, int[] baseValues) {
		this.display = display;
		this.first = first;
		this.second = second;
		this.separator = separator;
		int[] start = { 0, 0 };
		// Pattern.quote makes the separator literal, so "." splits on a dot and not on any
		// character as a regex would.
		String[] parts = display.getText().toString().split(Pattern.quote(separator));
		try {
			// Example: "140/90" with baseValues {60, 40} gives start {80, 50}. If parsing fails,
			// parts parsed earlier keep their values and the rest stay 0. Positions outside a list
			// are clamped by setCurrentItem.
			for (int i = 0; i < 2 && i < parts.length; i++)
				start[i] = Integer.parseInt(parts[i].trim()) - baseValues[i];
		} catch (NumberFormatException e) {
			// 没有初始值时从第一项开始
		}
		LinearLayout row = ListWheelPicker.addRow(activity, panel);
		firstWheel = ListWheelPicker.addWheel(activity, row, first, start[0], this);
		secondWheel = ListWheelPicker.addWheel(activity, row, second, start[1], this);
		// Writes the starting pair into display. The argument is ignored, because both wheels are
		// read.
		onScrollingFinished(firstWheel);
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		display.setText(String.valueOf(first.get(firstWheel.getCurrentItem())) + separator
				+ String.valueOf(second.get(secondWheel.getCurrentItem())));
	}
}
