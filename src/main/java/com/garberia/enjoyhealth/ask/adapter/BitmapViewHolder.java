/*
 * Caches a photo cell's label view together with its owning grid adapter.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.widget.TextView;

final class BitmapViewHolder {

	final BitmapGridAdapter adapter;
	TextView label;

	BitmapViewHolder(BitmapGridAdapter adapter2) {
		this.adapter = adapter2;
	}
}
