/*
 * Places the level marker over the segment for UAResultActivity.bpLevel by splitting the bar width
 * into seven equal segments. The marker image is centred on the chosen segment, and the label box
 * is centred too but clamped inside the bar. The first pass that gets past the guard colours the
 * marker and cancels the timer.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

final class UAResultHandler extends Handler {
    final UAResultActivity activity;

    UAResultHandler(UAResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Wait until the level bar has been laid out, then place the marker once
        if (msg.what != 1 || activity.barContainer.getWidth() == 0)
            return;
        float levelBarWidth = activity.barContainer.getWidth();
        float markImageWidth = activity.markerImage.getWidth();
        float markLayoutWidth = activity.markerLayout.getWidth();
        float oneLevelWidth = levelBarWidth / 7.0f;
        RelativeLayout.LayoutParams ip = (RelativeLayout.LayoutParams) activity.markerImage.getLayoutParams();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.markerLayout.getLayoutParams();
        // Example: a bar 700 wide gives segments of 100, and level 3 centres at 350, so a 20-wide
        // image gets margin 340 and a 120-wide box gets 290. At level 0 the box would start at -10
        // and is clamped to 0; at level 6 it would end at 710 and is set to 580.
        ip.leftMargin = (int) ((0.5 + UAResultActivity.bpLevel) * oneLevelWidth - markImageWidth / 2.0f);
        if ((0.5 + UAResultActivity.bpLevel) * oneLevelWidth - markLayoutWidth / 2.0f < 0) {
            lp.leftMargin = 0;
            activity.markerLayout.setLayoutParams(lp);
        } else if ((0.5 + UAResultActivity.bpLevel) * oneLevelWidth + markLayoutWidth / 2.0f > levelBarWidth) {
            lp.leftMargin = (int) (levelBarWidth - markLayoutWidth);
            activity.markerLayout.setLayoutParams(lp);
        } else {
            lp.leftMargin = (int) ((0.5 + UAResultActivity.bpLevel) * oneLevelWidth - markLayoutWidth / 2.0f);
            activity.markerLayout.setLayoutParams(lp);
        }
        activity.levelText.setText(UAResultActivity.levelTexts[UAResultActivity.bpLevel]);
        activity.markerLayout.setBackgroundColor(activity.activityContext.getResources().getColor(
        		UAResultActivity.levelColors[UAResultActivity.bpLevel]));
        activity.markerImage.setBackgroundColor(activity.activityContext.getResources().getColor(
        		UAResultActivity.levelColors[UAResultActivity.bpLevel]));
        activity.timer.cancel();
    }
}
