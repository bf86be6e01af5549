/*
 * Draws blood pressure readings on top of the day-based chart drawn by RecordTrendView. Record i
 * sits at x = (dayCount - dayOffset(records, i)) * columnWidth, with y taken from yForValue for
 * its diastolic and systolic values. Neighbouring records are joined by a translucent filled shape
 * between their readings. The systolic and diastolic lines are then stroked over it, plus vertical
 * connectors in mode 0 or 12. A second value range from ranges[1] is drawn as an extra band and
 * also makes axis labels visible.
 */
package com.garberia.enjoyhealth.record.myview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.garberia.util.entity.record.RecordBP;

import java.util.List;

public final class BloodPressureCurveChart extends RecordTrendView
{

    /**
     * Second range, taken from ranges[1]; its first element is stored as bandHigh and its second
     * as bandLow.
     */
    private float bandHigh;
    private float bandLow;

    /**
     * Collects one vertical segment from diastolic to systolic per record; the moveTo before each
     * segment keeps them separate.
     */
    private Path connectorPath = new Path();
    private Path diastolicPath = new Path();
    private Path systolicPath = new Path();

    public BloodPressureCurveChart(Activity activity,
                                   float[] axis, float[][] ranges, List records, int day, int mode)
    {
        super(activity.getApplicationContext());
        this.context = activity.getApplicationContext();
        this.mode = mode;
        this.activity = activity;
        // axis holds the start and end of the value axis, and ranges[0] the main low/high range.
        this.startValue = axis[0];
        this.endValue = axis[1];
        this.rangeLow = ranges[0][0];
        this.rangeHigh = ranges[0][1];
        this.bandHigh = ranges[1][0];
        this.bandLow = ranges[1][1];
        this.records = records;
        this.dayCount = day;
        initScale();
    }

    protected final void prepareOverlay(Canvas canvas)
    {
        super.prepareOverlay(canvas);
        textPaint.setPathEffect(new CornerPathEffect(1));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2);
        textPaint.setColor(Color.parseColor(colorGrid));
        // Alpha 71 makes the per-segment fills translucent; it is raised to 255 before the lines
        // are stroked.
        textPaint.setAlpha(71);
        // 画纯数据轨迹图
        if (records.size() > 0)
        {
            int nowRate = ((RecordBP) records.get(0)).getDbp();
            int rate = ((RecordBP) records.get(0)).getSbp();
            diastolicPath.moveTo((dayCount - dayOffset(records, 0)) * this.columnWidth, yForValue(nowRate));
            systolicPath.moveTo(((dayCount - dayOffset(records, 0)) * this.columnWidth), yForValue(rate));
            connectorPath.moveTo(((dayCount - dayOffset(records, 0)) * this.columnWidth), yForValue(nowRate));
            connectorPath.lineTo(((dayCount - dayOffset(records, 0)) * this.columnWidth), yForValue(rate));
            if (records.size() > 1)
            {
                for (int i = 1; i < records.size(); i++)
                {
                    // Each shape runs from the previous record's diastolic point up to its
                    // systolic point, across to the current systolic point, down to the current
                    // diastolic point and back to the previous diastolic point. This fills the
                    // area between the two curves for that step.
                    Path areaPath = new Path();
                    areaPath.moveTo((dayCount - dayOffset(records, i - 1))
                            * this.columnWidth, yForValue(nowRate));
                    areaPath.lineTo((dayCount - dayOffset(records, i - 1))
                            * this.columnWidth, yForValue(rate));
                    // nowRate (diastolic) and rate (systolic) move on to record i only after the
                    // previous record's two corners are placed, because those corners still need
                    // the old values.
                    nowRate = ((RecordBP) records.get(i)).getDbp();
                    rate = ((RecordBP) records.get(i)).getSbp();
                    areaPath.lineTo((dayCount - dayOffset(records, i))
                            * this.columnWidth, yForValue(rate));
                    areaPath.lineTo((dayCount - dayOffset(records, i))
                            * this.columnWidth, yForValue(nowRate));
                    areaPath.lineTo((dayCount - dayOffset(records, i - 1)) * this.columnWidth, yForValue(((RecordBP) records.get(i - 1)).getDbp()));
                    canvas.drawPath(areaPath, textPaint);
                    diastolicPath.lineTo((dayCount - dayOffset(records, i)) * this.columnWidth, yForValue(nowRate));
                    systolicPath.lineTo(((dayCount - dayOffset(records, i)) * this.columnWidth), yForValue(rate));
                    connectorPath.moveTo(((dayCount - dayOffset(records, i)) * this.columnWidth), yForValue(nowRate));
                    connectorPath.lineTo(((dayCount - dayOffset(records, i)) * this.columnWidth), yForValue(rate));
                }
            }
            else
            {
                // With a single record there is no segment to fill, so its two readings are marked
                // as opaque dots.
                textPaint.setAlpha(255);
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle((dayCount - dayOffset(records, 0)) * this.columnWidth, yForValue(nowRate), this.pointRadius, textPaint);
                canvas.drawCircle((dayCount - dayOffset(records, 0)) * this.columnWidth, yForValue(rate), this.pointRadius, textPaint);
            }
            textPaint.setAlpha(255);
            textPaint.setStyle(Paint.Style.STROKE);
            // Stroked after the fills so the lines sit on top of them.
            canvas.drawPath(this.systolicPath, textPaint);
            canvas.drawPath(this.diastolicPath, textPaint);
            if ((this.mode == 0) || (this.mode == 12)) {
                canvas.drawPath(this.connectorPath, textPaint);
            }
        }
    }

    /**
     * level is a pixel y. The test treats the low bound's y as the larger one, so a level counts
     * when it falls inside either range. Both bounds are cast to int first, so 89.5 is tested as
     * 89.
     */
    protected final boolean isLabelVisible(float level)
    {
        return ((level <= yForValue((int) this.rangeLow)) &&
                (level >= yForValue((int) this.rangeHigh)))
                || ((level <= yForValue((int) this.bandHigh)) &&
                (level >= yForValue((int) this.bandLow)));
    }

    protected final void drawRangeBand(Canvas canvas)
    {
        super.drawRangeBand(canvas);
        Path bandPath = new Path();
        // Each corner uses y = plotBottom - (v - startValue) * stepPixels / stepValue + stepPixels
        // / 9 + topMargin. With plotBottom 500, startValue 40, stepValue 20, stepPixels 90,
        // topMargin 10 and v 80, that gives 500 - 180 + 10 + 10 = 340.
        bandPath.moveTo(0.0F,
                this.plotBottom -
                        this.bandHigh * this.stepPixels / this.stepValue +
                        this.startValue * this.stepPixels / this.stepValue +
                        this.stepPixels / 9.0F +
                        this.topMargin);
        bandPath.lineTo(this.plotWidth,
                this.plotBottom -
                        this.bandHigh * this.stepPixels / this.stepValue +
                        this.startValue * this.stepPixels / this.stepValue +
                        this.stepPixels / 9.0F +
                        this.topMargin);
        bandPath.lineTo(this.plotWidth, this.plotBottom -
                this.bandLow * this.stepPixels / this.stepValue +
                this.startValue * this.stepPixels / this.stepValue +
                this.stepPixels / 9.0F +
                this.topMargin);
        bandPath.lineTo(0.0F, this.plotBottom -
                this.bandLow * this.stepPixels / this.stepValue +
                this.startValue * this.stepPixels / this.stepValue +
                this.stepPixels / 9.0F + this.topMargin);
        canvas.drawPath(bandPath, this.textPaint);
    }
}
