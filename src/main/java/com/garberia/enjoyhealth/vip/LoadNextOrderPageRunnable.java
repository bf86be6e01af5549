/*
 * Moves the order list activity to its next page and asks it to load that page with its current
 * page size.
 */
package com.garberia.enjoyhealth.vip;

final class LoadNextOrderPageRunnable implements Runnable {
    final VipMyOrderListActivity activity;

    LoadNextOrderPageRunnable(VipMyOrderListActivity vipMyOrderListActivity) {
        this.activity = vipMyOrderListActivity;
    }

    @Override
    public final void run() {
        // The index goes up before the call, so index 1 requests page 2.
        activity.pageIndex = activity.pageIndex + 1;
        this.activity.loadOrders(activity.pageSize, activity.pageIndex);
    }
}
