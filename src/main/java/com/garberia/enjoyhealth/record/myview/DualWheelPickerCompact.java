/*
 * Builds a compact two-wheel picker: labels fill the primary wheel, valuesA fills the secondary
 * one, and valuesB is kept alongside. CategoryWheelListener and ValueWheelListener receive this
 * instance. The package-private fields (mode, secondaryWheel, display, the lists and separator)
 * are open to them within the package.
 */
package com.garberia.enjoyhealth.record.myview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.adduser.wheel.ListWheelAdapter;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelView;

import java.util.List;

public final class DualWheelPickerCompact {

	private Activity activity;
	private View container;
	private WheelView primaryWheel;
	WheelView secondaryWheel;
	List labels;
	TextView display;
	List valuesA;
	List valuesB;
	String separator;
	private int selection[];
	int mode;

	public DualWheelPickerCompact(Activity activity, View container, TextView display,
			List labels, List valuesA,
			List valuesB,
			String separator,
			int selection[]) {
		mode = 0;
		this.activity = activity;
		this.labels = labels;
		this.display = display;
		this.valuesA = valuesA;
		this.valuesB = valuesB;
		this.separator = separator;
		this.selection = selection;

		this.container = container;
		primaryWheel = (WheelView) this.container.findViewById(R.id.record_wheel_primary);
		secondaryWheel = (WheelView) this.container.findViewById(R.id.record_wheel_secondary);
		primaryWheel
				.setAdapter(new ListWheelAdapter(
						this.labels));
		secondaryWheel
				.setAdapter(new ListWheelAdapter(
						this.valuesA));
		
		display.getText().toString();

		// The primary starts at its first label and the secondary at index 18 of valuesA. The
		// display text is not changed here.
		primaryWheel.setCurrentItem(0);
		secondaryWheel.setCurrentItem(18);
		
		primaryWheel
				.addScrollingListener(new CategoryWheelListener(
						this));
		secondaryWheel
				.addScrollingListener(new ValueWheelListener(
						this));
	}
}
