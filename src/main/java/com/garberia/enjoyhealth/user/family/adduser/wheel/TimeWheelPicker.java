/*
 * Fills three lists (the last DAYS dates ending today, hours 00-23 and minutes 00-59), puts one
 * wheel per list in a single new panel row, and rebuilds the display text from all three wheels
 * after any finished scroll.
 */
package com.garberia.enjoyhealth.user.family.adduser.wheel;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 面板中的日期、时、分滚轮，display 显示 "yyyy-MM-dd HH:mm"，初始为当前时间。日期可选最近一年（到今天）。
 */
public class TimeWheelPicker implements OnWheelScrollListener {
	private static final int DAYS = 366;
	private final TextView display;
	private final List dates = new ArrayList();
	private final List hours = new ArrayList();
	private final List minutes = new ArrayList();
	private final WheelView dateWheel;
	private final WheelView hourWheel;
	private final WheelView minuteWheel;

	public TimeWheelPicker(Activity activity, View panel, TextView display) {
		this.display = display;
		Calendar now = Calendar.getInstance();
		Calendar day = (Calendar) now.clone();
		// Starts DAYS - 1 days back, so the 366 entries end exactly on today and index DAYS - 1 is
		// today.
		day.add(Calendar.DAY_OF_MONTH, 1 - DAYS);
		// Locale.US keeps the digits Western whatever the device locale is.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		for (int i = 0; i < DAYS; i++) {
			dates.add(format.format(day.getTime()));
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		for (int i = 0; i < 24; i++)
			hours.add(String.format(Locale.US, "%02d", i));
		for (int i = 0; i < 60; i++)
			minutes.add(String.format(Locale.US, "%02d", i));
		LinearLayout row = ListWheelPicker.addRow(activity, panel);
		dateWheel = ListWheelPicker.addWheel(activity, row, dates, DAYS - 1, this);
		((LinearLayout.LayoutParams) dateWheel.getLayoutParams()).weight = 2f;
		hourWheel = ListWheelPicker.addWheel(activity, row, hours, now.get(Calendar.HOUR_OF_DAY), this);
		minuteWheel = ListWheelPicker.addWheel(activity, row, minutes, now.get(Calendar.MINUTE), this);
		// Shows the current time right away, with seconds dropped.
		onScrollingFinished(dateWheel);
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		display.setText(dates.get(dateWheel.getCurrentItem()) + " " + hours.get(hourWheel.getCurrentItem()) + ":"
				+ minutes.get(minuteWheel.getCurrentItem()));
	}
}
