/*
 * Turns measurement messages into popups, acting only while popEnabled is set and the activity_bg
 * view is found. For what 1 it decodes weight and resistance from the int array, skips zero or
 * repeated readings, and then by the value of data[0] calls showUserPopup or showMeasurePopup.
 * What 251 shows a live value with type 2, 252 calls showUserPopup with type 2, and 253 closes the
 * measure popup. DiscoveryState.lastWeight and lastResistance keep the last stored reading across
 * messages, and skippedFrameCount counts consecutive skips.
 */
package com.garberia.util.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.btservice.DiscoveryState;
import com.garberia.util.common.AppSettings;

final class MeasureHandler extends Handler {
    final PopActivity activity;

    MeasureHandler(PopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (activity.popEnabled) {
            Log.d("test", "显示");
            View content = activity.findViewById(R.id.activity_bg);
            if (content == null) {
                Log.d("test", "不在活动界面");
            } else {
                int[] data = null;
                if (AppSettings.isLoggedIn(activity.context)) {
                    Log.d("test", "已登录");
                } else {
                    Log.d("test", "未登录，不往下执行");
                }
                // msg.obj is cast for every message, so it must be an int[] or null, and null only
                // works for what 253, which reads no data.
                data = (int[]) msg.obj;

                float weight = 0;
                int resistance = 0;
                switch (msg.what) {
                    case 1:
                        // Weight is two big-endian bytes in tenths: data[1]=2, data[2]=188 gives
                        // 700 / 10 = 70.0.
                        weight = (data[1] * 256 + data[2]) / 10f;
                        resistance = data[3] * 256 + data[4];
                        Log.d("test", "weight::" + weight + "--resistance::" + resistance);
                        // Zero weight, or the same weight and resistance as the last stored
                        // reading, counts as a skipped frame; the eleventh consecutive one closes
                        // the measure popup.
                        if (weight <= 0 ||
                            (weight == DiscoveryState.lastWeight &&
                                resistance == DiscoveryState.lastResistance)) {
                            Log.d("test", "连着多次0的时候，dataPop.dismiss()");
                            activity.skippedFrameCount++;
                            if (activity.skippedFrameCount > 10) {
                                if (activity.measurePopup != null && activity.measurePopup.isShowing()) {
                                    activity.measurePopup.dismiss();
                                }
                            }
                            break;
                        }
                        // A fresh reading ends the skip streak.
                        activity.skippedFrameCount = 0;
                        PopActivity.resetPopState(activity);
                        switch (data[0]) {
                            case 206:
                                Log.d("test", "稳定数据::");
                                // Stored so that an identical frame arriving next is skipped
                                // above.
                                DiscoveryState.lastWeight = weight;
                                DiscoveryState.lastResistance = resistance;
                                activity.showUserPopup(data, 1);
                                break;
                            case 238:
                                Log.d("test", "无阻值数据::");
                                DiscoveryState.lastWeight = weight;
                                DiscoveryState.lastResistance = resistance;
                                activity.showUserPopup(data, 1);
                                break;
                            case 202:
                                Log.d("test", "动态数据::");
                                // Set to -1 so the next frame cannot match, because weight on this
                                // path is always above 0.
                                DiscoveryState.lastWeight = -1f;
                                DiscoveryState.lastResistance = -1;
                                activity.showMeasurePopup(weight, 1);
                                break;

                        }
                        break;
                    case 251:// 显示测量数据
                        Log.d("test", "MXDATA_BP_PRESSURE");
                        PopActivity.resetPopState(activity);
                        // Two big-endian bytes: data[0]=1, data[1]=4 gives 260.
                        int value = data[0] * 256 + data[1];
                        activity.showMeasurePopup(value, 2);
                        break;
                    case 252:// 测量结束
                        Log.d("test", "MXDATA_BP_OK");
                        // Unlike 251, this path does not call resetPopState before showing.
                        activity.showUserPopup(data, 2);
                        break;
                    case 253:// 测量有误
                        Log.d("test", "测量有误");
                        if (activity.measurePopup != null && activity.measurePopup.isShowing()) {
                            activity.measurePopup.dismiss();
                        }
                        break;
                }
            }
        } else {
            Log.d("test", "不在活动界面");
        }
    }
}
