/*
 * Shows a zoomable body model built from three stacked ImageViews that share one matrix: the body
 * picture, an overlay and a colour-coded hit map. Touches drag or pinch the matrix. A short tap
 * reads the hit map's pixel colour, matches it to a body area loaded from the database and opens
 * the symptom list for that area. Two buttons post runnables that switch labels and sides, and a
 * timer polls until layout is done so the picture can be centred.
 */
package com.garberia.enjoyhealth.diagnose.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.MXSymptomListActivity;
import com.garberia.enjoyhealth.diagnose.db.BodyAreaMapper;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.Config;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.diagnose.BodyArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class MyBodyModelView extends LinearLayout implements View.OnClickListener,
		View.OnTouchListener {
	/**
	 * 最小的缩放比例
	 */
	static float minScale;
	/**
	 * 最大的缩放比例
	 */
	private static float maxScale;
	/**
	 * Static, so the side and label state are shared with the toggle runnables. The constructor
	 * resets both to the front, labelled pair the layout shows.
	 */
	public static boolean frontSide = true;
	public static boolean showLabels = true;
	/**
	 * 屏幕宽度
	 */
	int viewWidth;
	/**
	 * 屏幕高度
	 */
	int viewHeight;
	/**
	 * 原始图片宽度
	 */
	int bitmapWidth;
	/**
	 * 原始图片高度
	 */
	int bitmapHeight;
	/**
	 * 布局完成标志
	 */
	boolean layoutDone;
	private Context context;
	/**
	 * Static and shared with ClearDialogListener, which replaces its status map.
	 */
	protected static Config config;

	private DiagnoseDao dbHelper;
	/**
	 * 按钮
	 */
	Button sideButton;
	Dialog clearDialog;
	Button toggleButton;
	/**
	 * 人体模型view
	 */
	ImageView bodyImage;
	ImageView overlayImage;
	/**
	 * Each body area is drawn here in its own colour; these pixels, not the visible picture,
	 * decide which area a tap hits.
	 */
	ImageView hitMapImage;
	private Bitmap bodyBitmap;
	private String hexColor;
	/**
	 * 当前缩放尺寸
	 */
	private float currentScale = 1.0f;

	/**
	 * Distance between the first two pointers; for example (0,0) and (30,40) give 50.
	 */
	private static float spacing(MotionEvent event) {
		float f1 = event.getX(0) - event.getX(1);
		float f2 = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(f1 * f1 + f2 * f2);
	}

	final static int LAYOUT_READY = 1;
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	/**
	 * Filled in the same loop as hexColors, so an index into hexColors also indexes the matching
	 * BodyArea.
	 */
	private List bodyAreas;
	private ArrayList hexColors;
	/**
	 * 矩阵对象
	 */
	Matrix imageMatrix = new Matrix();
	/**
	 * Matrix at the start of a drag or pinch; each move is reapplied to it so offsets do not add
	 * up.
	 */
	private Matrix savedMatrix = new Matrix();
	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	private int touchMode = NONE;
	private float pinchStartDistance;
	private float pinchScale;
	/**
	 * Values of imageMatrix as of the last touch down or layout; index 0 is the scale, and 2 and 5
	 * are the x and y translation.
	 */
	float[] matrixValues = new float[9];

	Handler handler = new Handler();
	Runnable matrixUpdater = new ImageMatrixUpdater(this);

	/**
	 * Each row becomes a BodyArea plus its colour string; an empty result leaves both lists empty,
	 * and then no tap matches.
	 */
	private void loadBodyAreas() {
		Cursor cursor = DiagnoseDao.queryBodyAreas();
		bodyAreas = new ArrayList();
		hexColors = new ArrayList();
		while (cursor.moveToNext()) {
			BodyArea area = BodyAreaMapper.toBodyArea(cursor);
			bodyAreas.add(area);
			hexColors.add(area.getHexColor());
		}
		cursor.close();
	}

	final void toggleLabels() {
		handler.post(new ToggleOutlineRunnable(this));
	}

	Timer layoutTimer;

	private void startLayoutPolling() {
		LayoutReadyHandler localLayoutReadyHandler = new LayoutReadyHandler(
				this);
		this.layoutTimer = new Timer();
		LayoutPollTask localLayoutPollTask = new LayoutPollTask(this,
				localLayoutReadyHandler);
		// The first tick comes after 2 ms, then one every 10 ms until LayoutReadyHandler cancels
		// the timer.
		this.layoutTimer.schedule(localLayoutPollTask, 2L, 10L);
	}

	@Override
	public void onClick(View v) {
		Map localMap;
		switch (v.getId()) {
		case R.id.diagnose_My_body_outline_btn:

			localMap = config.getStatusMap();
			// With no stored statuses the labels switch at once; otherwise the user must confirm,
			// and confirming empties the map first.
			if (localMap == null || localMap.size() <= 0)
				toggleLabels();
			else {
				DialogBuilder localBuilder = new DialogBuilder(this.context);
				localBuilder.setMessageRes(R.string.str_change_model_error);
				localBuilder.setSubtitleToDefault();
				localBuilder.setPositiveButton(R.string.ok,
						new ClearDialogListener(this));
				localBuilder.setNegativeButton(R.string.cancel,
						new CancelDialogListener(this));
				clearDialog = localBuilder.build();
				clearDialog.show();
			}
			break;
		case R.id.diagnose_My_body_side_btn:
			handler.post(new ToggleSideRunnable(this));
			break;
		}
	}

	public MyBodyModelView(Context context) {
		super(context);
	}

	public MyBodyModelView(Context ctx, AttributeSet attr) {
		super(ctx, attr);
		context = ctx;
		showLabels = true;
		frontSide = true;
		config = ((Config) ctx.getApplicationContext());
		dbHelper = DiagnoseDao.getInstance(ctx);
		LayoutInflater.from(ctx).inflate(R.layout.diagnose_mybodymodelview,
				this, true);
		toggleButton = (Button) findViewById(R.id.diagnose_My_body_outline_btn);
		sideButton = (Button) findViewById(R.id.diagnose_My_body_side_btn);
		overlayImage = (ImageView) findViewById(R.id.diagnose_body_view_overlay);
		bodyImage = (ImageView) findViewById(R.id.diagnose_body_view_background);
		hitMapImage = (ImageView) findViewById(R.id.diagnose_body_view_hitmap);
		toggleButton.setOnClickListener(this);
		sideButton.setOnClickListener(this);
		bodyImage.setOnTouchListener(this);
		WindowManager localWindowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// The screen size is a first estimate; LayoutReadyHandler replaces it with the view's own
		// size once it is laid out.
		this.viewWidth = localWindowManager.getDefaultDisplay().getWidth();
		this.viewHeight = localWindowManager.getDefaultDisplay().getHeight();
		// Requires the layout's body image to hold a BitmapDrawable; its size drives the scale
		// limits.
		this.bodyBitmap = ((BitmapDrawable) bodyImage.getDrawable()).getBitmap();
		this.bitmapWidth = this.bodyBitmap.getWidth();
		this.bitmapHeight = this.bodyBitmap.getHeight();
		minScale = 1.0f;
		// Only bitmaps wider than the screen are shrunk, to 78% of the screen width: a 480 px
		// screen and a 600 px bitmap give 0.624.
		if (this.bitmapWidth > this.viewWidth) {
			minScale = (float) (this.viewWidth * 0.78D) / this.bitmapWidth;
		}
		maxScale = 1.5f;
		currentScale *= minScale;
		this.imageMatrix.postScale(minScale, minScale);
		startLayoutPolling();
		loadBodyAreas();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			this.overlayImage.setVisibility(View.INVISIBLE);
			this.touchMode = DRAG;
			// Saves the matrix and its values for the drag and for the bounds check on release.
			this.savedMatrix.set(this.imageMatrix);
			this.imageMatrix.getValues(this.matrixValues);
			this.startPoint.set(event.getX(),
					event.getY());
			break;
		case MotionEvent.ACTION_UP:
			if (touchMode == DRAG) {
				// 拖动结束后把图片位置限制在视图范围内
				Matrix clampedMatrix = new Matrix();
				// The new translation is the one at touch down plus the finger's total movement;
				// the scale at index 0 serves both axes.
				float translateX = this.matrixValues[2]
						+ event.getX() - this.startPoint.x;
				float translateY = this.matrixValues[5]
						+ event.getY() - this.startPoint.y;
				float scaledWidth = this.bodyBitmap.getWidth() * this.matrixValues[0];
				float scaledHeight = this.bodyBitmap.getHeight() * this.matrixValues[0];
				float minX;
				float maxX;
				float minY;
				float maxY;
				// A picture narrower than the view must stay inside it, and a wider one must cover
				// it. Example: view 480, picture 374.4, so x is allowed from 0 to 105.6, and a
				// release at 150 ends at 105.6.
				if (scaledWidth < viewWidth) {
					minX = 0.0F;
					maxX = viewWidth - scaledWidth;
				} else {
					minX = viewWidth - scaledWidth;
					maxX = 0.0F;
				}
				if (scaledHeight < viewHeight) {
					minY = 0.0F;
					maxY = viewHeight - scaledHeight;
				} else {
					minY = viewHeight - scaledHeight;
					maxY = 0.0F;
				}
				boolean[] withinBounds = { translateX > minX, translateX < maxX, translateY > minY,
						translateY < maxY };
				// Below the lower bound the result is minX, inside the range translateX, above it maxX.
				float clampedX = !withinBounds[0] ? minX : withinBounds[1] ? translateX : maxX;
				// Same rule for y: not above minY gives minY; otherwise translateY, capped at
				// maxY.
				float clampedY = minY;
				if (withinBounds[2])
					clampedY = withinBounds[3] ? translateY : maxY;
				this.matrixValues[2] = clampedX;
				this.matrixValues[5] = clampedY;
				clampedMatrix.setValues(this.matrixValues);
				imageMatrix.set(clampedMatrix);
			}

			// Runs on every release, so a drag that ends within 10 px of its start also counts as
			// a tap.
			PointF endPoint = new PointF(event.getX(),
					event.getY());
			float dx = this.startPoint.x - endPoint.x;
			float dy = this.startPoint.y - endPoint.y;
			if ((float) Math.sqrt(dx * dx + dy * dy) < 10.0F) {
				// 点击时根据热区图的像素颜色查找对应的身体部位
				this.hitMapImage.setDrawingCacheEnabled(true);
				this.hitMapImage.invalidate();
				// Touch coordinates from the body image's listener are used directly as pixel
				// coordinates in the hit map's cache.
				int pixel = this.hitMapImage.getDrawingCache().getPixel(
						(int) event.getX(),
						(int) event.getY());
				int red = Color.red(pixel);
				int green = Color.green(pixel);
				int blue = Color.blue(pixel);
				// Builds "#rrggbb" from the channels, with a zero channel written as "00"; (255,
				// 0, 128) gives "#ff0080", which is uppercased below to "#FF0080" for the lookup.
				StringBuilder hexColorBuilder = new StringBuilder();
				hexColorBuilder
						.append("#")
						.append(Integer.toHexString(red).equals("0") ? "00"
								: Integer.toHexString(red))
						.append(Integer.toHexString(green).equals("0") ? "00"
								: Integer.toHexString(green))
						.append(Integer.toHexString(blue).equals("0") ? "00"
								: Integer.toHexString(blue));
				this.hexColor = hexColorBuilder.toString();
				String str = new String(this.hexColor).toUpperCase();
				// -1 means the colour matches no loaded area, and the tap does nothing.
				int id = this.hexColors.indexOf(str);
				if (id != -1) {
					StringBuilder stringBuilder = new StringBuilder();
					stringBuilder
							.append(((BodyArea) this.bodyAreas.get(id))
									.getBa_id()).append(",")
							.append(((BodyArea) this.bodyAreas.get(id))
									.getNearby());
					String str1 = stringBuilder.toString();
					Intent localIntent = new Intent(this.context,
							MXSymptomListActivity.class);
					localIntent.putExtra("ba_ids", str1);
					this.context.startActivity(localIntent);
					// After the list opens, the picture goes back to the centred minimum scale of
					// the first layout.
					this.imageMatrix.setScale(minScale, minScale);
					this.imageMatrix.postTranslate((this.viewWidth - this.bitmapWidth
							* minScale) / 2.0F,
							(getHeight() - this.bitmapHeight * minScale) / 2.0F);
					this.currentScale = 1.0F;
					this.currentScale *= minScale;
				}

			}
			this.touchMode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (this.touchMode == DRAG) {
				// Starts again from the saved matrix and adds the total offset since touch down.
				this.imageMatrix.set(this.savedMatrix);
				this.imageMatrix.getValues(this.matrixValues);
				float offsetX = event.getX() - this.startPoint.x;
				float offsetY = event.getY() - this.startPoint.y;
				this.imageMatrix.postTranslate(offsetX, offsetY);
			} else if (this.touchMode == ZOOM) {
				float distance = spacing(event);
				if (distance > 10.0F) {
					this.imageMatrix.set(this.savedMatrix);
					// Damped scale, the average of 1 and the spread ratio: going from 100 px to
					// 200 px gives 1.5, not 2.
					this.pinchScale = ((distance + this.pinchStartDistance) / (2.0F * this.pinchStartDistance));
					this.imageMatrix.postScale(this.pinchScale,
							this.pinchScale, this.midPoint.x, this.midPoint.y);
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			this.pinchStartDistance = spacing(event);
			// A second finger closer than 10 px does not start a pinch, and the mode stays DRAG.
			if (this.pinchStartDistance > 10.0F) {
				this.savedMatrix.set(this.imageMatrix);
				this.pinchScale = 1.0F;
				this.midPoint.set(
						(event.getX(0) + event.getX(1)) / 2.0F,
						(event.getY(0) + event.getY(1)) / 2.0F);
				this.touchMode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			if (this.touchMode == ZOOM) {
				// Commits the pinch, then clamps it: if the scale reaches 2.0, postScale by 1.5 /
				// 2.0 = 0.75 about the screen centre brings it back to 1.5.
				this.currentScale *= this.pinchScale;
				if (this.currentScale > maxScale) {
					this.imageMatrix
							.postScale(
									maxScale / this.currentScale,
									maxScale / this.currentScale,
									this.viewWidth / 2,
									this.viewHeight / 2);
					this.currentScale = maxScale;
				}
				if (this.currentScale < minScale) {
					this.currentScale = minScale;
					this.imageMatrix.setScale(minScale, minScale);
					this.imageMatrix.postTranslate((this.viewWidth
							- this.bitmapWidth * minScale) / 2.0F,
							(getHeight() - this.bitmapHeight * minScale) / 2.0F);
				}
			}
			this.touchMode = NONE;
			break;
		}
		// Each event queues matrixUpdater so the body and hit map pick up imageMatrix; returning
		// true keeps the rest of the gesture coming here.
		this.handler.post(this.matrixUpdater);
		return true;
	}
}
