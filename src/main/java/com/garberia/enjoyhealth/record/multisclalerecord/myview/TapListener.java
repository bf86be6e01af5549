/*
 * Callback fired by MyViewFlipper1 when a touch ends with little sideways travel.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

public interface TapListener
{
    public abstract void onTap();
}
