package com.garberia.enjoyhealth.record.myview;

/**
 * Callback interface for value selection
 */
public interface SelectionCallback {

    /**
     * Called when a value is selected
     *
     * @param value The selected value
     */
    void onValueSelected(int value);
}
