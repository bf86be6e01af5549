/*
 * Finishes the AddGluActivity passed to its constructor, closing the glucose entry screen without
 * saving anything.
 */
package com.garberia.enjoyhealth.record.add;

import android.view.View;

/** 添加血糖界面的返回按钮事件监听 */
final class AddGluFinishListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final AddGluActivity activity;

	AddGluFinishListener(AddGluActivity addglurecordactivity) {
		activity = addglurecordactivity;
	}
}
