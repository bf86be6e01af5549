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
		// page offset.
		activity.initAnimFromIntent();
		activity.selectFirstTab();
		SettingFavoriteActivity.requestFavorites(activity, activity.listPageIndex, SettingFavoriteActivity.listPageSize);
	}
}
