package com.garberia.util;

import com.garberia.enjoyhealth.R;

/**
 * The animation of the loading dialog.
 */
public final class LayoutIds {
	public static final int loadingAnimation = R.anim.loading_dialog_show;
}
