package com.garberia.enjoyhealth.diagnose.util;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * the holder of view
 */
public final class ViewHolder {
	// title in list item
	public TextView titleView = null;
	// subtitle in list item
	public TextView subtitleView = null;
	// the value in list item
	public TextView valueView = null;
	// the check box in list item
	public CheckBox checkBox = null;
	// the container in list item
	public LinearLayout container = null;
	// the icon in list item
	public ImageView iconView = null;
	// the arrow in list item
	public ImageView arrowView = null;
	// the status of list item
	public ImageView statusIcon = null;
}
