/*
 * Caches one history row's views for reuse; getView fills the avatar and four text views, and only
 * hides the badge.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.util.omeview.OvalHollowImageView;

public final class DocHistoryViewHolder {

	OvalHollowImageView avatar;
	ImageView badge;
	TextView dateText;
	LinearLayout root;
	TextView usernameText;
	LinearLayout statusLayout;
	TextView titleText;
	TextView replyText;
}
