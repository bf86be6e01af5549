package com.garberia.enjoyhealth.setting;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener
{
	final SettingFavoriteActivity activity;
	RefreshClickListener(SettingFavoriteActivity favoriteActivity)
	{
		activity = favoriteActivity;
	}
	@Override
	public final void onClick(View view)
	{
		// Clears the lists, switches to the second tab, then reloads that tab using the current
		// page offset.
		activity.initAnimFromIntent();
		activity.selectSecondTab();
		SettingFavoriteActivity.requestHistory(activity, activity.listPageIndex, SettingFavoriteActivity.listPageSize);
	}
}
