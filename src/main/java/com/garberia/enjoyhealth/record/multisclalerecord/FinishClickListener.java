/*
 * On click, closes the PrintWebValue screen with a slide transition.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.view.View;

import com.garberia.enjoyhealth.R;

final class FinishClickListener implements View.OnClickListener{
	final PrintWebValue printWebValue;
	FinishClickListener(PrintWebValue printWebValue){
		this.printWebValue=printWebValue;
	}
	
	@Override
	public final void onClick(View v) {
		printWebValue.finish();
		// Must follow finish() so these animations replace the default exit transition.
		printWebValue.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
