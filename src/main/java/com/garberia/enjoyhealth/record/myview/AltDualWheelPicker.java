/*
 * Sets up a two-wheel picker inside a container view. The primary wheel lists labels, and the
 * secondary wheel lists one of three value lists. AltPrimaryWheelListener and
 * AltSecondaryWheelListener both receive this instance. They read and write its package-private
 * fields (mode, secondaryWheel, display, the lists and separator) to swap the secondary list and
 * rewrite the display text.
 */
package com.garberia.enjoyhealth.record.myview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.adduser.wheel.ListWheelAdapter;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelView;

import java.util.List;

public final class AltDualWheelPicker {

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

	public AltDualWheelPicker(Activity activity, View container,
			TextView display, List labels, List valuesForOthers,
			List valuesForZero, List valuesForSpecial, String separator,
			int selection[]) {
		// 3 is the mode that AltPrimaryWheelListener sets in its catch-all branch, which matches
		// the valuesForOthers adapter loaded on the secondary wheel below.
		mode = 3;
		this.activity = activity;
		this.labels = labels;
		this.display = display;
		this.valuesForOthers = valuesForOthers;
		this.valuesForZero = valuesForZero;
		this.valuesForSpecial = valuesForSpecial;
		this.separator = separator;
		this.selection = selection;
		this.container = container;
		this.primaryWheel = (WheelView) this.container.findViewById(R.id.record_wheel_primary);
		this.secondaryWheel = (WheelView) this.container.findViewById(R.id.record_wheel_secondary);
		this.primaryWheel
				.setAdapter(new ListWheelAdapter(this.labels));
        this.secondaryWheel
				.setAdapter(new ListWheelAdapter(this.valuesForOthers));
		display.getText().toString();
		// Index 1 falls in that catch-all branch. The display text stays as given until a wheel
		// stops scrolling.
		primaryWheel.setCurrentItem(1);
		secondaryWheel.setCurrentItem(98);
		primaryWheel
				.addScrollingListener(new AltPrimaryWheelListener(
						this));
		secondaryWheel
				.addScrollingListener(new AltSecondaryWheelListener(
						this));
	}
}
