/*
 * Draws blood pressure readings on the twelve-slot chart drawn by RecordSummaryView. The first
 * record sits at plotWidth and record i at (12 - i) * stepWidth, so with stepWidth 40, record 1 is
 * at 440 and record 2 at 400. Neighbouring records get a translucent filled shape between their
 * diastolic and systolic values. Both lines and the vertical connectors are then stroked, here in
 * every case. The second range from ranges[1] is outlined together with the first, and icons mark
 * the latest readings.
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

public final class BloodPressureTrendChart extends RecordSummaryView
{
    private float bandHigh;

    private float bandLow;

    private Path connectorPath = new Path();

    private Path diastolicPath = new Path();

    private Path systolicPath = new Path();

    public BloodPressureTrendChart(Activity activity, float[] axis, float[][] ranges, List records, String title)
    {
        // Only ranges[0] goes to the superclass; ranges[1] is kept here as bandHigh and bandLow.
        super(activity, axis, ranges[0], records, title);
        this.bandHigh = ranges[1][0];
        this.bandLow = ranges[1][1];
    }

    @Override
    protected final void prepareOverlay(Canvas canvas)
    {
        super.prepareOverlay(canvas);
        this.textPaint.setPathEffect(new CornerPathEffect(1));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setStrokeWidth(2);
        this.textPaint.setColor(Color.parseColor(colorHighlight));
        this.textPaint.setAlpha(71);
        // 画纯数据轨迹图
        if (this.records.size() > 0)
        {
            // nowRate holds the diastolic value and rate the systolic one. Both move on to record
            // i inside the loop, after the previous record's corners are placed.
            int nowRate = ((RecordBP) records.get(0)).getDbp();
            int rate = ((RecordBP) records.get(0)).getSbp();
            this.diastolicPath.moveTo(this.plotWidth, valueToY(nowRate));
            this.systolicPath.moveTo(this.plotWidth, valueToY(rate));
            this.connectorPath.moveTo(this.plotWidth, valueToY(nowRate));
            this.connectorPath.lineTo(this.plotWidth, valueToY(rate));
            if (this.records.size() > 1)
            {
                for (int i = 1; i < this.records.size(); i++)
                {
                    Path areaPath = new Path();
                    // Segment i starts one slot to the right of record i, at (12 - i + 1) *
                    // stepWidth.
                    areaPath.moveTo((12 - i + 1) * this.stepWidth, valueToY(nowRate));
                    areaPath.lineTo((12 - i + 1) * this.stepWidth, valueToY(rate));
                    nowRate = ((RecordBP) this.records.get(i)).getDbp();
                    rate = ((RecordBP) this.records.get(i)).getSbp();
                    areaPath.lineTo((12 - i) * this.stepWidth, valueToY(rate));
                    areaPath.lineTo((12 - i) * this.stepWidth, valueToY(nowRate));
                    areaPath.lineTo(this.stepWidth * (12 - i + 1), valueToY(((RecordBP) this.records.get(i - 1)).getDbp()));
                    canvas.drawPath(areaPath, this.textPaint);
                    this.diastolicPath.lineTo((12 - i) * this.stepWidth, valueToY(nowRate));
                    this.systolicPath.lineTo((12 - i) * this.stepWidth, valueToY(rate));
                    this.connectorPath.moveTo((12 - i) * this.stepWidth, valueToY(nowRate));
                    this.connectorPath.lineTo((12 - i) * this.stepWidth, valueToY(rate));
                }
            }
            else
            {
                this.textPaint.setAlpha(255);
                this.textPaint.setStyle(Paint.Style.FILL);
                // A lone record is marked by two opaque dots of radius iconSpacing.
                canvas.drawCircle(this.plotWidth, valueToY(nowRate),
                        iconSpacing, this.textPaint);
                canvas.drawCircle(this.plotWidth, valueToY(rate),
                        iconSpacing, this.textPaint);
            }
            this.textPaint.setAlpha(255);
            this.textPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.systolicPath, this.textPaint);
            canvas.drawPath(this.diastolicPath, this.textPaint);
            canvas.drawPath(this.connectorPath, this.textPaint);
        }
    }

    @Override
    protected final void loadIcon(Canvas canvas)
    {
        super.loadIcon(canvas);
        // Expects at least one record. The icon is centred on the latest systolic and diastolic y
        // values and placed labelPadding to the right of the plot.
        canvas.drawBitmap(icon, labelPadding + this.plotWidth, valueToY(((RecordBP) records.get(0)).getSbp()) - icon.getHeight() / 2, textPaint);
        canvas.drawBitmap(icon, labelPadding + this.plotWidth, valueToY(((RecordBP) records.get(0)).getDbp()) - icon.getHeight() / 2, textPaint);
    }

    @Override
    protected final void prepareLabelPaint(Canvas canvas)
    {
        super.prepareLabelPaint(canvas);
        Path path = new Path();
        // Each range is traced across the full plot width between its two y values and drawn with
        // the current paint.
        path.moveTo(0, valueToY(this.rangeLow));
        path.lineTo(this.plotWidth, valueToY(this.rangeLow));
        path.lineTo(this.plotWidth, valueToY(this.rangeHigh));
        path.lineTo(0, valueToY(this.rangeHigh));
        path.moveTo(0, valueToY(this.bandHigh));
        path.lineTo(this.plotWidth, valueToY(this.bandHigh));
        path.lineTo(this.plotWidth, valueToY(this.bandLow));
        path.lineTo(0, valueToY(this.bandLow));
        canvas.drawPath(path, this.textPaint);
    }
}
