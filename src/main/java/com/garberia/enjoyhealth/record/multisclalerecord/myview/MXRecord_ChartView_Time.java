/*
 * Draws a 24dp-high date strip with a baseline between the chart margins and four MM-dd ticks
 * spread evenly over the days that MXRecord_ChartView.daysInRange gives for monthRange. It reuses
 * the chart's margin constants and day count, so its ticks line up with points placed by the
 * chart's row constructor.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.view.View;

import com.garberia.enjoyhealth.R;

import java.util.Calendar;

/**
 * Date axis above the month charts: from monthRange months ago at the left to today at the right,
 * with the same margins as MXRecord_ChartView.
 */
public class MXRecord_ChartView_Time extends View
{
    private final int monthRange;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MXRecord_ChartView_Time(Activity activity, int monthRange)
    {
        super(activity);
        this.monthRange = monthRange;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Width follows the parent's spec, while height is fixed at 24dp whatever the spec says.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (24 * density));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float left = MXRecord_ChartView.LEFT_MARGIN_DP * density;
        float right = getWidth() - MXRecord_ChartView.RIGHT_MARGIN_DP * density;
        int days = MXRecord_ChartView.daysInRange(monthRange);
        paint.setTextSize(10 * density);
        paint.setColor(getResources().getColor(R.color.global_text_gray));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(left, getHeight() - 1, right, getHeight() - 1, paint);
        // Four labels: the start, two between and today.
        for (int i = 0; i <= 3; i++)
        {
            // The integer division is done per tick. With days = 92, i = 0..3 gives 92, 62, 31 and
            // 0 days back, so the last label is today.
            int daysBack = days - days * i / 3;
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -daysBack);
            float x = left + (right - left) * i / 3;
            canvas.drawLine(x, getHeight() - 6 * density, x, getHeight(), paint);
            // The edge labels are aligned inward, so the first date starts at the left tick and
            // the last ends at the right tick instead of hanging over the margins.
            paint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == 3 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            canvas.drawText(DateFormat.format("MM-dd", day).toString(), x, 12 * density, paint);
        }
    }
}
