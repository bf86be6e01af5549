/*
 * Confirms a gift choice on the gift selection screen, read from a static getter on
 * VipGiftListAdapter, and returns it to the caller; with no choice it shows a toast instead.
 */
package com.garberia.enjoyhealth.vip;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.vip.adapter.VipGiftListAdapter;

final class SelectGiftConfirmListener implements View.OnClickListener {
    final VIPSelectGiftActivity activity;

    SelectGiftConfirmListener(VIPSelectGiftActivity vipSelectGiftActivity) {
        this.activity = vipSelectGiftActivity;
    }

    @Override
    public final void onClick(View v) {
        //如果选择了礼品，则传回选择的礼品的position值
        if (VipGiftListAdapter.getSelectedPosition() != -1) {
            // The intent that launched this activity is reused, so the caller's own extras come
            // back along with Position under result code 2.
            Intent intent = activity.getIntent();
            intent.putExtra("Position", VipGiftListAdapter.getSelectedPosition());
            activity.setResult(2, intent);
            activity.finish();
        } else {
            Toast.makeText(activity.context, R.string.toast_select_gift, Toast.LENGTH_SHORT).show();
        }
    }
}
