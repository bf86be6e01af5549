package com.garberia.enjoyhealth.record.myview;

import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelScrollListener;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelView;
import com.garberia.util.common.IdGenerator;

/**
 * Listens for selection changes on the secondary wheel, parses the current
 * display text, and updates the display with the new selected value.
 */
final class ValueWheelListener implements WheelScrollListener {
    final DualWheelPickerCompact owner;

    ValueWheelListener(DualWheelPickerCompact picker) {
        this.owner = picker;
    }

    @Override
    public final void onScrollingStarted(WheelView wheel) {
        // No action needed when scrolling starts
    }

    @Override
    public final void onScrollingFinished(WheelView wheel) {
        int selectedIndex = wheel.getCurrentItem();
        // mode is set by CategoryWheelListener and tells which list the secondary wheel currently
        // shows.
        if (owner.mode == 0) {
            // Only the first integer before the separator is kept from the display text. The part
            // after it is replaced by the newly selected value.
            int[] parsedValues = IdGenerator.splitToInts(owner.display.getText().toString(), owner.separator);
            owner.display.setText(parsedValues[0] + owner.separator + owner.valuesA.get(selectedIndex));
        } else {
            int[] parsedValues2 = IdGenerator.splitToInts(owner.display.getText().toString(), owner.separator);
            owner.display.setText(parsedValues2[0] + owner.separator + owner.valuesB.get(selectedIndex));
        }
    }
}
