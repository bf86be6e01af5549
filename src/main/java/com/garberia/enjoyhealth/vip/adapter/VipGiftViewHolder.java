/*
 * Caches one gift row's child views so getView skips repeated lookups.
 */
package com.garberia.enjoyhealth.vip.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class VipGiftViewHolder {
	TextView nameView;
	ImageView iconView;
	TextView valueView;
	TextView labelView;
	TextView detailView;
}
