/*
 * Handles result messages for the activity: 255 sets popupShowing and shows the measure popup with
 * 100 and type 255 for one second, 256 shows the Glucose in msg.obj, 257 closes the measure popup
 * and toasts the String in msg.obj, and 254 shows an Integer value with type 3.
 */
package com.garberia.util.activity;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.entity.record.Glucose;
import com.garberia.util.ui.ToastUtil;

final class ResultHandler extends Handler {
    final PopActivity activity;

    ResultHandler(PopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 血糖记录
            case 255:
                // 显示测量动态的数据
                PopActivity.popupShowing = true;
                activity.showMeasurePopup(100f, 255);
                // The new Handler is bound to the looper of the thread running this method;
                // DismissRunnable closes the popup after 1000 ms.
                new Handler().postDelayed(new DismissRunnable(this), 1000);
                break;
            // 血糖结果显示
            case 256:
                Glucose glucose = (Glucose) msg.obj;
                activity.showGlucosePopup(glucose);
                break;
            case 257:
                String message = (String) msg.obj;
                if (activity.measurePopup != null && activity.measurePopup.isShowing()) {
                    activity.measurePopup.dismiss();
                }
                ToastUtil.show(activity.context, message);
                break;
            case 254:
                // msg.obj must be a non-null Integer; unboxing null would throw.
                int glucoseValue = (Integer) msg.obj;
                activity.showMeasurePopup(glucoseValue, 3);
                break;
        }
    }
}
