/*
 * Caches a topic cell's icon and name views for reuse.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TopicViewHolder {

	ImageView icon;
	TextView nameText;
}
