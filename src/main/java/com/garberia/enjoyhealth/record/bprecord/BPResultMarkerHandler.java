/*
 * Places the level marker and its detail box over a horizontal result bar, sets the level text and
 * colour, then stops the refresh timer. A timer task sends message 1 over and over. Each message
 * is ignored until resultLayout reports a non-zero width, so positioning waits for layout, and the
 * cancel call ends the polling.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

final class BPResultMarkerHandler extends Handler {

    BPResultMarkerHandler(BPResultActivity a) {
        owner = a;
    }

    public final void handleMessage(Message msg) {
        // Width 0 means the bar has not been measured yet, so nothing happens until a later tick.
        if (msg.what == 1 && owner.resultLayout.getWidth() != 0) {
            float f = owner.resultLayout.getWidth();
            float f1 = owner.levelIcon.getWidth();
            float f2 = owner.detailLayout.getWidth();
            // The bar is split into 7 level columns; centre the marker over the current level's column
            float myLength = f / 7F;
            RelativeLayout.LayoutParams param0 = (RelativeLayout.LayoutParams) owner.levelIcon.getLayoutParams();
            RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) owner.detailLayout.getLayoutParams();
            // Centres the icon on its column, e.g. bar 700, level 2, icon 20: column 100, centre
            // 250, margin 240.
            param0.leftMargin = (int) ((0.5D + (double) BPResultActivity.level) * (double) myLength - (double) (f1 / 2F));
            // Clamps the detail box to the bar. With a 700 bar and a 200 box, level 0 (centre 50)
            // would start at -50, so its margin becomes 0. Level 2 (centre 250) fits and gets 150.
            if ((0.5D + (double) BPResultActivity.level) * (double) myLength - (double) (f2 / 2F) < 0.0D) {
                param1.leftMargin = 0;
                owner.detailLayout.setLayoutParams(param1);
            } else if ((0.5D + (double) BPResultActivity.level) * (double) myLength + (double) (f2 / 2F) > (double) f) {
                // Right-edge clamp, e.g. level 6: centre 650 plus 100 overruns 700, so margin 500
                // ends the box exactly at the bar's edge.
                param1.leftMargin = (int) (f - f2);
                owner.detailLayout.setLayoutParams(param1);
            } else {
                param1.leftMargin = (int) ((0.5D + (double) BPResultActivity.level) * (double) myLength - (double) (f2 / 2F));
                owner.detailLayout.setLayoutParams(param1);
            }
            // level indexes both levelLabels and levelColors, so it must stay within 0..6.
            owner.levelView.setText(BPResultActivity.levelLabels[BPResultActivity.level]);
            owner.detailLayout.setBackgroundColor(owner.activity.getResources().getColor(BPResultActivity.levelColors[BPResultActivity.level]));
            owner.levelIcon.setBackgroundColor(owner.activity.getResources().getColor(BPResultActivity.levelColors[BPResultActivity.level]));
            // Stops further ticks once the layout is done, so the positioning runs after the first
            // measured pass.
            owner.timer.cancel();
        }
    }

    final BPResultActivity owner;
}
