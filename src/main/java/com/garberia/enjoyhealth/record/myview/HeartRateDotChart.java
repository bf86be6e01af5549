/*
 * Draws heart rate readings as dots on the twelve-slot chart drawn by RecordSummaryView. Record i
 * is placed at x = stepWidth * (12 - i), so record 0 is at 12 steps and record 3 at 9, with y from
 * valueToY. The main range is drawn as a band across the plot, and an icon marks the latest
 * reading.
 */
package com.garberia.enjoyhealth.record.myview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.garberia.util.entity.record.RecordBP;

import java.util.List;

public final class HeartRateDotChart
        extends RecordSummaryView
{
    public HeartRateDotChart(Activity activity, float[] axis, float[] rangeLabel,
                             List records, String title)
    {
        super(activity, axis, rangeLabel, records, title);
    }

    protected final void prepareOverlay(Canvas canvas)
    {
        super.prepareOverlay(canvas);

        textPaint.setColor(Color.parseColor(colorHighlight));
        textPaint.setAlpha(255);
        textPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < records.size(); i++) {
            canvas.drawCircle(stepWidth * (12 - i),
                    valueToY(((RecordBP)records.get(i)).getHr()),
                    iconSpacing,
                    textPaint);
        }
    }

    protected final void prepareLabelPaint(Canvas canvas)
    {
        super.prepareLabelPaint(canvas);
        Path path = new Path();
        path.moveTo(0.0F, valueToY(rangeLow));
        path.lineTo(plotWidth, valueToY(rangeLow));
        path.lineTo(plotWidth, valueToY(rangeHigh));
        path.lineTo(0.0F, valueToY(rangeHigh));
        canvas.drawPath(path, textPaint);
    }

    protected final void loadIcon(Canvas canvas)
    {
        super.loadIcon(canvas);
        // Expects at least one record. The icon is centred on record 0's heart rate and set
        // labelPadding to the right of the plot.
        canvas.drawBitmap(icon, labelPadding + plotWidth,
                valueToY(((RecordBP)records.get(0)).getHr()) - icon.getHeight() / 2, textPaint);
    }
}
