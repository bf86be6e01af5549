package com.garberia.util.omeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The ring of the measuring popup: the live value in the middle and an arc for its share of the
 * scale. menu 1 is a weight in kg (scale 150), 2 a pressure in mmHg (scale 300), 3 a percentage
 * of a transfer.
 */
public class ProgressCircleView extends View {
	private static final float[] SCALES = { 100f, 150f, 300f, 100f };
	private static final String[] UNITS = { "", "kg", "mmHg", "%" };
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float value;
	private int menu;

	public ProgressCircleView(Context context, Activity activity, int menu) {
		super(context);
		this.menu = menu;
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setColor(Color.LTGRAY);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setColor(0xFF00AEB9);
		textPaint.setColor(Color.DKGRAY);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setProgress(float value, int menu) {
		this.value = value;
		this.menu = menu;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int index = menu >= 0 && menu < SCALES.length ? menu : 0;
		float size = Math.min(getWidth(), getHeight());
		float stroke = size / 12;
		ringPaint.setStrokeWidth(stroke);
		arcPaint.setStrokeWidth(stroke);
		oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
				(getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
		canvas.drawArc(oval, 0, 360, false, ringPaint);
		canvas.drawArc(oval, -90, 360 * Math.min(1f, Math.max(0f, value / SCALES[index])), false, arcPaint);
		textPaint.setTextSize(size / 6);
		String text = (index == 1 ? String.valueOf(Math.round(value * 10) / 10f)
				: String.valueOf(Math.round(value))) + UNITS[index];
		canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + size / 18, textPaint);
	}
}
