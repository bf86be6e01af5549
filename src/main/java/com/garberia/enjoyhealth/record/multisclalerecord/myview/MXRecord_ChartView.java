package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.garberia.enjoyhealth.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Trend chart of one value with its normal band {low, high} shaded. Built either from at most 14
 * values, newest first, spread evenly with the newest at the right edge, or from daily-average
 * rows that hold the value under dataKey and the days before today under "data10", placed on the
 * monthRange time axis that MXRecord_ChartView_Time draws.
 */
public class MXRecord_ChartView extends View
{
    static final int LEFT_MARGIN_DP = 36;
    static final int RIGHT_MARGIN_DP = 16;
    private static final int SLOTS = 13;

    private final String title;
    private final float[] band;
    /**
     * Each point is {x from 0 (left) to 1 (right), value}.
     */
    private final List<float[]> points = new ArrayList<float[]>();
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MXRecord_ChartView(Activity activity, List values, String title, float[] band)
    {
        super(activity);
        this.title = title;
        this.band = band;
        this.density = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < values.size() && i <= SLOTS; i++)
        {
            points.add(new float[] { 1f - (float) i / SLOTS, ((Number) values.get(i)).floatValue() });
        }
    }

    public MXRecord_ChartView(Activity activity, List rows, String dataKey, String title, int monthRange,
            float[] band)
    {
        super(activity);
        this.title = title;
        this.band = band;
        this.density = activity.getResources().getDisplayMetrics().density;
        int days = daysInRange(monthRange);
        for (Object row : rows)
        {
            Map map = (Map) row;
            Object value = map.get(dataKey);
            Object day = map.get("data10");
            if (value == null || day == null)
            {
                continue;
            }
            points.add(new float[] { 1f - ((Number) day).floatValue() / days, ((Number) value).floatValue() });
        }
    }

    /**
     * Days from the same date monthRange months ago to today, the width of the time axis.
     */
    static int daysInRange(int monthRange)
    {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, -monthRange);
        long millis = System.currentTimeMillis() - start.getTimeInMillis();
        return Math.max(1, (int) (millis / (24L * 3600 * 1000)));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float left = LEFT_MARGIN_DP * density;
        float right = getWidth() - RIGHT_MARGIN_DP * density;
        float top = 22 * density;
        float bottom = getHeight() - 8 * density;
        if (right <= left || bottom <= top)
        {
            return;
        }
        // The scale covers the band and every value, with a tenth of the span spare on each side.
        float min = band[0];
        float max = band[1];
        for (float[] p : points)
        {
            min = Math.min(min, p[1]);
            max = Math.max(max, p[1]);
        }
        if (max - min < 0.01f)
        {
            max = min + 1;
        }
        float spare = (max - min) / 10;
        min -= spare;
        max += spare;
        float scale = (bottom - top) / (max - min);

        paint.setTextSize(12 * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.global_text_gray));
        canvas.drawText(title, left, 14 * density, paint);
        paint.setTextSize(10 * density);
        canvas.drawText(format(band[1]), 2 * density, bottom - (band[1] - min) * scale + 4 * density, paint);
        canvas.drawText(format(band[0]), 2 * density, bottom - (band[0] - min) * scale + 4 * density, paint);

        paint.setColor(getResources().getColor(R.color.grass_green));
        paint.setAlpha(60);
        canvas.drawRect(left, bottom - (band[1] - min) * scale, right, bottom - (band[0] - min) * scale, paint);
        paint.setAlpha(255);
        paint.setColor(getResources().getColor(R.color.grid));
        canvas.drawLine(left, bottom, right, bottom, paint);

        Path line = new Path();
        for (int i = 0; i < points.size(); i++)
        {
            float x = left + points.get(i)[0] * (right - left);
            float y = bottom - (points.get(i)[1] - min) * scale;
            if (i == 0)
            {
                line.moveTo(x, y);
            }
            else
            {
                line.lineTo(x, y);
            }
        }
        paint.setColor(getResources().getColor(R.color.sky_blue));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (float[] p : points)
        {
            // Values outside the band are marked in the warning colour.
            boolean normal = p[1] >= band[0] && p[1] <= band[1];
            paint.setColor(getResources().getColor(normal ? R.color.sky_blue : R.color.orange_red));
            canvas.drawCircle(left + p[0] * (right - left), bottom - (p[1] - min) * scale, 3 * density, paint);
        }
    }

    private static String format(float value)
    {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(Math.round(value * 100) / 100f);
    }
}
