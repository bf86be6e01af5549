package com.garberia.enjoyhealth.vip;

import android.content.Context;

/**
 * Holds the detail activity and a context, and has no behaviour of its own.
 */
public final class ServiceDetailHelper {
    private Context context;

    public ServiceDetailHelper(VipServicesDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    final VipServicesDetailActivity activity;
}
