/*
 * After every edit of the card field, re-validates the activation form by handing both input
 * fields to the activity's checkInputs, so the check always sees the card and the PIN together.
 */
package com.garberia.enjoyhealth.vip;

import android.text.Editable;
import android.text.TextWatcher;

final class VipActivatingWayCardTextWatcher implements TextWatcher {
	final VIPOpeningActivatingWayActivity activity;

	VipActivatingWayCardTextWatcher(VIPOpeningActivatingWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Only the after-change callback acts, so the check runs on the finished text.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		activity.checkInputs(activity.inputOne, activity.inputTwo);
	}
}
