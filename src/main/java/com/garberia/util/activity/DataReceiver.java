/*
 * Broadcast receiver bound to a PopActivity that logs the action of every intent it receives and
 * compares it with the Garberia.XJK.action.DataTransfer action string.
 */
package com.garberia.util.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class DataReceiver extends BroadcastReceiver {
    final PopActivity activity;

    private DataReceiver(PopActivity activity) {
        this.activity = activity;
    }

    DataReceiver(PopActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        String action = intent.getAction();
        Log.i("test", "RealTime -- MainReceiver receive a action:" + action);
        // A null or empty action is logged as an error and returns early, so the equals call below
        // never runs on null.
        if (action == null || "".equals(action)) {
            Log.e("test", "RealTime -- MainReceiver receives a intent without action");
            return;
        }
        if (action.equals("Garberia.XJK.action.DataTransfer")) {
            // data transfer broadcasts are not handled here
        }
    }
}
