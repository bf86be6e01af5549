package com.garberia.enjoyhealth.record.multisclalerecord;

/**
 * Applies pendingScroll, hides the tip, then clears dialogShown, in that order.
 */
final class RefreshTask implements Runnable{
	final MultiScaleRecordMainActivity activity;
	RefreshTask(MultiScaleRecordMainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void run() {
		activity.updateChartOffset(activity.pendingScroll);
		activity.hideTip();
		MultiScaleRecordMainActivity.dialogShown=false;
	}
}
