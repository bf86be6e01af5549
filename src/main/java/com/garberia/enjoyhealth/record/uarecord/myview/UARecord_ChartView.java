package com.garberia.enjoyhealth.record.uarecord.myview;

import android.app.Activity;

import com.garberia.enjoyhealth.record.multisclalerecord.myview.MXRecord_ChartView;

import java.util.List;

/**
 * Dashboard trend of the newest uric acid values (newest first, at most 14) with the normal band.
 */
public final class UARecord_ChartView extends MXRecord_ChartView
{
    public UARecord_ChartView(Activity activity, List<Float> values, String title, float[] band)
    {
        super(activity, values, title, band);
    }
}
