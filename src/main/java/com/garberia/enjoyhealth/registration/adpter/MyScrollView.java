package com.garberia.enjoyhealth.registration.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.garberia.util.Config;

/**
 * a ScrollVeiw extend Android original ScrollView. add scroll listener and
 * gesture detector for click
 * 
 */
/**
 * 滑动监听：当滑动开始和停止都出发OnScroll事件
 * 
 */
public class MyScrollView extends ScrollView {

	// GestureDetector手势侦察器
	GestureDetector gestureDetector;
	// ScrollListener滑动监听器
	ScrollListener scrollListener;
	// 当前Y轴滑动距离
	int scrollY;
	// 向ScrollHandler发消息
	Handler scrollHandler = new ScrollHandler(MyScrollView.this);

	private Config config;

	/**
	 * MyScrollView构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The application context must be a Config. Registering this handler there lets other
		// classes, such as WorkClickListener, start the scroll polling.
		config = (Config) context.getApplicationContext();
		config.setScrollHandler(this.scrollHandler);
	}

	/**
	 * 设置姿态侦察器
	 * 
	 * @param detector
	 *            姿态侦察器对象
	 */
	public final void setGestureDetector(GestureDetector detector) {
		gestureDetector = detector;
	}

	/**
	 * 设置滑动监听器
	 * 
	 * @param listener
	 *            滑动监听器
	 */
	public final void setScrollListener(ScrollListener listener) {
		scrollListener = listener;
	}

	/**
	 * 分发触摸事件
	 * 
	 * @param ev
	 *            触摸事件参数
	 * @return true 代表继续向下分发
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// setGestureDetector must be called before the first touch, since a null detector throws
		// here and in onTouchEvent. Always returns true, so the event counts as consumed.
		gestureDetector.onTouchEvent(ev);
		super.dispatchTouchEvent(ev);
		return true;
	}

	/**
	 * 触摸事件
	 * 
	 * @param event
	 *            触摸事件参数
	 * @return 手势侦察器的处理结果
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// 滑动监听器存在
		if (scrollListener != null)
			scrollListener.onScroll(scrollY = getScrollY());// 触发Scroll事件
		// 判断操作
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP://只有抬起时候触发
			// On release, polling starts every 2 ms so the listener also sees fling movement until
			// the offset stops changing.
			scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 2L);
		}
		return gestureDetector.onTouchEvent(event);
	}
}
