/*
 * WheelView calls started on touch down, and finished on release or cancel.
 */
package com.garberia.enjoyhealth.user.family.adduser.wheel;

/**
 * 滚轮开始/停止滚动的回调
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
