/*
 * Runs on every dismissal of the dialog it is attached to and repaints the selected row of both
 * chart lists with its striped colour, using the same parity rule as the button handler.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.content.DialogInterface;
import android.util.Log;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.MyHorizontalScrollView;

final class ResetColorDismissListener implements DialogInterface.OnDismissListener{
	final MultiScaleRecordMainActivity activity;
	ResetColorDismissListener(MultiScaleRecordMainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		int colorRes;
		if (MyHorizontalScrollView.selectedIndex%2 == 0) {
			colorRes=R.color.charts_bg_light_background;
		}else {
			colorRes=R.color.charts_bg_deep_background;
		}
		// getChildAt returns null for an index with no child, so a stale selectedIndex throws
		// here; the exception is caught and both adapters are logged rather than escaping the
		// dismissal.
		try {
			activity.leftChartAdapter.getListLayout().getChildAt(MyHorizontalScrollView.selectedIndex).setBackgroundColor(activity.getResources().getColor(colorRes));
			activity.rightChartAdapter.getListLayout().getChildAt(MyHorizontalScrollView.selectedIndex).setBackgroundColor(activity.getResources().getColor(colorRes));
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("hehe","adapter1::"+activity.leftChartAdapter.toString());
			Log.v("hehe","adapter2::"+activity.rightChartAdapter.toString());
		}
	}
}
