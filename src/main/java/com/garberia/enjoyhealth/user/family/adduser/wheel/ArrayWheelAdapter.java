/*
 * Adds nothing to ListWheelAdapter and only passes the list through.
 */
package com.garberia.enjoyhealth.user.family.adduser.wheel;

import java.util.List;

/**
 * 同 ListWheelAdapter
 */
public class ArrayWheelAdapter extends ListWheelAdapter {
	public ArrayWheelAdapter(List items) {
		super(items);
	}
}
