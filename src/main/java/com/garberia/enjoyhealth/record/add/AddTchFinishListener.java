package com.garberia.enjoyhealth.record.add;

import android.view.View;

/** 添加胆固醇记录界面的结束按钮事件监听 */
final class AddTchFinishListener implements View.OnClickListener {
	/**
	 * Back button handler that finishes the AddTchActivity it was built with.
	 */
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final AddTchActivity activity;

	AddTchFinishListener(AddTchActivity addtchrecordactivity) {
		activity = addtchrecordactivity;
	}
}
