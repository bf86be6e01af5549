/*
 * Draws a uric acid chart on a custom View: a y axis labeled 0.1 to 1.2 over 22 grid rows, a
 * shaded band, two date labels under the x axis, and a polyline of the records' UA values. The
 * constructor converts sizes from dp to pixels and builds one Paint. onDraw stores the current
 * size, draws the axes, labels, grid, dates and band, then calls drawReferenceLine and drawCurve,
 * which read the size it just stored. Every step changes that shared Paint, so onDraw rebuilds it
 * at the end.
 */
package com.garberia.enjoyhealth.record.uarecord.myview;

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
import com.garberia.util.entity.record.UricAcid;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class UricAcidView extends View {
    private int axisColor;

    private int textColor;
    private int textSize;
    private int smallTextSize;
    private int labelGap;

    private int labelX;
    private int titleOffset;
    private int topMargin;
    private int bottomMargin;
    private int leftMargin;
    private int rightMargin;

    private int padding;

    private float viewWidth;
    private float viewHeight;

    private Context context;

    /**
     * A raw list whose items are cast to UricAcid when drawn; item 0 is plotted at the right edge,
     * and each later item steps left.
     */
    private List records;
    /**
     * With 0, the x-axis dates come from the first and last records and the points stretch across
     * the full width. Any other value labels the axis from today back by days, and days is read
     * only in that case.
     */
    private int rangeMode;
    private int days;
    private int lineColor;
    private int rangeColor;
    private int gridColor;

    private Paint paint;

    //构造函数
    public UricAcidView(Context context, List records, int rangeMode, int days) {
        super(context);
        this.labelX = 10;
        this.titleOffset = 15;
        this.leftMargin = 30;
        this.bottomMargin = 35;
        this.topMargin = 10;
        this.padding = 5;
        this.rightMargin = 20;
        this.labelGap = 5;
        this.textSize = 12;
        this.smallTextSize = 11;
        this.context = context;
        this.rangeMode = rangeMode;
        this.records = records;
        this.days = days;

        // The literals above are dp. From here on, every margin, gap and text size is in pixels
        // and is mixed directly with getWidth and getHeight.
        this.labelX = DensityUtil.dipToPx(this.context, this.labelX);
        this.titleOffset = DensityUtil.dipToPx(this.context, this.titleOffset);
        this.leftMargin = DensityUtil.dipToPx(this.context, this.leftMargin);
        this.topMargin = DensityUtil.dipToPx(this.context, this.topMargin);
        this.padding = DensityUtil.dipToPx(this.context, this.padding);
        this.bottomMargin = DensityUtil.dipToPx(this.context, this.bottomMargin);
        this.rightMargin = DensityUtil.dipToPx(this.context, this.rightMargin);
        this.labelGap = DensityUtil.dipToPx(this.context, this.labelGap);
        this.textSize = DensityUtil.dipToPx(this.context, this.textSize);
        this.smallTextSize = DensityUtil.dipToPx(this.context, this.smallTextSize);

        // These fields hold resource ids, not colors. Each use reads the resource with getString
        // and passes the text to Color.parseColor.
        this.textColor = R.color.logbook_textColor;
        this.axisColor = R.color.logbook_axis;
        this.rangeColor = R.color.uricacid_range;
        this.gridColor = R.color.grid;
        this.lineColor = R.color.uricacid_line;

        this.initPaint();
    }

    //初始化Paint用
    private void initPaint() {
        // Sets the base state that the axis lines in onDraw rely on: text color, fill style, 1 px
        // stroke and normal text size.
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.setTextSize(this.textSize);
        this.paint.setStrokeWidth(1.0F);
        this.paint.setColor(Color.parseColor(this.context.getString
                (this.textColor)));
        this.paint.setStyle(Paint.Style.FILL);
    }

    private void drawCurve(Canvas canvas) {
        this.paint.setPathEffect(null);
        this.paint.setAlpha(255);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.context.getString
                (this.lineColor)));
        // Uses the same row height as onDraw, so the points line up with the grid. A value v is
        // drawn 20v - 2 rows above the baseline, because one row equals five yStep: 0.1 falls on
        // the baseline, 0.2 two rows up at its label, and 1.2 on row 0.
        int rowHeight = (int) ((this.viewHeight -
                this.bottomMargin - this.topMargin - this.padding) / 22.0F);
        Float yStep = Float.valueOf(rowHeight / 5.0F);
        float baseY = this.topMargin + this.padding + 22 * rowHeight;
        // Mode 0 with more than one record splits the width into size - 1 gaps; otherwise it uses
        // size gaps. Example: 300 px and 4 records give xStep 100 in mode 0, but xStep 75
        // otherwise, which leaves the last point 75 px right of the y axis. Spacing follows list
        // position, not record dates.
        Float xStep = Float.valueOf((this.viewWidth - this.leftMargin -
                this.rightMargin) / (this.rangeMode == 0 && this.records.size() > 1 ?
                this.records.size() - 1 : this.records.size()));
        Path path = new Path();
        boolean flag = false;
        // Each later record sits one xStep further left. With rangeMode 0 the dates run from the
        // first to the last record, so the last one lands on the y axis. An empty list leaves the
        // path empty.
        for (int i = 0; i < this.records.size(); i++) {
            if (flag) {
                path.lineTo(this.viewWidth - this.rightMargin -
                        xStep.floatValue() * i, baseY -
                        (100.0F * ((UricAcid) this.records.get
                        (i)).getUA() - 10.0F) * yStep.floatValue());
            } else {
                path.moveTo(this.viewWidth - this.rightMargin -
                        xStep.floatValue() * i, baseY -
                        (100.0F * ((UricAcid) this.records.get(i)).
                        getUA() - 10.0F) * yStep.floatValue());
                flag = true;
            }
        }
        canvas.drawPath(path, this.paint);
    }

    /**
     * Redraws the grid line at row index, counted from the top: dashed on odd rows, solid on even
     * rows. It leaves the paint filled, undashed and in the range color.
     */
    private void drawReferenceLine(Canvas canvas, int index) {
        DashPathEffect dashEffect = new DashPathEffect(new float[]{10.0F,
                10.0F, 10.0F, 10.0F}, 1.0F);
        if (index % 2 == 1) {
            this.paint.setPathEffect(dashEffect);
        } else {
            this.paint.setPathEffect(null);
        }
        this.paint.setColor(Color.parseColor(this.context.getString
                (this.gridColor)));
        int i = (int) ((this.viewHeight - this.bottomMargin -
                this.topMargin - this.padding) / 22.0F);
        Path path = new Path();
        path.moveTo(this.leftMargin, (float) (this.topMargin + this.padding + i * index));
        path.lineTo(this.viewWidth - this.rightMargin, (float) (this.topMargin +
                this.padding + i * index));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, this.paint);
        this.paint.setPathEffect(null);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor(this.context.getString(this.rangeColor)));
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is read on every draw because it is only known after layout. drawReferenceLine
        // and drawCurve use these fields, so they must run after this point.
        this.viewHeight = getHeight();
        this.viewWidth = getWidth();
        // Both axis lines use the paint as initPaint left it, because the axis color is set only
        // after them.
        canvas.drawLine(this.leftMargin, this.topMargin, this.leftMargin, this.viewHeight
                - this.bottomMargin, this.paint);
        canvas.drawLine(this.leftMargin, this.viewHeight - this.bottomMargin, this.viewWidth -
                this.rightMargin, this.viewHeight - this.bottomMargin, this.paint);
        this.paint.setColor(Color.parseColor(this.context.getString(this.axisColor)));
        this.paint.setPathEffect(null);
        this.paint.setStyle(Paint.Style.FILL);
        // The row height is an integer, so the rows can fall short of the axis. With 230 px
        // between the margins and padding, rowHeight is 10 and row 22 (the curve baseline) sits at
        // 220 px, 10 px above the x axis.
        int i = (int) ((this.viewHeight - this.bottomMargin -
                this.topMargin - this.padding) / 22.0F);
        int j = 0;
        int k = 1;
        // j runs from 0 to 22 and only even rows get a label, so k goes from 1 to 12: j = 0 puts
        // 0.1 at row 22, and j = 22 puts 1.2 at row 0.
        while (j < 23) {
            if (j % 2 == 0) {
                canvas.drawText(Float.toString(Math.round(k) / 10.0F), this.labelX,
                        this.topMargin + this.padding + i * (22 - j), this.paint);
                k++;
            }
            j++;
        }
        DashPathEffect dashEffect = new DashPathEffect(new float[]{10.0F,
                10.0F, 10.0F, 10.0F}, 1.0F);
        this.paint.setColor(Color.parseColor(this.context.getString
                (this.textColor)));
        int m = (int) ((this.viewHeight - this.bottomMargin - this.topMargin -
                this.padding) / 22.0F);
        // Draws lines at rows 0 to 21, dashed on odd rows; row 22 gets no grid line.
        for (int n = 0; n < 22; n++) {
            if (n % 2 == 1) {
                Path gridPath = new Path();
                this.paint.setPathEffect(dashEffect);
                gridPath.moveTo(this.leftMargin, (float) (this.topMargin +
                        this.padding + m * n));
                gridPath.lineTo(this.viewWidth - this.rightMargin,
                        (float) (this.topMargin + this.padding + m * n));
                this.paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(gridPath, this.paint);
                continue;
            }
            Path gridPath = new Path();
            this.paint.setPathEffect(null);
            gridPath.moveTo(this.leftMargin,
                    (float) (this.topMargin + this.padding + m * n));
            gridPath.lineTo(this.viewWidth - this.rightMargin,
                    (float) (this.topMargin + this.padding + m * n));
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(gridPath, this.paint);
            // The unit text is drawn once, at the top line, in the small size and axis color; the
            // paint then returns to the grid state.
            if (n == 0) {
                String str = this.context.getResources().getString(R.string.logbook_uric_acid_unit);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setPathEffect(null);
                this.paint.setTextSize(this.smallTextSize);
                this.paint.setColor(Color.parseColor(this.context.getString(this.axisColor)));
                canvas.drawText(str, this.leftMargin + this.titleOffset, this.topMargin + this.padding,
                        this.paint);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setPathEffect(dashEffect);
                this.paint.setTextSize(this.textSize);
                this.paint.setColor(Color.parseColor(this.context.getString
                        (this.textColor)));
            }
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setPathEffect(null);
        this.paint.setTextSize(this.smallTextSize);
        this.paint.setColor(Color.parseColor(this.context.getString
                (this.axisColor)));
        if (!this.records.isEmpty()) {
            // Keeps the text before the first space, then the second and third hyphen-separated
            // pieces, so a yyyy-MM-dd value becomes MM-dd. Record dates are cut the same way.
            String today = DateUtil.getDateTime(null).split(" ")[0];
            String endLabel;
            // endLabel goes under the right end of the axis and str under the left end. In range
            // mode these are today and today minus days; otherwise they are record 0 and the last
            // record, which the curve puts at the right edge and on the y axis.
            if (this.rangeMode != 0) {
                String[] parts = today.split("-");
                endLabel = parts[1] + "-" + parts[2];
            } else {
                String[] parts = ((UricAcid) this.records.get(0)).getRecordDate().split(" ")[0].split("-");
                endLabel = parts[1] + "-" + parts[2];
            }
            String str;
            if (this.rangeMode != 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Steps back by days calendar days. For example, 30 days back from 03-31 gives
                // 03-01.
                calendar.add(Calendar.DATE, -this.days);
                str = DateFormat.format("yyyy-MM-dd", calendar.getTime()).toString();
                String[] parts = str.split("-");
                str = parts[1] + "-" + parts[2];
            } else {
                str = ((UricAcid) this.records.get(this.records.size() - 1)).getRecordDate().split(" ")[0];
                String[] parts = str.split("-");
                str = parts[1] + "-" + parts[2];
            }
            Rect bounds = new Rect();
            this.paint.getTextBounds(str, 0, str.length(), bounds);
            int textHeight = bounds.bottom - bounds.top;
            int textWidth = bounds.right - bounds.left;
            // Each label is centered on its axis end, with its baseline labelGap plus the text
            // height below the x axis.
            canvas.drawText(str, this.leftMargin - textWidth / 2, textHeight + (this.labelGap + this.viewHeight -
                    this.bottomMargin), this.paint);
            this.paint.getTextBounds(endLabel, 0, endLabel.length(),
                    bounds);
            textHeight = bounds.bottom - bounds.top;
            textWidth = bounds.right - bounds.left;
            canvas.drawText(endLabel, this.viewWidth -
                    this.rightMargin - textWidth / 2, textHeight + (this.labelGap + this.viewHeight -
                    this.bottomMargin), this.paint);
        }
        // A translucent band from row 16.8 to row 21.2. On the label scale, value = (24 - row) /
        // 20, so it spans 0.36 down to 0.14.
        this.paint.setColor(Color.parseColor(this.context.getString(this.rangeColor)));
        this.paint.setAlpha(90);
        int rowHeight = (int) ((this.viewHeight - this.bottomMargin - this.topMargin - this.padding) / 22.0F);
        Path rangePath = new Path();
        rangePath.moveTo(this.leftMargin, (float) (this.topMargin + this.padding +
                16.8 * rowHeight));
        rangePath.lineTo(this.viewWidth - this.rightMargin,
                (float) (this.topMargin + this.padding + 16.8 * rowHeight));
        rangePath.lineTo(this.viewWidth - this.rightMargin,
                (float) (this.topMargin + this.padding + 21.2 * rowHeight));
        rangePath.lineTo(this.leftMargin, (float) (this.topMargin +
                this.padding + 21.2 * rowHeight));
        rangePath.close();
        canvas.drawPath(rangePath, this.paint);
        // Rows 17 to 21 lie inside the band, so their lines are redrawn over the fill. Each call's
        // setColor also replaces the alpha of 90 set for the band.
        this.drawReferenceLine(canvas, 17);
        this.drawReferenceLine(canvas, 18);
        this.drawReferenceLine(canvas, 19);
        this.drawReferenceLine(canvas, 20);
        this.drawReferenceLine(canvas, 21);
        this.drawCurve(canvas);
        // Resets the shared paint so the next onDraw starts its axis lines from the same state.
        this.initPaint();
    }
}
