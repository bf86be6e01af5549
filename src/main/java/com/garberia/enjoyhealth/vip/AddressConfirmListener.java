/*
 * Confirm handler for the address screen. It copies the activity's five address fields into the
 * launching intent and returns them with result code 1, but only when the phone passes the
 * mobile-number check.
 */
package com.garberia.enjoyhealth.vip;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;

final class AddressConfirmListener implements View.OnClickListener {
    
    AddressConfirmListener(VIPAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = activity.getIntent();
        intent.putExtra("addressNameString", activity.name);
        intent.putExtra("addressPhoneString", activity.phone);
        intent.putExtra("addressCityString", activity.city);
        intent.putExtra("addressInfoString", activity.address);
        intent.putExtra("addressCodeString", activity.code);
        // The extras are written before this check. A rejected phone leaves them on the intent,
        // and the screen stays open with a toast.
        if (VIPAddressActivity.isMobileNumber(activity.phone)) {
            activity.setResult(1, intent);
            activity.finish();
        } else {
            Toast.makeText(activity.context, R.string.toast_number_invalid, Toast.LENGTH_SHORT).show();
        }
    }

    final VIPAddressActivity activity;
}
