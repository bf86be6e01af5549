/*
 * Callback receiving the scroll view's current vertical offset, both from touch events and from
 * ScrollHandler polling.
 */
package com.garberia.enjoyhealth.registration.adpter;

/**
 * 滑动监听接口
 * 
 */
public interface ScrollListener {
	void onScroll(int scrollY);// 必须实现的事件
}
