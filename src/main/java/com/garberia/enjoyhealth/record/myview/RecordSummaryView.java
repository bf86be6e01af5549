/*
 * Custom view that draws a summary panel: a light gray background, seven dashed horizontal grid
 * lines, and the first two characters of label stacked in the left margin. initScale scales sizes
 * once by screen width over 480 and builds the paints. The constructor runs it before any drawing,
 * and onDraw calls it again at its end to rebuild paints and colors. The protected hooks and
 * loadIcon are called from onDraw in a fixed order, so subclasses can override them.
 */
package com.garberia.enjoyhealth.record.myview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.garberia.enjoyhealth.R;

import java.util.List;

public class RecordSummaryView extends View {

	protected float iconSpacing = 5;
	protected float plotHeight, plotWidth;
	private float viewHeight;
	protected String colorX;
	protected String colorY;
	protected String colorValue;
	protected String colorAxis;
	protected String colorHighlight;
	protected float leftMargin = 50, rightMargin = 10,labelGap = 13, labelPadding = 5;
	protected float textSize = 20;
	protected Paint gridPaint;
	protected Paint textPaint;
	protected float rangeLow;
	protected float rangeHigh;
	protected float pixelsPerUnit;
	protected float startValue;
	protected float endValue;
	protected float stepHeight=30;
	protected float stepWidth;
	protected Context context;
	protected Activity activity;
	protected String label;
	protected Bitmap icon;
	protected List records;
	protected int divisions=12;
	protected float rows = 6;

	protected void prepareOverlay(Canvas canvas) {
		textPaint.setStrokeWidth(2);
		textPaint.setColor(Color.parseColor(colorHighlight));				
	}

	protected void prepareLabelPaint(Canvas canvas) {
		textPaint.setColor(Color.parseColor(colorAxis));
		textPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * value is multiplied as is, without subtracting startValue. Example: with viewHeight 600 and
	 * a value span of 100, pixelsPerUnit is 3.6. With topOffset 20 and stepHeight about 93.3,
	 * value 50 maps to 600 - 180 - 20 - 93.3, about 306.7.
	 */
	protected final float valueToY(float value) {
		return viewHeight - pixelsPerUnit * value - topOffset -stepHeight;
	}
	protected boolean iconShown = true;
	private boolean scaleReady = false;
	/**
	 * Decodes the icon once and keeps it. onDraw calls this only when records is non-empty, so
	 * records must not be null.
	 */
	protected void loadIcon(Canvas canvas){
		if(icon ==null){
			icon = BitmapFactory.decodeResource(getResources(), R.drawable.summary_weight_icon);			
		}
	}
	@SuppressLint("DrawAllocation") @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		viewHeight = getHeight();
		float width = getWidth();
		plotHeight = viewHeight*6/10;
		plotWidth = width - leftMargin - rightMargin;
		// plotHeight is 60% of the view height. Equal startValue and endValue make this a float
		// division by zero, giving an infinite or NaN scale.
		pixelsPerUnit = (plotHeight) / (endValue - startValue);
		stepWidth = plotWidth / divisions;
		// The loop below draws rows + 1 = 7 lines from 0 to viewHeight - 2*topOffset. After the
		// translate, the grid spans topOffset to viewHeight - topOffset.
		stepHeight = (viewHeight-topOffset*2) / 6;
		int gray = 0xfff3f3f3;
		canvas.drawColor(gray);
		canvas.translate(leftMargin,topOffset);
		for (int i = 0; i <= rows; i++) {
			canvas.drawLine(0,  i * stepHeight, plotWidth, i * stepHeight,
					gridPaint);
		}
		prepareLabelPaint(canvas);
		prepareOverlay(canvas);
		textPaint.setColor(Color.parseColor(colorValue));
		textPaint.setStrokeWidth(3);
		textPaint.setStyle(Paint.Style.FILL);
		Rect bounds = new Rect();
		// label needs at least two characters. Both are drawn right-aligned at the same x, spaced
		// by the first character's height h. y centers a block textSize * label.length() tall,
		// once the topOffset translate is added back.
		String s =  String.valueOf(label.charAt(0));
		textPaint.getTextBounds(s, 0, s.length(), bounds);
		int h = bounds.bottom - bounds.top;
		int w = bounds.right - bounds.left;
		float y = (viewHeight -(textSize * label.length()))/2 -topOffset;
		canvas.drawText(String.valueOf(label.charAt(0)), -leftMargin+labelGap +w, y + h,
				textPaint);
		canvas.drawText(String.valueOf(label.charAt(1)), -leftMargin+labelGap +w, y + h*2,
				textPaint);
		textPaint.setStrokeWidth(1);
		textPaint.setTextSize(textSize);
		textPaint.setColor(Color.parseColor(colorY));
		if(!records.isEmpty()){
			loadIcon(canvas);
		}
			
		initScale();
	}
	private float density = 1;
	/**
	 * Field initializers run before the constructor body, so the constructor's initScale scales
	 * topOffset starting from 20.
	 */
	private int topOffset=20;
	private void initScale() {
		// scaleReady stops the calls from onDraw from multiplying sizes by density again. Example:
		// a 720-pixel-wide screen gives density 1.5, leftMargin 75 and topOffset 30.
		if(!scaleReady){
			DisplayMetrics dm = new DisplayMetrics();
			Display display = activity.getWindowManager().getDefaultDisplay();
			display.getMetrics(dm);
			int h = dm.heightPixels;
			int w = dm.widthPixels;
			scaleReady = true;
			density = w/480f;
			leftMargin = (int)(leftMargin*density);
			labelGap =labelGap*density;
			textSize = textSize*density;
			labelPadding = labelPadding*density;
			rightMargin =rightMargin*density;
			iconSpacing = iconSpacing*density;
			topOffset= (int)(topOffset*density);
		}
		colorY = context.getString(R.color.orange_red);
		colorValue = context.getString(R.color.wet_asphalt);
		colorAxis = context.getString(R.color.sky_blue);
		colorX = context.getString(R.color.turquoise);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.RIGHT);
		textPaint.setTextSize(textSize);
		textPaint.setColor(Color.parseColor(colorAxis));		
		textPaint.setStyle(Paint.Style.FILL);
		gridPaint = new Paint();
		colorHighlight = context.getString(R.color.grass_green);
		DashPathEffect dashpatheffect = new DashPathEffect((new float[] {
				12, 6 }), 0);
		gridPaint.setPathEffect(dashpatheffect);
		gridPaint.setAntiAlias(true);
		gridPaint.setTextAlign(Paint.Align.RIGHT);
		gridPaint.setTextSize(textSize);
		gridPaint.setColor(Color.parseColor(colorAxis));
		gridPaint.setStyle(Paint.Style.FILL);		
	}
	public RecordSummaryView(Activity activity,float[] scales,float[] scalesRecord,List records,String label) {
		super(activity.getApplicationContext());
		context = activity.getApplicationContext();
		this.activity = activity;
		this.startValue = scales[0];
		this.endValue = scales[1];
		this.rangeLow = scalesRecord[0];
		this.rangeHigh = scalesRecord[1];
		this.label = label;
		this.records = records;
		initScale();
	}
}
