/*
 * Draws two stacked glucose charts in one view: the top half plots records whose getDuring() is 1,
 * and the bottom half plots all the others. Each chart has a scale from 2 to 12, ten dashed grid
 * rows, a shaded band, dashed limit lines and a month-day label at each end of the time axis.
 * onDraw reads the current size into viewWidth and viewHeight and then calls the helpers, which
 * derive every position from those two fields and the margins. All steps share one paint and
 * change its colour, style, dash, alpha or text size, so onDraw resets what it needs between steps
 * and rebuilds the paint with initPaint at the end.
 */
package com.garberia.enjoyhealth.record.glurecord.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.format.DateFormat;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.image.DensityUtil;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.Glucose;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 血糖画图类。
 * 
 * 
 */
public final class GlucoseChartView extends View {
	/**
	 * Set from getWidth and getHeight at the start of each onDraw; before the first draw they are
	 * 0.
	 */
	private float viewWidth;
	private float viewHeight;

	/**
	 * X of the Y-axis numbers; labelOffsetX is the extra x, past chartMarginLeft, of each chart's
	 * caption.
	 */
	private int labelMarginLeft = 10;
	private int labelOffsetX = 15;

	private Paint paint;
	/**
	 * Given in dip and converted to pixels once in the constructor. Each half of the view holds
	 * one chart whose plot area runs from chartMarginTop + chartGap down to that half's bottom
	 * minus chartMarginBottom.
	 */
	private int chartMarginLeft = 30;
	private int chartMarginBottom = 25;
	private int chartMarginTop = 10;
	private int chartGap = 5;
	private int chartMarginRight = 20;
	private int dateTextGap = 5;
	private int textSize = 12;
	private int smallTextSize = 11;

	/**
	 * Colour strings read in the constructor and parsed with Color.parseColor every time they are
	 * applied.
	 */
	private String mainColor;
	private String textColor;
	private String gridColor;
	private String highColor;
	private String lowColor;
	private Context context;
	/**
	 * Zero means the date range spans the records themselves, and any other value means today back
	 * by days; it also picks the x step in drawGlucoseCurve.
	 */
	private int periodOffset;

	/**
	 * Elements are cast to Glucose; index 0 is plotted at the right edge and higher indexes step
	 * leftwards.
	 */
	private List records;
	private int days;

	public GlucoseChartView(Context context, List records, int periodOffset, int days) {
		super(context);
		this.context = context;
		this.periodOffset = periodOffset;
		this.records = records;
		this.days = days;

		// 适配。
		labelMarginLeft = DensityUtil.dipToPx(this.context, labelMarginLeft);
		// Each field holds its dip default until this point and pixels afterwards, so these
		// conversions must run only once per instance.
		labelOffsetX = DensityUtil.dipToPx(this.context, labelOffsetX);
		chartMarginLeft = DensityUtil.dipToPx(this.context, chartMarginLeft);
		chartMarginTop = DensityUtil.dipToPx(this.context, chartMarginTop);
		chartGap = DensityUtil.dipToPx(this.context, chartGap);
		chartMarginBottom = DensityUtil.dipToPx(this.context, chartMarginBottom);
		chartMarginRight = DensityUtil.dipToPx(this.context, chartMarginRight);
		dateTextGap = DensityUtil.dipToPx(this.context, dateTextGap);
		textSize = DensityUtil.dipToPx(this.context, textSize);
		smallTextSize = DensityUtil.dipToPx(this.context, smallTextSize);

		mainColor = this.context.getString(R.color.chart_main_color);
		textColor = this.context.getString(R.color.chart_text_color);
		gridColor = this.context.getString(R.color.chart_grid_color);
		highColor = this.context.getString(R.color.chart_high_color);
		lowColor = this.context.getString(R.color.chart_low_color);

		// Must follow the colour reads, because initPaint parses mainColor.
		initPaint();
	}

	/**
	 * Base state: anti-aliased left-aligned text at textSize, 1 px lines, mainColor, FILL; the top
	 * chart's axes are drawn with exactly this state.
	 */
	private void initPaint() {
		this.paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextAlign(Align.LEFT);
		paint.setTextSize(this.textSize);
		paint.setStrokeWidth(1);
		paint.setColor(Color.parseColor(mainColor));
		paint.setStyle(Style.FILL);
	}

	/**
	 * 绘制血糖曲线图。
	 * 
	 * @param canvas
	 */
	private void drawGlucoseCurve(Canvas canvas) {
		// Clears the dash and the alpha of 90 left by earlier steps, so the curves come out solid
		// and opaque.
		paint.setPathEffect(null);
		paint.setAlpha(255);
		paint.setStyle(Style.STROKE);
		paint.setColor(Color.parseColor(highColor));
		// One step is 0.1 on the value scale, the plot height split into 100. A value glu sits
		// (glu * 10 - 20) steps above its chart's baseline: 2 on the baseline, 7 at 50 steps (half
		// way, between the 06 and 08 labels), and 12 on the top row.
		Float unitHeight = (viewHeight / 2 - chartMarginBottom - chartMarginTop - chartGap) / 100f;
		// With periodOffset 0 the dates run from the first to the last record, so n records take n - 1
		// steps and the last one lands on the left axis. An empty list gives a non-finite width,
		// but the loop below then adds no points, so nothing is plotted.
		Float unitWidth = (viewWidth - chartMarginLeft - chartMarginRight)
				/ (periodOffset == 0 && records.size() > 1 ? records.size() - 1 : records.size());
		// One path per chart; points join in list order, so a skipped record makes the line run
		// straight from the previous kept point to the next.
		Path beforeMealPath = new Path();
		Path afterMealPath = new Path();
		// Without these flags the first lineTo would start from the path origin at (0, 0).
		boolean beforeHasBegin = false;
		boolean afterHasBegin = false;
		for (int i = 0; i < records.size(); i++) {
			// Values above 12 would rise above the top row, so they are skipped; values below 2
			// are not filtered and fall under the baseline.
			if (((Glucose) records.get(i)).getGlu() > 12)
				continue;
			if (((Glucose) records.get(i)).getDuring() == 1) {
				if (!beforeHasBegin) {
					// x = viewWidth - chartMarginRight - unitWidth * i. Example: width 1000, right
					// margin 60, left margin 90, three records with periodOffset 0 give unitWidth
					// 425, so x is 940, 515 and 90.
					beforeMealPath.moveTo(viewWidth - chartMarginRight - unitWidth * i, viewHeight / 2 - chartMarginBottom
							- (((Glucose) records.get(i)).getGlu() * 10 - 20) * unitHeight);
					beforeHasBegin = true;
				} else {
					beforeMealPath.lineTo(viewWidth - chartMarginRight - unitWidth * i, viewHeight / 2 - chartMarginBottom
							- (((Glucose) records.get(i)).getGlu() * 10 - 20) * unitHeight);
				}
			} else {
				if (!afterHasBegin) {
					afterMealPath.moveTo(viewWidth - chartMarginRight - unitWidth * i, viewHeight - chartMarginBottom
							- (((Glucose) records.get(i)).getGlu() * 10 - 20) * unitHeight);
					afterHasBegin = true;
				} else {
					afterMealPath.lineTo(viewWidth - chartMarginRight - unitWidth * i, viewHeight - chartMarginBottom
							- (((Glucose) records.get(i)).getGlu() * 10 - 20) * unitHeight);
				}
			}
		}
		canvas.drawPath(beforeMealPath, paint);
		canvas.drawPath(afterMealPath, paint);
	}

	/**
	 * 绘制网格与标签。
	 * 
	 * @param canvas
	 */
	private void drawGrid(Canvas canvas, int type) {
		// Dashes 10 on and 10 off with phase 1, reused for every row.
		DashPathEffect effect = new DashPathEffect(new float[] { 10, 10, 10, 10 }, 1);
		paint.setPathEffect(effect);
		paint.setColor(Color.parseColor(mainColor));
		// The row height must match drawLimitLine, drawYAxisLabels, onDraw and the curve's scale, so
		// that bands, limit lines, labels and points share the same rows.
		float unitHeight = (viewHeight / 2 - chartMarginBottom - chartMarginTop - chartGap) / 10f;
		// Type 1 is the top chart; any other value draws the bottom one, shifted down by
		// viewHeight / 2.
		if (type == 1) {
			// Only rows 0 to 9 are drawn, because row 10 is the x axis drawn in onDraw; row r
			// stands for the value 12 - r.
			for (int i = 0; i < 10; i++) {
				Path path = new Path();
				path.moveTo(chartMarginLeft, chartMarginTop + chartGap + unitHeight * i);
				path.lineTo(viewWidth - chartMarginRight, chartMarginTop + chartGap + unitHeight * i);
				paint.setStyle(Style.STROKE);
				canvas.drawPath(path, paint);
				// The caption's baseline sits on the top row, so the text appears just above it;
				// afterwards the paint is set back to a dashed stroke at textSize so the rest of
				// the rows stay dashed.
				if (i == 0) {
					String beforeText = context.getResources().getString(R.string.glucose_before_my);
					paint.setStyle(Style.FILL);
					paint.setPathEffect(null);
					paint.setTextSize(smallTextSize);
					paint.setColor(Color.parseColor(textColor));
					canvas.drawText(beforeText, chartMarginLeft + labelOffsetX, chartMarginTop + chartGap, paint);
					paint.setStyle(Style.STROKE);
					paint.setPathEffect(effect);
					paint.setTextSize(textSize);
					paint.setColor(Color.parseColor(mainColor));// 还原
				}
			}
		} else {
			for (int i = 0; i < 10; i++) {
				Path path = new Path();
				path.moveTo(chartMarginLeft, viewHeight / 2 + chartMarginTop + chartGap + unitHeight * i);
				path.lineTo(viewWidth - chartMarginRight, viewHeight / 2 + chartMarginTop + chartGap + unitHeight
						* i);
				paint.setStyle(Style.STROKE);
				canvas.drawPath(path, paint);
				if (i == 0) {
					String afterText = context.getResources().getString(R.string.glucose_after_my);
					paint.setStyle(Style.FILL);
					paint.setPathEffect(null);
					paint.setTextSize(smallTextSize);
					paint.setColor(Color.parseColor(textColor));
					canvas.drawText(afterText, chartMarginLeft + labelOffsetX, viewHeight / 2 + chartMarginTop
							+ chartGap, paint);
					paint.setStyle(Style.STROKE);
					paint.setPathEffect(effect);
					paint.setTextSize(textSize);
					paint.setColor(Color.parseColor(mainColor));// 还原
				}
			}
		}
	}

	/**
	 * 绘制标准线。
	 * 
	 * @param canvas
	 * @param type
	 * @param row
	 */
	private void drawLimitLine(Canvas canvas, int type, int row) {
		// Draws one dashed lowColor line over grid row row, which marks the value 12 - row; type
		// works as in drawGrid.
		DashPathEffect effect = new DashPathEffect(new float[] { 10, 10, 10, 10 }, 1);
		paint.setPathEffect(effect);
		paint.setColor(Color.parseColor(lowColor));
		float unitHeight = (viewHeight / 2 - chartMarginBottom - chartMarginTop - chartGap) / 10f;
		if (type == 1) {
			Path path = new Path();
			path.moveTo(chartMarginLeft, chartMarginTop + chartGap + unitHeight * row);
			path.lineTo(viewWidth - chartMarginRight, chartMarginTop + chartGap + unitHeight * row);
			paint.setStyle(Style.STROKE);
			canvas.drawPath(path, paint);
		} else {
			Path path = new Path();
			path.moveTo(chartMarginLeft, viewHeight / 2 + chartMarginTop + chartGap + unitHeight * row);
			path.lineTo(viewWidth - chartMarginRight, viewHeight / 2 + chartMarginTop + chartGap + unitHeight
					* row);
			paint.setStyle(Style.STROKE);
			canvas.drawPath(path, paint);
		}
		// Leaves the paint in gridColor FILL. onDraw fills the second band with this state, only
		// lowering its alpha.
		paint.setPathEffect(null);
		paint.setStyle(Style.FILL);
		paint.setColor(Color.parseColor(gridColor));
	}

	/**
	 * 绘制Y坐标标识。
	 * 
	 * @param canvas
	 */
	private void drawYAxisLabels(Canvas canvas, int type) {
		// Text size is inherited: the first call follows initPaint and the second follows
		// drawGrid, and both leave textSize set.
		paint.setColor(Color.parseColor(textColor));
		paint.setPathEffect(null);
		paint.setStyle(Style.FILL);
		float unitHeight = (viewHeight / 2 - chartMarginBottom - chartMarginTop - chartGap) / 10f;
		if (type == 1) {
			// Only even i are drawn, giving six labels, each padded to two digits and placed on
			// row 10 - i: i = 0 puts "02" on the baseline, i = 4 puts "06" four rows up, and i =
			// 10 puts "12" on the top row.
			for (int i = 0; i < 11; i++) {
				if (i % 2 == 0) {
					String text = Integer.toString((i / 2 + 1) * 2);
					if (text.length() == 1)
						text = "0" + text;
					canvas.drawText(text, labelMarginLeft, chartMarginTop + chartGap + (10 - i) * unitHeight, paint);
				}
			}
		} else {
			for (int i = 0; i < 11; i++) {
				if (i % 2 == 0) {
					String text = Integer.toString((i / 2 + 1) * 2);
					if (text.length() == 1)
						text = "0" + text;
					canvas.drawText(text, labelMarginLeft, viewHeight / 2 + chartMarginTop + chartGap + (10 - i)
							* unitHeight, paint);
				}
			}
		}
	}

	/**
	 * Order matters: axes, labels and grid for each chart, then dates, then the translucent bands
	 * and limit lines, and the curves last so they lie on top.
	 */
	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Refreshed on every draw so the layout follows size changes.
		this.viewHeight = this.getHeight();
		this.viewWidth = this.getWidth();
		canvas.drawLine(chartMarginLeft, chartMarginTop, chartMarginLeft, viewHeight / 2 - chartMarginBottom, paint);
		canvas.drawLine(chartMarginLeft, viewHeight / 2 - chartMarginBottom, viewWidth - chartMarginRight, viewHeight
				/ 2 - chartMarginBottom, paint);

		// 绘制图表1的坐标轴坐标标识。
		drawYAxisLabels(canvas, 1);
		drawGrid(canvas, 1);

		// drawGrid leaves the paint dashed and stroked; clearing both keeps the bottom chart's
		// axes solid, still in mainColor.
		paint.setPathEffect(null);
		paint.setStyle(Style.FILL);
		canvas.drawLine(chartMarginLeft, viewHeight / 2 + chartMarginTop, chartMarginLeft, viewHeight
				- chartMarginBottom, paint);
		canvas.drawLine(chartMarginLeft, viewHeight - chartMarginBottom, viewWidth - chartMarginRight, viewHeight
				- chartMarginBottom, paint);

		// 绘制图表2的坐标轴坐标标识。
		drawYAxisLabels(canvas, 2);
		drawGrid(canvas, 2);

		// Dates use filled textColor at smallTextSize instead of the dashed stroke drawGrid left
		// behind.
		paint.setStyle(Style.FILL);
		paint.setPathEffect(null);
		paint.setTextSize(smallTextSize);
		paint.setColor(Color.parseColor(textColor));

		// With no records no dates are drawn, but the grids, bands and limit lines still are.
		if (!records.isEmpty()) {
			String today = DateUtil.getNowDateTime(null).split(" ")[0];
			String start = "";
			// With a non-zero periodOffset the range runs from today back by days. Otherwise it runs from
			// the first record's date to the last record's date.
			if (periodOffset != 0) {
				// Joining parts 1 and 2 of a year-month-day string gives month-day.
				String[] str = today.split("-");
				start = str[1] + "-" + str[2];
			} else {
				// Expects the record date to begin with year-month-day followed by a space; fewer
				// than two dashes throws ArrayIndexOutOfBoundsException.
				String[] str = ((Glucose) records.get(0)).getRecordDate().split(" ")[0].split("-");
				start = str[1] + "-" + str[2];
			}

			String end = "";
			if (periodOffset != 0) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(new Date());
				// In this mode both labels come from the clock and ignore the records.
				cal.add(Calendar.DATE, -days);
				String[] s = DateFormat.format("yyyy-MM-dd", cal.getTime()).toString().split("-");
				end = s[1] + "-" + s[2];
			} else {
				String[] str = ((Glucose) records.get(records.size() - 1)).getRecordDate().split(
						" ")[0].split("-");
				end = str[1] + "-" + str[2];
			}

			Rect rect = new Rect();

			// 绘制开始日期。
			paint.getTextBounds(end, 0, end.length(), rect);
			int heightBegin = rect.bottom - rect.top;
			int widthBegin = rect.right - rect.left;
			canvas.drawText(end, chartMarginLeft - widthBegin / 2, viewHeight - chartMarginBottom + dateTextGap
					+ heightBegin, paint);

			// 绘制结束日期。
			paint.getTextBounds(start, 0, start.length(), rect);
			int heightEnd = rect.bottom - rect.top;
			int widthEnd = rect.right - rect.left;
			canvas.drawText(start, viewWidth - chartMarginRight - widthEnd / 2, viewHeight - chartMarginBottom
					+ dateTextGap + heightEnd, paint);
		}

		// 绘制数据区域1。
		paint.setColor(Color.parseColor(gridColor));
		// Alpha 90 out of 255 lets the grid show through the band.
		paint.setAlpha(90);
		float unitHeight = (viewHeight / 2 - chartMarginBottom - chartMarginTop - chartGap) / 10f;
		Path path3 = new Path();
		// The top band spans rows 6.1 to 8.1, which is 5.9 down to 3.9 on the 12 - row scale; the
		// limit lines at rows 7 and 8 mark 5 and 4.
		path3.moveTo(chartMarginLeft, (float) (chartMarginTop + chartGap + unitHeight * 6.1));
		path3.lineTo(viewWidth - chartMarginRight, (float) (chartMarginTop + chartGap + unitHeight * 6.1));
		path3.lineTo(viewWidth - chartMarginRight, (float) (chartMarginTop + chartGap + unitHeight * 8.1));
		path3.lineTo(chartMarginLeft, (float) (chartMarginTop + chartGap + unitHeight * 8.1));
		path3.close();
		canvas.drawPath(path3, paint);
		drawLimitLine(canvas, 1, 7);
		drawLimitLine(canvas, 1, 8);

		// 绘制数据区域2。
		Path path4 = new Path();
		// The bottom band spans rows 3.1 to 8.1, values 8.9 down to 3.9, with limit lines at rows
		// 4 to 8 marking 8 down to 4.
		path4.moveTo(chartMarginLeft, (float) (viewHeight / 2 + chartMarginTop + chartGap + unitHeight * 3.1));
		path4.lineTo(viewWidth - chartMarginRight, (float) (viewHeight / 2 + chartMarginTop + chartGap
				+ unitHeight * 3.1));
		path4.lineTo(viewWidth - chartMarginRight, (float) (viewHeight / 2 + chartMarginTop + chartGap
				+ unitHeight * 8.1));
		path4.lineTo(chartMarginLeft, (float) (viewHeight / 2 + chartMarginTop + chartGap + unitHeight * 8.1));
		path4.close();
		// drawLimitLine sets the colour again, and setColor replaces the alpha, so the alpha is
		// lowered to 90 once more.
		paint.setAlpha(90);
		canvas.drawPath(path4, paint);
		drawLimitLine(canvas, 2, 4);
		drawLimitLine(canvas, 2, 5);
		drawLimitLine(canvas, 2, 6);
		drawLimitLine(canvas, 2, 7);
		drawLimitLine(canvas, 2, 8);

		// 绘制血糖曲线。
		drawGlucoseCurve(canvas);

		// 还原画笔。
		initPaint();
	}

}
