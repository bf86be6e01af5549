/*
 * Handles the secondary wheel of a DualWheelPicker stopping. It rebuilds the display text from its
 * leading number, the separator, and the value at the wheel's index in the list that the picker's
 * mode names.
 */
package com.garberia.enjoyhealth.record.myview;

import com.garberia.enjoyhealth.user.family.adduser.wheel.OnWheelScrollListener;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelView;
import com.garberia.util.common.IdGenerator;

final class SecondaryWheelListener implements OnWheelScrollListener {

	final DualWheelPicker owner;

	SecondaryWheelListener(DualWheelPicker picker) {
		super();
		owner = picker;
	}

	@Override
	public final void onScrollingStarted(WheelView wheelview) {
	}

	@Override
	public final void onScrollingFinished(WheelView wheelview) {
			// The index is read against whichever list mode selects. It matches the loaded adapter
			// only once PrimaryWheelListener has set both together.
			int i = wheelview.getCurrentItem();

			if (owner.mode == 0) {
				// The leading part is written back as numbers[0], the first integer from
				// IdGenerator.splitToInts, so it comes out as a plain number.
				int numbers[] = IdGenerator.splitToInts(owner.display.getText()
						.toString(), owner.separator);
				owner.display.setText((new StringBuilder(String
						.valueOf(numbers[0]))).append(owner.separator)
						.append((String) owner.valuesForZero.get(i)).toString());
			} else if (owner.mode == 32) {
				// Mode 32, which PrimaryWheelListener sets for primary index 32, reads
				// valuesForSpecial. Every mode other than 0 and 32 falls through to
				// valuesForOthers.
				int numbers[] = IdGenerator.splitToInts(owner.display.getText()
						.toString(), owner.separator);
				owner.display.setText((new StringBuilder(String
						.valueOf(numbers[0])))
						.append(owner.separator)
						.append((String) owner.valuesForSpecial.get(i))
						.toString());
			} else {
				int numbers[] = IdGenerator.splitToInts(owner.display.getText()
						.toString(), owner.separator);
				owner.display.setText((new StringBuilder(String
						.valueOf(numbers[0]))).append(owner.separator)
						.append((String) owner.valuesForOthers.get(i))
						.toString());
			}
	}
}
