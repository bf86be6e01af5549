/*
 * Dialog button handler that restores the striped background of the selected row in both the left
 * and right chart lists, then dismisses the activity's delete dialog.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.MyHorizontalScrollView;

final class ResetColorClickListener implements DialogInterface.OnClickListener {
	final MultiScaleRecordMainActivity activity;
	ResetColorClickListener(MultiScaleRecordMainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int colorRes;
		// Even rows get the light colour and odd rows the deep one, e.g. selectedIndex 3 gives
		// deep.
		if (MyHorizontalScrollView.selectedIndex%2 == 0) {//0 2 4 6 8
			colorRes=R.color.charts_bg_light_background;
		}else {//1 3 5
			colorRes=R.color.charts_bg_deep_background;
		}
		activity.leftChartAdapter.getListLayout().getChildAt(MyHorizontalScrollView.selectedIndex).setBackgroundColor(activity.getResources().getColor(colorRes));
		activity.rightChartAdapter.getListLayout().getChildAt(MyHorizontalScrollView.selectedIndex).setBackgroundColor(activity.getResources().getColor(colorRes));
		activity.deleteDialog.dismiss();
	}
}
