/*
 * Pull-to-refresh list: a TextView header added before all rows grows as the user drags down from
 * the top, and its text says whether letting go will refresh. onTouchEvent tracks the drag start
 * in startY and ignores touches while refreshing or while no listener is set. A release past the
 * threshold sets refreshing, keeps the header open and calls onRefresh. onRefreshComplete must
 * then be called to collapse the header and accept pulls again.
 */
package com.garberia.enjoyhealth.user.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新列表。列表头部固定有一行提示（所以条目位置从 1 开始）：在顶部下拉超过一定距离后松手即回调
 * OnRefreshListener.onRefresh，刷新结束时调用 onRefreshComplete 收起提示。
 */
public class MyListView extends ListView {
	private static final String PULL_TEXT = "下拉刷新";
	private static final String RELEASE_TEXT = "松开刷新";
	private static final String REFRESHING_TEXT = "正在刷新…";
	private final TextView header;
	private final int headerHeight;
	private OnRefreshListener refreshListener;
	private boolean refreshing;
	/**
	 * A value of -1 means no pull from the top is being tracked.
	 */
	private float startY = -1;

	public MyListView(Context context) {
		this(context, null);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The threshold is 48 dp, e.g. 96 px at density 2.
		headerHeight = (int) (48 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setTextSize(14);
		header.setText(PULL_TEXT);
		setHeaderPull(0);
		// The header is not selectable and takes position 0, so adapter rows start at 1.
		addHeaderView(header, null, false);
	}

	/** 头部露出的高度，0 时提示行收起 */
	private void setHeaderPull(int visible) {
		header.setHeight(visible);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setText(PULL_TEXT);
		setHeaderPull(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!refreshing && refreshListener != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// A drag that began mid-list starts counting once the list reaches its top.
				if (startY < 0 && getFirstVisiblePosition() == 0)
					startY = ev.getY();
				if (startY >= 0) {
					// The pull is half the finger distance: a 200 px drag opens 100 px, past a 96
					// px threshold. The header stops growing at twice the threshold.
					int pull = (int) ((ev.getY() - startY) / 2);
					if (pull > 0) {
						setHeaderPull(Math.min(pull, headerHeight * 2));
						header.setText(pull >= headerHeight ? RELEASE_TEXT : PULL_TEXT);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// This is recomputed from the final y, so pulling back above the threshold before
				// lifting does not refresh.
				boolean release = startY >= 0 && (ev.getY() - startY) / 2 >= headerHeight;
				startY = -1;
				if (release) {
					refreshing = true;
					header.setText(REFRESHING_TEXT);
					setHeaderPull(headerHeight);
					refreshListener.onRefresh();
				} else {
					setHeaderPull(0);
				}
				break;
			}
		}
		// Events always reach ListView too, so scrolling keeps working during a pull.
		return super.onTouchEvent(ev);
	}
}
