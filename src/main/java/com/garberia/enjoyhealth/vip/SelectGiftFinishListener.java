/*
 * Click listener that closes the gift selection activity it was constructed with, by calling
 * finish.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

final class SelectGiftFinishListener implements View.OnClickListener {
    final VIPSelectGiftActivity activity;

    SelectGiftFinishListener(VIPSelectGiftActivity vipSelectGiftActivity) {
        this.activity = vipSelectGiftActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
