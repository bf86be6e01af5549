/*
 * Hides the soft keyboard for the view that currently has focus. It does nothing when no view has
 * focus or the input method is not active.
 */
package com.garberia.enjoyhealth.diagnose.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/**
 * the utility class to manipulate keyboard
 */
public final class KeyboardUtils {

	/**
	 * hide keyboard
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager im = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (activity.getCurrentFocus() == null) {
			// pre-condition
			return;
		}
		if (im.isActive()) {
			im.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
