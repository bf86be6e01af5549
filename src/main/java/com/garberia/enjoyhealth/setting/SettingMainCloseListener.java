/*
 * Click listener that finishes the SettingMainActivity it was built with, closing that screen.
 */
package com.garberia.enjoyhealth.setting;

import android.view.View;

/**
 * 关闭当前Activity
 */
final class SettingMainCloseListener implements View.OnClickListener {
	final SettingMainActivity activity;

	SettingMainCloseListener(SettingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
