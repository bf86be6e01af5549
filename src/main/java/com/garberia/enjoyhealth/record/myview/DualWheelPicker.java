/*
 * Builds a two-wheel picker in a container view, with labels on the primary wheel and
 * valuesForOthers on the secondary one. PrimaryWheelListener and SecondaryWheelListener receive
 * this instance and work through its package-private fields. The primary listener switches the
 * secondary list and mode. The secondary listener rewrites display from mode and the chosen index.
 */
package com.garberia.enjoyhealth.record.myview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.adduser.wheel.ListWheelAdapter;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelView;

import java.util.List;

public final class DualWheelPicker {

	private Activity activity;
	private View container;
	private WheelView primaryWheel;
	WheelView secondaryWheel;
	List labels;
	TextView display;
	List valuesForOthers;
	List valuesForZero;
	List valuesForSpecial;
	String separator;
	private int selection[];
	int mode;

	public DualWheelPicker(Activity activity, View container, TextView display,
			List labels, List valuesForOthers, List valuesForZero,
			List valuesForSpecial, String separator, int[] selection) {
		// Mode 0 is the value PrimaryWheelListener uses for index 0. It holds until the primary
		// wheel first stops.
		mode = 0;
		this.activity = activity;
		this.labels = labels;
		this.display = display;
		this.valuesForOthers = valuesForOthers;
		this.valuesForZero = valuesForZero;
		this.valuesForSpecial = valuesForSpecial;
		this.separator = separator;
		this.selection = selection;

		this.container = container;
		primaryWheel = (WheelView) this.container.findViewById(
				R.id.record_wheel_primary);
		secondaryWheel = (WheelView) this.container.findViewById(
				R.id.record_wheel_secondary);
		primaryWheel.setAdapter(new ListWheelAdapter(this.labels));
		secondaryWheel
				.setAdapter(new ListWheelAdapter(this.valuesForOthers));
		String s = display.getText().toString();

		// Only the wheel positions are set here. The display text is untouched until a listener
		// runs.
		primaryWheel.setCurrentItem(2);
		secondaryWheel.setCurrentItem(9);
		primaryWheel
				.addScrollingListener(new PrimaryWheelListener(this));
		secondaryWheel
				.addScrollingListener(new SecondaryWheelListener(this));
	}
}
