package com.garberia.util;

import com.garberia.enjoyhealth.R;

/**
 * Layouts of the app-wide dialog, the loading dialog and a body index row.
 */
public final class LayoutIds2 {
	public static final int dialogLayout = R.layout.util_dialog;
	public static final int loadingLayout = R.layout.util_loading_dialog;
	public static final int bodyIndexItem = R.layout.util_body_index_item;
}
