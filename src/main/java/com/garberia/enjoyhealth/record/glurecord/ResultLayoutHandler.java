/*
 * Positions the level pointer and its label over a chart split into seven equal segments, then
 * colors both with the level's color. It acts only on messages with what set to 1, which
 * ResultTimerTask sends every 100 ms. While the chart still has zero width, that is, before it has
 * been laid out, each pass does nothing. The first pass after measurement places the views and
 * cancels the timer, so no further passes follow.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

final class ResultLayoutHandler extends Handler {
    final GLUResultActivity activity;

    ResultLayoutHandler(final GLUResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        if(message.what == 1 && this.activity.chartLayout.getWidth() != 0) {
            float chartWidth = (float) this.activity.chartLayout.getWidth();
            float pointerWidth = (float) this.activity.pointerImage.getWidth();
            float labelWidth = (float) this.activity.pointerLayout.getWidth();
            // the chart is split into seven equal level segments
            float segmentWidth = chartWidth / 7f;
            RelativeLayout.LayoutParams pointerParams = (RelativeLayout.LayoutParams) this.activity.pointerImage.getLayoutParams();
            RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) this.activity.pointerLayout.getLayoutParams();
            // The pointer is centred on its level's segment: with a 700 px chart each segment is
            // 100 px, so level 2 centres at 250 and a 20 px pointer gets leftMargin 240.
            pointerParams.leftMargin = ((int) ((GLUResultActivity.levelIndex + 0.5) * segmentWidth - pointerWidth / 2.0f));
            // keep the label inside the chart bounds
            if((GLUResultActivity.levelIndex + 0.5) * segmentWidth - labelWidth / 2.0f < 0.0) {
                labelParams.leftMargin = 0;
                this.activity.pointerLayout.setLayoutParams(labelParams);
            } else if((GLUResultActivity.levelIndex + 0.5) * segmentWidth + labelWidth / 2.0f > chartWidth) {
                labelParams.leftMargin = ((int) (chartWidth - labelWidth));
                this.activity.pointerLayout.setLayoutParams(labelParams);
            } else {
                labelParams.leftMargin = ((int) ((GLUResultActivity.levelIndex + 0.5) * segmentWidth - labelWidth / 2.0f));
                this.activity.pointerLayout.setLayoutParams(labelParams);
            }

            this.activity.levelText.setText(GLUResultActivity.levelTexts[GLUResultActivity.levelIndex]);
            this.activity.pointerLayout.setBackgroundColor(this.activity.context.getResources().getColor(GLUResultActivity.levelColors[GLUResultActivity.levelIndex]));
            this.activity.pointerImage.setBackgroundColor(this.activity.context.getResources().getColor(GLUResultActivity.levelColors[GLUResultActivity.levelIndex]));
            // Cancelling stops ResultTimerTask from sending more messages once the layout has been
            // applied.
            this.activity.layoutTimer.cancel();
        }
    }
}
