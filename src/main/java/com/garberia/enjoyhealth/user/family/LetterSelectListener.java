/*
 * Scrolls the list to the first member whose sort letter the side bar reports.
 */
package com.garberia.enjoyhealth.user.family;

import com.garberia.enjoyhealth.user.myview.OnTouchingLetterChangedListener;

/**
 * { @link OnTouchingLetterChangedListener} to update listview according to
 * touching letter
 */
final class LetterSelectListener implements OnTouchingLetterChangedListener {
	final FamilyMainActivity activity;

	LetterSelectListener(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTouchingLetterChanged(String s) {
		
		// 该字母首次出现的位置
		int position = this.activity.adapter.getPositionForLetter(s.charAt(0));
		
		// -1 means no member has that letter and the list stays put. Otherwise the adapter index
		// is shifted by one, so a first M at index 4 selects list position 5.
		if (position != -1) {
			this.activity.listView.setSelection(position + 1);
		}
	}

}
