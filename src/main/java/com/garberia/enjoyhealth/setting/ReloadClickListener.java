package com.garberia.enjoyhealth.setting;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener
{
	final SettingFavoriteActivity activity;
	ReloadClickListener(SettingFavoriteActivity favoriteActivity)
	{
		activity = favoriteActivity;
	}
	@Override
	public final void onClick(View view)
	{
		// Clears the lists, switches to the first tab, then reloads that tab using the current
		// retryCount.
		activity.resetList();
		activity.selectFirstTab();
		SettingFavoriteActivity.loadFirstList(activity, activity.retryCount, SettingFavoriteActivity.refreshHandler);
	}
}
