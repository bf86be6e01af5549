/*
 * Touch listener that empties the search field and shows the no-result layout when the clear-text
 * view is pressed.
 */
package com.garberia.enjoyhealth.diagnose;

import android.view.MotionEvent;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class ClearTextTouchListener implements View.OnTouchListener {
	
	final MXSearchActivity activity;
	
	ClearTextTouchListener(MXSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN acts, so one touch clears once rather than again on move and up events.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
			case R.id.diagnose_clear_text: {
					activity.searchInput.setText("");
					activity.showNoResultLayout();
				}
				break;
			default:
				break;
			}
		}
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
}
