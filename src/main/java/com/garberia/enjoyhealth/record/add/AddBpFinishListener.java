/*
 * Finishes the AddBpActivity given to the constructor, so the tapped button closes that screen
 * without saving.
 */
package com.garberia.enjoyhealth.record.add;

import android.view.View;

/** 添加血压界面的返回按钮事件监听 */
final class AddBpFinishListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final AddBpActivity activity;

	AddBpFinishListener(AddBpActivity addbpactivity) {
		activity = addbpactivity;
	}
}
