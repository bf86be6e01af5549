/*
 * Called by MyListView once for each release past the pull threshold.
 */
package com.garberia.enjoyhealth.user.util;

/**
 * 下拉刷新回调
 */
public interface OnRefreshListener {
	void onRefresh();
}
