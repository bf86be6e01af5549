/*
 * Click listener that finishes the SettingInfoActivity it was built with, closing that screen.
 */
package com.garberia.enjoyhealth.setting;

import android.view.View;

/**
 * 关闭当前Activity
 */
final class SettingInfoCloseListener implements View.OnClickListener {
	final SettingInfoActivity activity;

	SettingInfoCloseListener(SettingInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
