package com.garberia.util;

import com.garberia.enjoyhealth.R;

/**
 * The theme of the app's dialogs.
 */
public final class DimenIds {
	public static final int dialogTheme = R.style.UtilDialog;
}
