/*
 * Reacts when the first wheel of a DualWheelPickerCompact stops scrolling: it stores the chosen
 * group in the picker's mode, loads the second wheel with valuesA or valuesB, resets that wheel to
 * its first item and rewrites the display text. It reads and writes the picker's fields directly,
 * so it has to stay in the picker's package.
 */
package com.garberia.enjoyhealth.record.myview;

import com.garberia.enjoyhealth.user.family.adduser.wheel.ArrayWheelAdapter;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelScrollListener;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelView;

/**
 * Listens for selection changes on the primary wheel and updates the secondary
 * wheel accordingly.
 */
final class CategoryWheelListener implements WheelScrollListener {
    final DualWheelPickerCompact owner;

    CategoryWheelListener(DualWheelPickerCompact picker) {
        this.owner = picker;
    }

    @Override
    public final void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public final void onScrollingFinished(WheelView wheel) {
        int selectedIndex = wheel.getCurrentItem();
        // Index 0 picks valuesA and mode 0, and every other index picks valuesB and mode 1.
        // Picking label 2, say, shows labels[2], the separator, then valuesB[0].
        if (selectedIndex == 0) {
            owner.mode = 0;
            owner.secondaryWheel.setAdapter(new ArrayWheelAdapter(owner.valuesA));
            owner.secondaryWheel.setCurrentItem(0);
            owner.display.setText(owner.labels.get(selectedIndex) + owner.separator + owner.valuesA.get(0));
        } else {
            owner.mode = 1;
            owner.secondaryWheel.setAdapter(new ArrayWheelAdapter(owner.valuesB));
            owner.secondaryWheel.setCurrentItem(0);
            owner.display.setText(owner.labels.get(selectedIndex) + owner.separator + owner.valuesB.get(0));
        }
    }
}
