/*
 * Positions the result screen's level pointer on the seven-segment scale once layout has given the
 * scale a width, then sets the label and colors for the static bpLevel. ResultPollTask posts
 * what=1 messages, and these are ignored while the width is 0. The first message that is handled
 * cancels the timer.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

final class ResultLayoutHandler
        extends Handler {
    final TCHResultActivity activity;

    ResultLayoutHandler(TCHResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // 等到刻度条完成布局（宽度不为0）后再定位指针
        if (message.what == 1 && this.activity.scaleLayout.getWidth() != 0) {
            float scaleWidth = this.activity.scaleLayout.getWidth();
            float pointerWidth = this.activity.pointerView.getWidth();
            float pointerLayoutWidth = this.activity.pointerLayout.getWidth();
            // 刻度条按七个等级等分
            float levelWidth = scaleWidth / 7.0F;
            RelativeLayout.LayoutParams pointerParams = (RelativeLayout.LayoutParams) this.activity.pointerView.getLayoutParams();
            RelativeLayout.LayoutParams pointerLayoutParams = (RelativeLayout.LayoutParams) this.activity.pointerLayout.getLayoutParams();
            // Centers the thin pointer on its level's segment. With a 700 px scale each level is
            // 100 px wide, so bpLevel 3 with a 20 px pointer gives 3.5 × 100 − 10 = 340.
            pointerParams.leftMargin = (int) ((TCHResultActivity.bpLevel + 0.5) * levelWidth - pointerWidth / 2.0F);
            // The wider label box is centered the same way but kept inside the scale. For bpLevel
            // 0 with a 200 px box, 50 − 100 < 0 pins it to 0, and overflow on the right pins it to
            // scaleWidth − boxWidth.
            if ((TCHResultActivity.bpLevel + 0.5) * levelWidth - pointerLayoutWidth / 2.0F < 0.0) {
                pointerLayoutParams.leftMargin = 0;
                this.activity.pointerLayout.setLayoutParams(pointerLayoutParams);
            } else if ((TCHResultActivity.bpLevel + 0.5) * levelWidth + pointerLayoutWidth / 2.0F > scaleWidth) {
                pointerLayoutParams.leftMargin = (int) (scaleWidth - pointerLayoutWidth);
                this.activity.pointerLayout.setLayoutParams(pointerLayoutParams);
            } else {
                pointerLayoutParams.leftMargin = (int) ((TCHResultActivity.bpLevel + 0.5) * levelWidth - pointerLayoutWidth / 2.0F);
                this.activity.pointerLayout.setLayoutParams(pointerLayoutParams);
            }
            this.activity.levelText.setText(TCHResultActivity.levelLabels[TCHResultActivity.bpLevel]);
            this.activity.pointerLayout.setBackgroundColor(this.activity.activityContext.getResources().getColor(TCHResultActivity.levelColors[TCHResultActivity.bpLevel]));
            this.activity.pointerView.setBackgroundColor(this.activity.activityContext.getResources().getColor(TCHResultActivity.levelColors[TCHResultActivity.bpLevel]));
            this.activity.timer.cancel();
        }
    }
}
