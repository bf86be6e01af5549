package com.garberia.enjoyhealth.setting;

import com.garberia.util.net.ImageUtil;

final class FetchIpRunnable implements Runnable
{
	final SettingPWDActivity activity;
	FetchIpRunnable(SettingPWDActivity pwdActivity)
	{
		this.activity = pwdActivity;
	}
	@Override
	public final void run()
	{
		try
		{
			// Runs off the UI thread. On failure loginIp keeps its previous value, which is
			// null if it was never set.
			activity.loginIp = ImageUtil.getLocalIpAddress(activity.config);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
