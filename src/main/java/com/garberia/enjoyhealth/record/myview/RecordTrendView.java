/*
 * Custom view that draws the backdrop of a trend chart: a gray background, a shaded band between
 * rangeLow and rangeHigh, a vertical axis, grid lines every third of a step with numbers on the
 * solid ones, and MM-dd date labels. mode, taken from xaxisDaysRange, picks the date source. Mode
 * 0 uses the first and last records. Any other mode counts back dayCount days from today and adds
 * inner ticks and dividers at thirds of the width. Paints are built by initScale and rebuilt after
 * each draw.
 */
package com.garberia.enjoyhealth.record.myview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.RecordBP;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordTrendView extends View {
	protected int mode;
	protected Context context;
	protected Activity activity;
	protected String colorPrimary;
	protected String colorAxis;
	protected String colorLabel;
	protected String colorFill;
	protected String colorHighlight;
	protected String colorGrid;
	protected String colorGridDim;
	/**
	 * stepValue is the value span between two solid grid lines. rangeLow and rangeHigh bound the
	 * shaded band.
	 */
	protected float rangeHigh, rangeLow, startValue, endValue, stepValue = 20;
	// 波轴实际占的高、宽
	protected float plotBottom, plotWidth;
	/**
	 * Set in onDraw: stepPixels is the pixel height of one stepValue, and columnWidth is plotWidth
	 * / dayCount.
	 */
	protected float stepPixels, columnWidth;
	// 偏差值
	protected float leftMargin = 60, rightMargin = 60, topMargin = 10,
			labelOffset = 10, tickOffset = 15, bottomMargin = 60;
	protected Paint textPaint;
	protected List records;
	protected int dayCount = 12;
	protected float pointRadius = 5;
	protected float textSize = 20;
	protected boolean showLabels = true;
	protected Paint dashPaint;
	protected boolean scaleReady = false;
	private float density = 1;
	/**
	 * initScale scales this array in place, so the scaleReady guard keeps it from growing on
	 * repeat calls.
	 */
	private float[] dashIntervals = { 5, 5 };

	public RecordTrendView(Activity activity, float[] scales,
			float[] scalesRecord, List records, int daysRange,
			int xaxisDaysRange) {
		super(activity.getApplicationContext());
		context = activity.getApplicationContext();
		this.mode = xaxisDaysRange;
		this.activity = activity;
		this.startValue = scales[0];
		this.endValue = scales[1];
		this.rangeLow = scalesRecord[0];
		this.rangeHigh = scalesRecord[1];
		this.records = records;
		this.dayCount = daysRange;
		initScale();
	}

	/**
	 * This constructor does not run initScale, so the paints, activity and records stay unset.
	 */
	public RecordTrendView(Context context) {
		super(context);
	}

	/**
	 * Equals plotBottom - (value - startValue) * stepPixels / stepValue + stepPixels / 9 +
	 * topMargin, which is the grid line formula. Example: 40 to 200 gives 8 steps, so with
	 * plotBottom 400, stepPixels is 50. With topMargin 10, value 40 maps to about 415.6 and value
	 * 60 to about 365.6, the next solid line.
	 */
	protected final float yForValue(int value) {
		return plotBottom - value * stepPixels / stepValue + startValue
				* stepPixels / stepValue + stepPixels / 9
				+ topMargin;
	}

	
	//计算时间差
	protected final int dayOffset(List list, int i) {
		// In mode 0 the index itself is the x position. Otherwise it becomes the DateUtil day
		// count between record i's date and today, so list entries must be RecordBP.
		if (mode != 0) {
			i = DateUtil.daysBetween(
					DateUtil.parseDate(DateUtil.toDateString(((RecordBP) list.get(i)).getRecordDate())),
					DateUtil.parseDate(DateUtil.formatNow("yyyy-MM-dd")));
		}
		return i;
	}


	private void initDashPaint() {
		dashPaint = new Paint();
		colorHighlight = context.getString(R.color.flat_orange);
		colorGrid = context.getString(R.color.grass_green);

		// The dash lengths come from dashIntervals, already scaled by density, because initScale
		// scales them before building this paint.
		DashPathEffect dashpatheffect = new DashPathEffect(dashIntervals, 1);
		dashPaint.setPathEffect(dashpatheffect);
		dashPaint.setAntiAlias(true);
		dashPaint.setTextAlign(Paint.Align.RIGHT);
		dashPaint.setStyle(android.graphics.Paint.Style.STROKE);
	}

	private void initPaints() {
		colorAxis = context.getString(R.color.grey);
		colorGridDim = context.getString(R.color.clouds_dark);
		colorLabel = context.getString(R.color.dark_grey);
		colorFill = context.getString(R.color.sky_blue);
		colorPrimary = context.getString(R.color.turquoise);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.RIGHT);
		textPaint.setTextSize(textSize);
		textPaint.setColor(Color.parseColor(colorAxis));
		textPaint.setStyle(android.graphics.Paint.Style.FILL);
	}

	/**
	 * Fills the rectangle between the y positions of rangeLow and rangeHigh across the plot width,
	 * using the yForValue formula. onDraw calls this before the grid so the lines stay visible
	 * over the band.
	 */
	protected void drawRangeBand(Canvas canvas) {
		textPaint.setColor(Color.parseColor(colorFill));
		textPaint.setStyle(android.graphics.Paint.Style.FILL);
		Path path = new Path();

		path.moveTo(
				0,
				plotBottom - rangeLow * stepPixels / stepValue + startValue
						* stepPixels / stepValue + stepPixels / 9
						+ topMargin);
		path.lineTo(
				plotWidth,
				plotBottom - rangeLow * stepPixels / stepValue + startValue
						* stepPixels / stepValue + stepPixels / 9
						+ topMargin);
		path.lineTo(
				plotWidth,
				plotBottom - rangeHigh * stepPixels / 20 + startValue
						* stepPixels / stepValue + stepPixels / 9
						+ topMargin);
		path.lineTo(
				0,
				plotBottom - rangeHigh * stepPixels / 20 + startValue
						* stepPixels / stepValue + stepPixels / 9
						+ topMargin);
		canvas.drawPath(path, textPaint);
	}

	protected void prepareOverlay(Canvas canvas) {
		textPaint.setStrokeWidth(2);
		textPaint.setColor(Color.parseColor(colorGrid));
	}

	/**
	 * Hook that picks highlight or dim colors for each grid line's y. Returning true here gives
	 * every line the highlight colors.
	 */
	protected boolean isLabelVisible(float f) {
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		int j;
		super.onDraw(canvas);

		float height = getHeight();
		float width = getWidth();
		plotBottom = height - topMargin - bottomMargin;
		plotWidth = width - leftMargin - rightMargin;
		int gray = 0xfff3f3f3;
		canvas.drawColor(gray);
		canvas.translate(leftMargin, 0);
		// Example: 40 to 200 with a step of 20 gives 8. A span smaller than stepValue gives 0 and
		// an infinite stepPixels.
		int axisCount = (int) ((endValue - startValue) / stepValue);
		textPaint.setStrokeWidth(1);
		stepPixels = plotBottom / axisCount;
		columnWidth = plotWidth / dayCount;
		// Each step is split into thirds. Lines where j % 3 == 0 are solid and labelled, and the
		// two between are dashed, so 8 steps give 25 lines.
		int lineCount = axisCount * 3;
		drawRangeBand(canvas);
		textPaint.setColor(Color.parseColor(colorAxis));
		// The axis ends 2/9 of a step below the lowest grid line, which sits at plotBottom +
		// stepPixels / 9 + topMargin.
		canvas.drawLine(0, 0, 0, plotBottom + stepPixels / 3 + topMargin,
				textPaint);
		if (mode != 0) {
			canvas.drawLine(plotWidth / 3, 0, plotWidth / 3, plotBottom
					+ stepPixels / 3 + topMargin, textPaint);
			canvas.drawLine(2 * plotWidth / 3, 0, 2 * plotWidth / 3, plotBottom
					+ stepPixels / 3 + topMargin, textPaint);
		}
		for (j = 0; j <= lineCount; j++) {
			float lineY = plotBottom + stepPixels / 9 - stepPixels * j / 3 + topMargin;
			if (isLabelVisible(lineY)) {
				textPaint.setColor(Color.parseColor(colorHighlight));
				dashPaint.setColor(Color.parseColor(colorHighlight));
			} else {
				textPaint.setColor(Color.parseColor(colorAxis));
				dashPaint.setColor(Color.parseColor(colorGridDim));
			}
			if (j % 3 == 0) {
				canvas.drawLine(0, lineY, plotWidth, lineY, textPaint);
				if (showLabels) {
					textPaint.setColor(Color.parseColor(colorLabel));
					textPaint.setTextSize(30);
					Rect rect = new Rect();
					// Line j is labelled startValue plus one stepValue per three lines, so j = 6
					// with startValue 40 gives 80. The size 30 is not density scaled.
					int value = (int) (startValue + stepValue * j / 3);
					String valueText = (new StringBuilder(String.valueOf(value))).toString();
					textPaint.getTextBounds(valueText, 0, valueText.length(), rect);
					int textHeight = rect.bottom - rect.top;
					// Putting the baseline at lineY plus half the text height centers the number on
					// its line.
					canvas.drawText(valueText, -5, lineY + textHeight / 2, textPaint);
				}
			} else {
				canvas.drawLine(0, lineY, plotWidth, lineY, dashPaint);
			}
		}

		// 画X轴的date
		if (!records.isEmpty()) {
			// The date labels reuse textPaint as the loop left it. Because the last line index is
			// a multiple of 3, with showLabels that means colorLabel at size 30.
			String now = null;
			String today;
			now = DateUtil.formatNow(null);

			// The text before the first space is taken as a yyyy-MM-dd date. Splitting it on '-'
			// gives month and day at indexes 1 and 2, which form the MM-dd label.
			today = now.split(" ")[0];
			String start = null;
			if (mode != 0) {
				String dateString[] = today.split("-");
				start = (new StringBuilder(String.valueOf(dateString[1]))).toString();
				start += "-";
				start += dateString[2];
			} else {
				start = ((RecordBP) records.get(0)).getRecordDate().split(" ")[0];
				String aDateString[] = start.split("-");
				start = (new StringBuilder(String.valueOf(aDateString[1])))
						.toString();
				start += "-";
				start += aDateString[2];

			}
			String endDate = null;
			String end = null;
			// end is the left-hand label: dayCount days before today, or
			// in mode 0 the last record's date, so records are expected newest first.
			if (mode != 0) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				calendar.add(Calendar.DATE, -dayCount);
				endDate = DateFormat.format("yyyy-MM-dd", calendar.getTime())
						.toString();
				String dateString[] = endDate.split("-");
				end = (new StringBuilder(String.valueOf(dateString[1]))).toString();
				end += "-";
				end += dateString[2];
			} else {
				endDate = ((RecordBP) records.get(records.size() - 1))
						.getRecordDate().split(" ")[0];
				String dateString[] = endDate.split("-");
				end = (new StringBuilder(String.valueOf(dateString[1]))).toString();
				end += "-";
				end += dateString[2];

			}

			// end画在左边，start画在右边
			Rect rect = new Rect();
			textPaint.getTextBounds(end, 0, end.length(), rect);
			int leftHeight = rect.bottom - rect.top;
			int leftWidth = rect.right - rect.left;
			// With right-aligned text, x = width / 2 centers the label on the axis at 0. The right
			// label is centered on plotWidth the same way.
			canvas.drawText(end, leftWidth / 2, plotBottom + topMargin + stepPixels / 3
					+ leftHeight + labelOffset, textPaint);

			textPaint.getTextBounds(start, 0, start.length(), rect);
			int textHeight = rect.bottom - rect.top;
			int textWidth = rect.right - rect.left;
			canvas.drawText(start, plotWidth + textWidth / 2, plotBottom + topMargin
					+ stepPixels / 3 + textHeight + labelOffset, textPaint);
			if (mode != 0) {
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");

				try {
					// daySpan is the gap between today and endDate and is used below as a day
					// count.
					int daySpan = (int) ((dateFormat.parse(today).getTime()
							- dateFormat.parse(endDate).getTime()) / 0x5265c00L);
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(new Date());

					// For 365, whole months are used instead: 4 and 8 months back.
					if (mode == 365) {
						calendar.add(Calendar.MONTH, -4);
					} else {
						// The right inner tick is today minus daySpan / 3, so daySpan 30 gives 10
						// days back. Integer division turns a daySpan of 7 into 2.
						calendar.add(Calendar.DATE, -daySpan / 3);
					}
					String tickDate = DateFormat.format("yyyy-MM-dd",
							calendar.getTime()).toString();
					String dateString[] = tickDate.split("-");
					String rightTick = (new StringBuilder(String.valueOf(dateString[1])))
							.toString();
					rightTick += "-";
					rightTick += dateString[2];
					// textWidth is the width of start, assumed equal for every MM-dd label.
					canvas.drawText(rightTick, 2 * plotWidth / 3 + textWidth / 2,
							plotBottom + topMargin + stepPixels / 3 + textHeight
									+ labelOffset, textPaint);
					// Resetting to now measures the second offset from today, not from the first
					// tick, so daySpan 30 puts this tick 20 days back.
					calendar.setTime(new Date());
					if (mode == 365) {
						calendar.add(Calendar.MONTH, -8);
					} else {
						calendar.add(Calendar.DATE, -daySpan * 2 / 3);
					}
					tickDate = DateFormat.format("yyyy-MM-dd", calendar.getTime())
							.toString();
					dateString = tickDate.split("-");
					String leftTick = (new StringBuilder(String.valueOf(dateString[1])))
							.toString();
					leftTick += "-";
					leftTick += dateString[2];
					canvas.drawText(leftTick, plotWidth / 3 + textWidth / 2, textHeight + plotBottom
							+ topMargin + stepPixels / 3 + labelOffset,
							textPaint);
				} catch (ParseException e) {
					// A parse failure skips only the two inner ticks, because the edge labels are
					// already drawn.
					e.printStackTrace();
				}
			}
		}

		prepareOverlay(canvas);
		initDashPaint();
		// New paints replace the ones changed during this draw, so the next onDraw starts from the
		// initial sizes and colors.
		initPaints();
	}

	protected final void initScale() {
		// density is screen width over 480, so a 720-pixel-wide screen gives 1.5 and leftMargin
		// 90. The paints are built after scaling so they pick up the scaled textSize and dash
		// lengths.
		if (!scaleReady) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			Display display = activity.getWindowManager().getDefaultDisplay();
			display.getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			int width = displaymetrics.widthPixels;
			scaleReady = true;
			density = width / 480F;
			leftMargin = (int) (leftMargin * density);
			topMargin = topMargin * density;
			bottomMargin = bottomMargin * density;
			labelOffset = labelOffset * density;
			dashIntervals[0] = dashIntervals[0] * density;
			dashIntervals[1] = dashIntervals[1] * density;
			textSize = textSize * density;
			pointRadius = pointRadius * density;
		}
		initPaints();
		initDashPaint();
	}
}
