/*
 * Gives the util screens one set of names for the generated R.id values of their views; each
 * constant holds exactly one id, so it follows any change of that id in the layouts.
 */
package com.garberia.util;

import com.garberia.enjoyhealth.R;

/**
 * View ids of the util layouts (dialog, loading dialog, body index row) and of the title bar.
 */
public final class ViewIds {
	public static final int dialogTitle = R.id.dialog_title;
	public static final int dialogSubtitle = R.id.dialog_subtitle;
	public static final int dialogMessage = R.id.dialog_message;
	public static final int dialogDefaultPanel = R.id.dialog_default_panel;
	public static final int dialogCustomPanel = R.id.dialog_custom_panel;
	public static final int dialogCustomContainer = R.id.dialog_custom_container;
	public static final int dialogCustomHint = R.id.dialog_custom_hint;
	public static final int dialogPositiveButton = R.id.dialog_positive_button;
	public static final int dialogNegativeButton = R.id.dialog_negative_button;
	public static final int dialogStatusText = R.id.dialog_status_text;
	public static final int loadingProgress = R.id.loading_progress;
	public static final int loadingMessage = R.id.loading_message;
	public static final int valueContainer = R.id.body_index_value_container;
	public static final int nameText = R.id.body_index_name;
	/**
	 * ViewHelper makes this group visible, and hides the title text, before it shows either title
	 * radio button.
	 */
	public static final int radioGroup = R.id.title_radio_group;
}
