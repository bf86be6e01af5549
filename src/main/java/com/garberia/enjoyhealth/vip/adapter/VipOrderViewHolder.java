/*
 * Holds one order row's child views, looked up once at inflation and reused when the row is
 * recycled.
 */
package com.garberia.enjoyhealth.vip.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class VipOrderViewHolder {
	TextView nameView;
	TextView quantityView;
	TextView phoneView;
	TextView priceView;
	TextView statusView;
	ImageView iconView;
	TextView productPriceView;
	TextView countView;
}
