/*
 * Polls MyScrollView's offset every 2 ms after a touch ends, until it stops changing, passing each
 * read to the scroll listener.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.os.Handler;
import android.os.Message;

/**
 * 滑动监听的Handler
 * 
 */
final class ScrollHandler extends Handler {
	final MyScrollView scrollView;

	/**
	 * 构造方法
	 */
	ScrollHandler(final MyScrollView sv) {
		this.scrollView = sv;
	}

	/**
	 * 处理消息
	 * 
	 * @param msg
	 *            消息参数
	 */
	public final void handleMessage(Message msg) {
		// Example: stored 100, read 140: stores 140, reschedules and reports 140; the next read of
		// 140 matches, so polling stops after reporting 140 once more.
		int y = this.scrollView.getScrollY();// 获取滑动距离
		// 前滑动距离和当前滑动距离不一致时候更新当前滑动距离并发送消息
		if (this.scrollView.scrollY != y) {
			// 更新当前滑动距离
			this.scrollView.scrollY = y;
			// 延迟2毫秒后发送消息，也就是Y值改变的速度
			this.scrollView.scrollHandler.sendMessageDelayed(
					this.scrollView.scrollHandler.obtainMessage(), 2L);
		}
		// 滑动监听存在则触发OnScroll事件
		if (this.scrollView.scrollListener != null)
			this.scrollView.scrollListener.onScroll(y);
	}
}
