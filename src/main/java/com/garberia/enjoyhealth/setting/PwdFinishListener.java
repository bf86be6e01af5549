/*
 * Click listener that closes the change-password screen by finishing SettingPWDActivity. Nothing
 * is sent or saved.
 */
package com.garberia.enjoyhealth.setting;

import android.view.View;

final class PwdFinishListener implements View.OnClickListener
{
	final SettingPWDActivity activity;
	PwdFinishListener(SettingPWDActivity pwdActivity)
	{
		this.activity = pwdActivity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
