/*
 * Applies order list results to the VipMyOrderListActivity it was built with, writing straight
 * into that activity's fields. Code 0 carries a page of orders to append, code 2000 carries none,
 * and any other code becomes an error dialog. After a page arrives it shows either the orders
 * gathered so far or the load error, and hands the footer to removeFooterIfNeeded once the last
 * page has been requested.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.json.ErrorMessages;

import java.util.List;

final class MyOrderListHandler extends Handler {
    final VipMyOrderListActivity activity;

    MyOrderListHandler(VipMyOrderListActivity vipMyOrderListActivity) {
        this.activity = vipMyOrderListActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Pages after the first end their loading state before the code is even looked at.
        if (activity.pageIndex != 1) {
            activity.showLoadFinished();
        }
        switch (msg.what) {
            case 0:
                activity.pageOrders = (List) msg.obj;
                activity.orders.addAll(activity.pageOrders);
                Log.d("test", "listVipOrder.size::" + activity.orders.size());
                if (activity.orders.size() != 0) {
                    activity.setNoDataOrGifView(5, null);
                    activity.showOrderList(activity.orders);
                    // With pageIndex 2 and pageSize 10, start is 20, so a totalCount of 20 or less
                    // reaches removeFooterIfNeeded.
                    int start = (activity.pageIndex) * activity.pageSize;
                    if (start >= activity.totalCount) {
                        ViewUtils.removeFooterIfNeeded(activity.orderListView, activity.footerView, 1);
                    }
                } else {
                    activity.showLoadError();
                }
                break;
            case 2000:
                if (activity.orders.size() != 0) {
                    activity.setNoDataOrGifView(5, null);
                    int start = (activity.pageIndex) * activity.pageSize;
                    if (start >= activity.totalCount) {
                        ViewUtils.removeFooterIfNeeded(activity.orderListView, activity.footerView, 1);
                    }
                } else {
                    activity.showLoadError();
                }
                break;
            default:
                String message = ErrorMessages.getErrorMessageOr(activity.context, msg.what, msg.obj == null ? null : msg.obj.toString());
                activity.showMessageDialog(message);
                break;
        }
    }
}
