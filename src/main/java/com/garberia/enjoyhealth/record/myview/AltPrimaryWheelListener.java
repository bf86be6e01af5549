/*
 * Reacts when the primary wheel of an AltDualWheelPicker stops. The chosen index picks which value
 * list the secondary wheel shows and stores that choice in the picker's mode. It then resets the
 * secondary wheel to its first entry and rewrites the display as label, separator and that first
 * value.
 */
package com.garberia.enjoyhealth.record.myview;

import com.garberia.enjoyhealth.user.family.adduser.wheel.ListWheelAdapter;
import com.garberia.enjoyhealth.user.family.adduser.wheel.OnWheelScrollListener;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelView;

final class AltPrimaryWheelListener implements OnWheelScrollListener {

	final AltDualWheelPicker owner;

	AltPrimaryWheelListener(AltDualWheelPicker picker) {
		super();
		owner = picker;
	}

	@Override
	public final void onScrollingStarted(WheelView wheelview) {
	}

	@Override
	public final void onScrollingFinished(WheelView wheelview) {
			int i = wheelview.getCurrentItem();

			// Index 0 gives valuesForZero and mode 0, index 8 gives valuesForSpecial and mode 8,
			// and any other index gives valuesForOthers and mode 3. AltSecondaryWheelListener uses
			// mode to index the same list.
			if (i == 0) {
				owner.mode = 0;
				owner.secondaryWheel
						.setAdapter(new ListWheelAdapter(
								owner.valuesForZero));
				// Resetting to 0 keeps the secondary index inside the new, possibly shorter list.
				// Each list needs at least one entry for get(0).
				owner.secondaryWheel.setCurrentItem(0);
				owner.display.setText((new StringBuilder(
						String.valueOf((String) owner.labels.get(i)))).append(
						owner.separator)
						.append((String) owner.valuesForZero.get(0)).toString());
			} else if (i == 8) {
				owner.mode = 8;
				owner.secondaryWheel
						.setAdapter(new ListWheelAdapter(
								owner.valuesForSpecial));
				owner.secondaryWheel.setCurrentItem(0);
				owner.display.setText((new StringBuilder(
						String.valueOf((String) owner.labels.get(i)))).append(
						owner.separator)
						.append((String) owner.valuesForSpecial.get(0))
						.toString());
			} else {
				owner.mode = 3;
				owner.secondaryWheel
						.setAdapter(new ListWheelAdapter(
								owner.valuesForOthers));
				owner.secondaryWheel.setCurrentItem(0);
				owner.display.setText((new StringBuilder(
						String.valueOf((String) owner.labels.get(i)))).append(
						owner.separator)
						.append((String) owner.valuesForOthers.get(0))
						.toString());
			}
	}
}
