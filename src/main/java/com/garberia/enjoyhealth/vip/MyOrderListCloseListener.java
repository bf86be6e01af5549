/*
 * Click listener that finishes the VipMyOrderListActivity passed to its constructor.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;

final class MyOrderListCloseListener implements View.OnClickListener {
    final VipMyOrderListActivity activity;

    MyOrderListCloseListener(VipMyOrderListActivity vipMyOrderListActivity) {
        this.activity = vipMyOrderListActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
