package com.garberia.enjoyhealth.record.myview;

import com.garberia.enjoyhealth.user.family.adduser.wheel.OnWheelScrollListener;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelView;
import com.garberia.util.common.IdGenerator;

final class AltSecondaryWheelListener implements OnWheelScrollListener {

	final AltDualWheelPicker owner;

	AltSecondaryWheelListener(AltDualWheelPicker picker) {
		super();
		owner = picker;
	}

	@Override
	public final void onScrollingStarted(WheelView wheelview) {
	}

	/**
	 * Keeps the leading number, numbers[0] from IdGenerator.splitToInts, and replaces the part after
	 * the separator with entry i of the list that mode selects. i stays within that list only
	 * while mode matches the loaded adapter.
	 */
	@Override
	public final void onScrollingFinished(WheelView wheelview) {
			int i = wheelview.getCurrentItem();

			if (owner.mode == 0) {
				int numbers[] = IdGenerator.splitToInts(owner.display.getText()
						.toString(), owner.separator);
				owner.display.setText((new StringBuilder(String
						.valueOf(numbers[0]))).append(owner.separator).append(
						(String) owner.valuesForZero.get(i)).toString());
			} else if (owner.mode == 8) {
				int numbers[] = IdGenerator.splitToInts(owner.display.getText()
						.toString(), owner.separator);
				owner.display.setText((new StringBuilder(String
						.valueOf(numbers[0]))).append(owner.separator).append(
						(String) owner.valuesForSpecial.get(i)).toString());
			} else {
				int numbers[] = IdGenerator.splitToInts(owner.display.getText()
						.toString(), owner.separator);
				owner.display.setText((new StringBuilder(String
						.valueOf(numbers[0]))).append(owner.separator).append(
						(String) owner.valuesForOthers.get(i)).toString());
			}
	}
}
