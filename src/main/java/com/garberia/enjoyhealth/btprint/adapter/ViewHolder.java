/*
 * Per-row cache of the name, address and icon views that DeviceAdapter.getView stores in a row's
 * tag so it avoids repeated lookups.
 */
package com.garberia.enjoyhealth.btprint.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	TextView nameText;
	TextView detailText;
	ImageView iconView;
	final DeviceAdapter adapter;
	ViewHolder(DeviceAdapter adapter) {
		this.adapter = adapter;
	}

}
