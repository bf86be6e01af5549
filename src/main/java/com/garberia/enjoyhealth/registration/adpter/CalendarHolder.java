/*
 * Caches a day cell's TextView, stored as the row's tag so CalendarAdapter can rebind recycled
 * cells.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.widget.TextView;

/**
 * 适配器缓存类
 *
 */
final class CalendarHolder {
	final CalendarAdapter adapter;
	TextView dayText;// 滑动框文字

    CalendarHolder(final CalendarAdapter adapter) {
		this.adapter = adapter;
	}
}
