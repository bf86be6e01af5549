package com.garberia.enjoyhealth.record.multisclalerecord;

/**
 * Appends appendCount rows, hides the tip, then clears loadingMore, in that order.
 */
final class RefreshTask implements Runnable{
	final MultiScaleRecordMainActivity activity;
	RefreshTask(MultiScaleRecordMainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void run() {
		activity.appendRows(activity.appendCount);
		activity.hideTip();
		MultiScaleRecordMainActivity.loadingMore=false;
	}
}
