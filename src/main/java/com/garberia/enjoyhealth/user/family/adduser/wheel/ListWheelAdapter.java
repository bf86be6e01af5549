/*
 * Exposes a list to WheelView by size and by index, and turns each item into text with
 * String.valueOf.
 */
package com.garberia.enjoyhealth.user.family.adduser.wheel;

import java.util.List;

/**
 * 滚轮的选项表，选项以文字显示
 */
public class ListWheelAdapter {
	private final List items;

	public ListWheelAdapter(List items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.size();
	}

	public String getItem(int index) {
		return String.valueOf(items.get(index));
	}
}
