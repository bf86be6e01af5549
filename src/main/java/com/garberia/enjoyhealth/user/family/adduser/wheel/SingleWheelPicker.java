/*
 * Builds the same date, hour and minute wheels as its parent, passing the panel and display
 * straight through.
 */
package com.garberia.enjoyhealth.user.family.adduser.wheel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * 记录时间的选择（同 TimeWheelPicker，显示 "yyyy-MM-dd HH:mm"）
 */
public class SingleWheelPicker extends TimeWheelPicker {
	public SingleWheelPicker(Activity activity, View panel, TextView display) {
		super(activity, panel, display);
	}
}
