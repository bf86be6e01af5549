package com.garberia.util;

import com.garberia.enjoyhealth.R;

/**
 * The animation of the loading dialog, and the layouts of the app-wide dialog, the loading dialog
 * and a body index row.
 */
public final class LayoutIds {
	public static final int loadingAnimation = R.anim.loading_dialog_show;
	public static final int dialogLayout = R.layout.util_dialog;
	public static final int loadingLayout = R.layout.util_loading_dialog;
	public static final int bodyIndexItem = R.layout.util_body_index_item;
}
