/*
 * Draws a vertical picker whose middle slot, between two gray lines, holds currentItem, with its
 * neighbours shifted by offset while dragging. Moves change offset and step currentItem whenever
 * it passes half an item height, stopping at the list ends. Release or cancel drops the leftover
 * offset and notifies each scrolling listener, which is when the pickers read getCurrentItem.
 */
package com.garberia.enjoyhealth.user.family.adduser.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：中间一行是当前项，上下各显示两项。拖动时逐项滚动，松手后停在最近的一项并通知监听器。
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private ListWheelAdapter adapter;
	private int currentItem;
	private final List scrollingListeners = new ArrayList();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Fixed at 40dp. Measuring, drawing and drag stepping all use it.
	 */
	private final int itemHeight;
	private float lastY;
	private float offset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		itemHeight = (int) (40 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setAdapter(ListWheelAdapter adapter) {
		this.adapter = adapter;
		setCurrentItem(currentItem);
		invalidate();
	}

	public ListWheelAdapter getAdapter() {
		return adapter;
	}

	/** 超出范围的位置取最近的一项 */
	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		// With count 0 the upper bound is -1, so the result is 0. Example: index 12 in a list of
		// 10 gives 9.
		currentItem = Math.max(0, Math.min(index, count - 1));
		offset = 0;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for five rows plus padding, and resolveSize lets an exact or smaller parent size
		// win.
		int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		int width = resolveSize((int) (itemHeight * 2.5f), widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		// 当前项上下的分隔线
		paint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
		if (adapter == null)
			return;
		Paint.FontMetrics fm = paint.getFontMetrics();
		float baseline = -(fm.ascent + fm.descent) / 2f;
		// Runs from -3 to 3, one row past each visible edge, so a row sliding in during a drag is
		// already drawn.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= adapter.getItemsCount())
				continue;
			float y = centerY + i * itemHeight + offset;
			paint.setColor(i == 0 ? Color.rgb(0x22, 0x22, 0x22) : Color.rgb(0x99, 0x99, 0x99));
			canvas.drawText(adapter.getItem(index), centerX, y + baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null)
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Stops parents such as a ScrollView from taking the vertical drag away from the
			// wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
			for (Object l : scrollingListeners)
				((OnWheelScrollListener) l).onScrollingStarted(this);
			break;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastY;
			lastY = event.getY();
			// 每拖过一行就换一项，到两端为止
			while (offset > itemHeight / 2f && currentItem > 0) {
				// Example with itemHeight 80: an offset of 130 steps twice, to 50 and then -30, so
				// one fast move can pass several items.
				currentItem--;
				offset -= itemHeight;
			}
			while (offset < -itemHeight / 2f && currentItem < adapter.getItemsCount() - 1) {
				currentItem++;
				offset += itemHeight;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The leftover fraction is dropped, so the wheel snaps to currentItem without
			// animation.
			offset = 0;
			invalidate();
			for (Object l : scrollingListeners)
				((OnWheelScrollListener) l).onScrollingFinished(this);
			break;
		}
		return true;
	}
}
