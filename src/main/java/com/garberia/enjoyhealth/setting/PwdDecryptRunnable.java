package com.garberia.enjoyhealth.setting;

import com.garberia.util.net.ImageUtil;

final class PwdDecryptRunnable implements Runnable
{
	final SettingPWDActivity activity;
	PwdDecryptRunnable(SettingPWDActivity pwdActivity)
	{
		this.activity = pwdActivity;
	}
	@Override
	public final void run()
	{
		try
		{
			// Runs off the UI thread. On failure storedPassword keeps its previous value, which is
			// null if it was never set.
			activity.storedPassword = ImageUtil.getLocalIpAddress(activity.config);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
