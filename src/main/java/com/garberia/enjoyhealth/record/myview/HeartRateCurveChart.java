/*
 * Draws heart rate readings on the day-based chart drawn by RecordTrendView. Record i sits at x =
 * (dayCount - dayOffset(records, i)) * columnWidth, with y = plotBottom - (hr - startValue) *
 * stepPixels / stepValue + stepPixels / 9 + topMargin. In mode 0 or 12, each reading is drawn as a
 * dot. In other modes the readings are joined as a stroked line, or shown as a circle outline when
 * there is only one. Only the main range makes axis labels visible.
 */
package com.garberia.enjoyhealth.record.myview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.garberia.util.entity.record.RecordBP;

import java.util.List;

public final class HeartRateCurveChart
        extends RecordTrendView
{
    public HeartRateCurveChart(Activity activity,
                               float[] axis, float[] rangeLabel, List records, int dayCount, int mode)
    {
        super(activity, axis, rangeLabel, records, dayCount, mode);
    }

    protected final void prepareOverlay(Canvas canvas)
    {
        super.prepareOverlay(canvas);
        // The dots use the paint as the superclass left it; only the other modes switch it to
        // STROKE.
        if ((mode == 0) || (mode == 12))
        {
            for (int i = 0; i < records.size(); i++)
            {
                canvas.drawCircle(
                        (this.dayCount - dayOffset(this.records, i)) * this.columnWidth,
                        this.plotBottom -
                                ((RecordBP) this.records.get(i)).getHr() * this.stepPixels / this.stepValue +
                                this.startValue * this.stepPixels / this.stepValue + this.stepPixels / 9.0F + this.topMargin,
                        this.pointRadius, this.textPaint);
            }
        }
        else
        {
            this.textPaint.setStyle(Paint.Style.STROKE);
            if (this.records.size() > 0) {
                // A single reading has nothing to join, so it is marked by a circle outline
                // instead.
                if (this.records.size() == 1)
                {
                    canvas.drawCircle(
                            (this.dayCount - dayOffset(this.records, 0)) * this.columnWidth, this.plotBottom -
                                    ((RecordBP) this.records.get(0)).getHr() * this.stepPixels / this.stepValue +
                                    this.startValue * this.stepPixels / this.stepValue + this.stepPixels / 9.0F + this.topMargin,
                            this.pointRadius, this.textPaint);
                }
                else
                {
                    Path pathPart2 = new Path();
                    pathPart2.moveTo(
                            (this.dayCount - dayOffset(this.records, 0)) * this.columnWidth, this.plotBottom -
                            ((RecordBP) this.records.get(0)).getHr() * this.stepPixels / this.stepValue +
                            this.startValue * this.stepPixels / this.stepValue + this.stepPixels / 9.0F + this.topMargin);
                    for (int i = 1; i < this.records.size(); i++) {
                        // Points follow record order, so the line runs from record 0 through each
                        // later record.
                        pathPart2.lineTo(
                                (this.dayCount - dayOffset(this.records, i)) * this.columnWidth, this.plotBottom -
                                        ((RecordBP) this.records.get(i)).getHr() * this.stepPixels / this.stepValue +
                                        this.startValue * this.stepPixels / this.stepValue + this.stepPixels / 9.0F + this.topMargin);
                    }
                    canvas.drawPath(pathPart2, this.textPaint);
                }
            }
        }
    }

    protected final boolean isLabelVisible(float level)
    {
        // level is a pixel y. It passes when it lies between the y of rangeHigh and the larger y
        // of rangeLow, both truncated to int first.
        return (level <= yForValue((int) this.rangeLow)) && (level >= yForValue((int) this.rangeHigh));
    }
}
