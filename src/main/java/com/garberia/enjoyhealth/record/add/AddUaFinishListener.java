package com.garberia.enjoyhealth.record.add;

import android.view.View;

/** 添加尿酸记录界面的返回按钮事件监听 */
final class AddUaFinishListener implements View.OnClickListener {
	/**
	 * Back button handler that finishes the AddUaActivity it was built with.
	 */
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final AddUaActivity activity;

	AddUaFinishListener(AddUaActivity adduarecordactivity) {
		activity = adduarecordactivity;
	}
}
