/*
 * Draws a line chart of cholesterol (TCH) readings on a 16-row grid whose value axis runs from 2.5
 * at the bottom to 10.5 at the top, half a unit per row. onDraw reads the current view size and
 * then draws, in order, the axis, the value labels, the grid, the date labels, a shaded band, five
 * level lines and the curve, so later layers cover earlier ones. Every helper shares one Paint:
 * each sets the color, style, dash effect and text size it needs, and some put parts back
 * afterwards. onDraw ends by rebuilding the Paint so the next pass starts from the same state.
 */
package com.garberia.enjoyhealth.record.tchrecord.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.format.DateFormat;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.image.DensityUtil;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.Cholesterol;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CholesterolChartView extends View{
    private Paint paint;
    private float viewHeight;
    private float viewWidth;
    /**
     * These spacing and text sizes are written in dp. The constructor replaces each with its pixel
     * value, so all drawing code works in pixels.
     */
    private int labelX = 10;
    private int textOffset = 15;
    private int leftMargin = 30;
    private int bottomMargin = 35;
    private int topMargin = 10;
    private int chartPadding = 5;
    private int rightMargin = 20;
    private int labelGap = 5;
    private int textSize = 12;
    private int smallTextSize = 11;
    private Context context;
    private final String gridColor;
    private final String textColor;
    private final String fillColor;
    private final String levelColor;
    private final String curveColor;
    /**
     * Elements are cast to Cholesterol. Element 0 is drawn at the right margin and each later
     * element one spacing further left.
     */
    private List records;
    /**
     * With 0, both date labels come from the first and last records. Any other value labels the
     * right end with today and the left end with today minus dayRange days.
     */
    private int mode;
    private int dayRange;

    public CholesterolChartView(Context context, List records, int mode, int dayRange) {
        super(context);
        this.context = context;
        this.mode = mode;
        this.records = records;
        this.dayRange = dayRange;
        this.labelX = DensityUtil.dipToPx(this.context, this.labelX);
        this.textOffset = DensityUtil.dipToPx(this.context, this.textOffset);
        this.leftMargin = DensityUtil.dipToPx(this.context, this.leftMargin);
        this.topMargin = DensityUtil.dipToPx(this.context, this.topMargin);
        this.chartPadding = DensityUtil.dipToPx(this.context, this.chartPadding);
        this.bottomMargin = DensityUtil.dipToPx(this.context, this.bottomMargin);
        this.rightMargin = DensityUtil.dipToPx(this.context, this.rightMargin);
        this.labelGap = DensityUtil.dipToPx(this.context, this.labelGap);
        this.textSize = DensityUtil.dipToPx(this.context, this.textSize);
        this.smallTextSize = DensityUtil.dipToPx(this.context, this.smallTextSize);
        this.gridColor = this.context.getString(R.color.divider);
        this.textColor = this.context.getString(R.color.global_text_gray);
        this.fillColor = this.context.getString(R.color.global_blacksub_color);
        this.levelColor = this.context.getString(R.color.data_tolow_color);
        this.curveColor = this.context.getString(R.color.data_tostandard_color);
        this.initPaint();
    }

    /**
     * Builds a fresh Paint in the grid state: anti-aliased, left-aligned text at the normal size,
     * a 1 px stroke, the grid color and fill style. It runs at construction and again at the end
     * of each onDraw, because the first thing onDraw draws, the vertical axis, relies on this
     * state.
     */
    private void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.setTextSize((float) this.textSize);
        this.paint.setStrokeWidth(1.0F);
        this.paint.setColor(Color.parseColor(this.gridColor));
        this.paint.setStyle(Paint.Style.FILL);
    }

    private void drawGrid(Canvas canvas) {
        // The dash pattern is 10 px drawn, 10 px skipped, repeated, starting 1 px into the
        // pattern.
        DashPathEffect effects = new DashPathEffect(new float[]{10.0F, 10.0F, 10.0F, 10.0F}, 1.0F);
        this.paint.setColor(Color.parseColor(this.gridColor));
        // Row height is kept fractional. With 300 px between the margins, 300 / 16 = 18.75, so
        // row 16 lands at 300 px.
        float ruleHeight = (this.viewHeight - (float) this.bottomMargin - (float) this.topMargin - (float) this.chartPadding) / 16.0F;
        // Draws 17 rules, rows 0 to 16, from the left to the right margin: even rows dashed, odd
        // rows solid. Row 0 is the top of the value range (10.5) and row 16 the bottom (2.5).
        for (int i = 0; i < 17; i++) {
            if (i % 2 == 0) {
                Path path = new Path();
                this.paint.setPathEffect(effects);
                path.moveTo((float) this.leftMargin, (float) (this.topMargin + this.chartPadding + ruleHeight * i));
                path.lineTo(this.viewWidth - (float) this.rightMargin, (float) (this.topMargin + this.chartPadding + ruleHeight * i));
                this.paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, this.paint);
                // The title's baseline sits on the top rule. The paint is switched to text
                // settings for it, then put back to the dashed grid stroke so the remaining rows
                // draw unchanged.
                if (i == 0) {
                    String label = this.context.getResources().getString(R.string.bloodsugar_text);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setPathEffect(null);
                    this.paint.setTextSize((float) this.smallTextSize);
                    this.paint.setColor(Color.parseColor(this.textColor));
                    canvas.drawText(label, (float) (this.leftMargin + this.textOffset), (float) (this.topMargin + this.chartPadding), this.paint);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setPathEffect(effects);
                    this.paint.setTextSize((float) this.textSize);
                    this.paint.setColor(Color.parseColor(this.gridColor));
                }
            } else {
                Path path = new Path();
                this.paint.setPathEffect(null);
                path.moveTo((float) this.leftMargin, (float) (this.topMargin + this.chartPadding + ruleHeight * i));
                path.lineTo(this.viewWidth - (float) this.rightMargin, (float) (this.topMargin + this.chartPadding + ruleHeight * i));
                this.paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, this.paint);
            }
        }

    }

    /**
     * Draws one rule at row t in the level color, dashed for even t and solid for odd t, matching
     * the grid rule it covers. For example, t = 12 gives a dashed line at TCH 10.5 - 6 = 4.5.
     * Afterwards the paint is left undashed, in fill style and the fill color.
     */
    private void drawLevelLine(Canvas canvas, int t) {
        DashPathEffect effects = new DashPathEffect(new float[]{10.0F, 10.0F, 10.0F, 10.0F}, 1.0F);
        if (t % 2 == 0) {
            this.paint.setPathEffect(effects);
        } else {
            this.paint.setPathEffect(null);
        }

        this.paint.setColor(Color.parseColor(this.levelColor));
        float ruleHeight = (this.viewHeight - (float) this.bottomMargin - (float) this.topMargin - (float) this.chartPadding) / 16.0F;
        Path path = new Path();
        path.moveTo((float) this.leftMargin, (float) (this.topMargin + this.chartPadding + ruleHeight * t));
        path.lineTo(this.viewWidth - (float) this.rightMargin, (float) (this.topMargin + this.chartPadding + ruleHeight * t));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.paint);
        this.paint.setPathEffect(null);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor(this.fillColor));
    }

    /**
     * Joins all records into one path, using moveTo for the first point and lineTo for the rest,
     * and strokes it in the curve color. An empty list draws nothing because the loop never runs.
     */
    private void drawCurve(Canvas canvas) {
        this.paint.setPathEffect(null);
        this.paint.setAlpha(255);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.curveColor));
        // the value axis covers 800 units: a TCH of 2.5 sits on the bottom, 10.5 on the top
        Float unitHeight = Float.valueOf((this.viewHeight - (float) this.bottomMargin - (float) this.topMargin - (float) this.chartPadding) / 800.0F);
        // In mode 0 the dates run from the first to the last record, so n records take n - 1
        // spacings and the last point lands on the left margin.
        Float spacing = Float.valueOf((this.viewWidth - (float) this.leftMargin - (float) this.rightMargin) / ((float) (this.mode == 0 && this.records.size() > 1 ? this.records.size() - 1 : this.records.size())));
        Path path = new Path();
        boolean started = false;

        // Example: with a 300 px wide chart area and 4 records in mode 0, spacing is 300 / 3 =
        // 100, so the points sit 0, 100, 200 and 300 px left of the right margin. In other modes,
        // 4 records get a spacing of 75, so the last point stays 75 px right of the left margin.
        for (int i = 0; i < this.records.size(); ++i) {
            if (!started) {
                // y = bottom - unitHeight * (TCH * 100 - 250). Values below 2.5 or above 10.5 are
                // not clamped and fall outside the chart area.
                path.moveTo(this.viewWidth - (float) this.rightMargin - spacing * (float) i, this.viewHeight - (float) this.bottomMargin - (unitHeight * (((Cholesterol) this.records.get(i)).getTCH() * 100.0F - 250.0F)));
                started = true;
            } else {
                // Example: with 400 px between the bottom margin and the padded top, unitHeight is
                // 0.5. A TCH of 4.5 gives 450 - 250 = 200 units, so it is drawn 100 px above the
                // bottom margin.
                path.lineTo(this.viewWidth - (float) this.rightMargin - spacing * (float) i, this.viewHeight - (float) this.bottomMargin - (unitHeight * (((Cholesterol) this.records.get(i)).getTCH() * 100.0F - 250.0F)));
            }
        }

        canvas.drawPath(path, this.paint);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is read on every draw rather than at construction, when the view has not yet
        // been laid out.
        this.viewHeight = this.getHeight();
        this.viewWidth = this.getWidth();
        // The vertical axis uses the paint as onDraw finds it, which is the grid state from
        // initPaint. It runs from topMargin, above the padded top row, down to the bottom rule.
        canvas.drawLine((float) this.leftMargin, (float) this.topMargin, (float) this.leftMargin, this.viewHeight - (float) this.bottomMargin, this.paint);
        this.paint.setColor(Color.parseColor(this.textColor));
        this.paint.setPathEffect(null);
        this.paint.setStyle(Paint.Style.FILL);
        float rowHeight = (this.viewHeight - (float) this.bottomMargin - (float) this.topMargin - (float) this.chartPadding) / 16.0F;

        int label;
        // Only odd indices get a label. The value is 2 + (label / 2 + label % 2): 3.0 for 1, 4.0
        // for 3, up to 10.0 for 15. Each is drawn at row 16 - label.
        for (label = 0; label < 17; ++label) {
            if (label % 2 == 1) {
                String text = Float.toString(2.0F + (float) (label / 2 + label % 2));
                if (text.length() == 1) {
                    text = "0" + text;
                }

                // Labels are left-aligned at labelX with their baseline on the rule, so each
                // number sits just above its line.
                canvas.drawText(text, (float) this.labelX, (float) (this.topMargin + this.chartPadding + (16 - label) * rowHeight), this.paint);
            }
        }

        this.drawGrid(canvas);
        // drawGrid finishes on row 16, which is even, so the dash effect and stroke style are
        // still set. These lines reset the paint for the date text.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setPathEffect(null);
        this.paint.setTextSize((float) this.smallTextSize);
        this.paint.setColor(Color.parseColor(this.textColor));
        // Date labels are drawn only when there are records. Each date keeps the second and third
        // dash-separated fields of its text before the first space.
        if (!this.records.isEmpty()) {
            String today = DateUtil.formatDateTime(null);
            today = today.split(" ")[0];
            String start;
            String[] parts;
            if (this.mode == 0) {
                parts = ((Cholesterol) this.records.get(0)).getRecordDate().split(" ")[0].split("-");
                start = parts[1] + "-" + parts[2];
            } else {
                String[] todayParts = today.split("-");
                start = todayParts[1] + "-" + todayParts[2];
            }

            if (this.mode != 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // In non-zero modes the left label steps back dayRange days from now with
                // Calendar, so a dayRange of 12 labels the left end twelve days before today.
                calendar.add(Calendar.DATE, -this.dayRange);
                parts = DateFormat.format("yyyy-MM-dd", calendar.getTime()).toString().split("-");
            } else {
                parts = ((Cholesterol) this.records.get(this.records.size() - 1)).getRecordDate().split(" ")[0].split("-");
            }

            // end goes under the left margin and start under the right margin, matching the curve,
            // which draws record 0 at the right. Each label is centered on its x by subtracting
            // half its measured width (integer half). It sits below the bottom rule by labelGap
            // plus the text's own height.
            String end = parts[1] + "-" + parts[2];
            Rect bounds = new Rect();
            this.paint.getTextBounds(end, 0, end.length(), bounds);
            int textHeight = bounds.bottom - bounds.top;
            int endWidth = bounds.right - bounds.left;
            canvas.drawText(end, (float) (this.leftMargin - endWidth / 2), textHeight + (this.labelGap + this.viewHeight - this.bottomMargin), this.paint);
            this.paint.getTextBounds(start, 0, start.length(), bounds);
            textHeight = bounds.bottom - bounds.top;
            int startWidth = bounds.right - bounds.left;
            canvas.drawText(start, this.viewWidth - (float) this.rightMargin - (float) (startWidth / 2), textHeight + (this.labelGap + this.viewHeight - this.bottomMargin), this.paint);
        }

        // setAlpha has to follow setColor, because setColor replaces the alpha with the color's
        // own. The band is filled at alpha 90 of 255 so the rules stay visible through it.
        this.paint.setColor(Color.parseColor(this.fillColor));
        this.paint.setAlpha(90);
        rowHeight = (this.viewHeight - (float) this.bottomMargin - (float) this.topMargin - (float) this.chartPadding) / 16.0F;
        Path path = new Path();
        // Shaded band between rows 10.8 and 15.4. At half a TCH unit per row, that spans TCH 5.1
        // down to 2.8.
        path.moveTo((float) this.leftMargin, (float) (this.topMargin + this.chartPadding + rowHeight * 10.8));
        path.lineTo(this.viewWidth - (float) this.rightMargin, (float) (this.topMargin + this.chartPadding + rowHeight * 10.8));
        path.lineTo(this.viewWidth - (float) this.rightMargin, (float) (this.topMargin + this.chartPadding + rowHeight * 15.4));
        path.lineTo((float) this.leftMargin, (float) (this.topMargin + this.chartPadding + rowHeight * 15.4));
        path.close();
        canvas.drawPath(path, this.paint);
        // Rows 11 to 15 correspond to TCH 5.0, 4.5, 4.0, 3.5 and 3.0. They are drawn after the
        // band so they show on top of it.
        this.drawLevelLine(canvas, 11);
        this.drawLevelLine(canvas, 12);
        this.drawLevelLine(canvas, 13);
        this.drawLevelLine(canvas, 14);
        this.drawLevelLine(canvas, 15);
        this.drawCurve(canvas);
        // The paint still carries the curve color and stroke style here. Rebuilding it restores
        // the grid state that the next onDraw begins with.
        this.initPaint();
    }
}
