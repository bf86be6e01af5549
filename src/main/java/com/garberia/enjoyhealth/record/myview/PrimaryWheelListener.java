/*
 * Handles the primary wheel of a DualWheelPicker stopping. The chosen index selects the list the
 * secondary wheel shows and is recorded in the picker's mode. The display becomes the label, the
 * separator and that list's first value.
 */
package com.garberia.enjoyhealth.record.myview;

import com.garberia.enjoyhealth.user.family.adduser.wheel.ListWheelAdapter;
import com.garberia.enjoyhealth.user.family.adduser.wheel.OnWheelScrollListener;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelView;

final class PrimaryWheelListener implements OnWheelScrollListener {

	final DualWheelPicker owner;

	PrimaryWheelListener(DualWheelPicker picker) {
		super();
		owner = picker;
	}

	@Override
	public final void onScrollingStarted(WheelView wheelview) {
	}

	@Override
	public final void onScrollingFinished(WheelView wheelview) {
			int i = wheelview.getCurrentItem();

			// Index 0 maps to valuesForZero with mode 0, index 32 to valuesForSpecial with mode
			// 32, and any other index to valuesForOthers with mode 1. SecondaryWheelListener
			// checks these same mode values.
			if (i == 0) {
				owner.mode = 0;
				owner.secondaryWheel
						.setAdapter(new ListWheelAdapter(
								owner.valuesForZero));
				// The secondary index is reset so it is valid for the new, possibly shorter list.
				// get(0) below needs each list to be non-empty.
				owner.secondaryWheel.setCurrentItem(0);
				owner.display.setText((new StringBuilder(
						String.valueOf((String) owner.labels.get(i))))
						.append(owner.separator)
						.append((String) owner.valuesForZero.get(0)).toString());
			} else if (i == 32) {
				owner.mode = 32;
				owner.secondaryWheel
						.setAdapter(new ListWheelAdapter(
								owner.valuesForSpecial));
				owner.secondaryWheel.setCurrentItem(0);
				owner.display.setText((new StringBuilder(
						String.valueOf((String) owner.labels.get(i))))
						.append(owner.separator)
						.append((String) owner.valuesForSpecial.get(0)).toString());
			} else {
				owner.mode = 1;
				owner.secondaryWheel
						.setAdapter(new ListWheelAdapter(
								owner.valuesForOthers));
				owner.secondaryWheel.setCurrentItem(0);
				owner.display.setText((new StringBuilder(
						String.valueOf((String) owner.labels.get(i))))
						.append(owner.separator)
						.append((String) owner.valuesForOthers.get(0)).toString());
			}
	}
}
