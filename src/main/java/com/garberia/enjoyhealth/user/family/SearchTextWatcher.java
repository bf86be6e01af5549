/*
 * Starts a new FamilyLoadTask on every text change, including each typed character, and passes it
 * no arguments; the before and after callbacks do nothing.
 */
package com.garberia.enjoyhealth.user.family;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * { @link TextWatcher} to update listview according to edittext input
 */

final class SearchTextWatcher implements TextWatcher {
	final FamilyMainActivity activity;

	SearchTextWatcher(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		new FamilyLoadTask(this.activity).execute(new String[0]);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}
}
