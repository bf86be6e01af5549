/*
 * Click handler that closes the address screen by finishing its activity; it sets no result
 * itself.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

final class AddressBackListener implements View.OnClickListener {
    
    AddressBackListener(VIPAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    final VIPAddressActivity activity;
}
