package com.garberia.enjoyhealth.diagnose.holder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * the views of one symptom row, kept as the row's tag
 */
public final class ViewHolder {
	// the check box of the symptom
	public CheckBox checkBox;
	// the "show more" row
	public LinearLayout showMoreLayout;
	// the group title
	public TextView groupTitle;
	// the symptom name
	public TextView itemTitle;
	// the "show more" text
	public TextView showMoreText;
	// the group arrow
	public ImageView arrowImage;
	// the "show more" arrow
	public ImageView showMoreImage;
	// the icon that opens the symptom explanation
	public ImageView detailImage;
}
