/*
 * Queries the favorite record through MXDiseaseActivity and sends the open cursor as message 3 to
 * its handler, where handleFavoriteResult reads it.
 */
package com.garberia.enjoyhealth.diagnose;

import android.database.Cursor;

import com.garberia.util.dialog.MessageSender;

final class RefreshHistoryRunnable implements Runnable {
    final MXDiseaseActivity activity;

    RefreshHistoryRunnable(MXDiseaseActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Cursor result = activity.queryFavorite();
        MessageSender.sendMessage(3, activity.handler, result);
    }
}
