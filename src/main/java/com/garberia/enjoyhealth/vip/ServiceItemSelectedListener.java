/*
 * Selection handler for the services list. Both callbacks have empty bodies, so selecting an item
 * or clearing the selection changes nothing on screen.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;
import android.widget.AdapterView;

final class ServiceItemSelectedListener implements AdapterView.OnItemSelectedListener {
    
    ServiceItemSelectedListener(VipServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
            int position, long id) {


    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    final VipServicesActivity activity;
}
