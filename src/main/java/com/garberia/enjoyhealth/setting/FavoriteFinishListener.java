/*
 * Click listener that only finishes the favorites activity it holds.
 */
package com.garberia.enjoyhealth.setting;

import android.view.View;

final class FavoriteFinishListener implements View.OnClickListener
{
	final SettingFavoriteActivity activity;
	FavoriteFinishListener(SettingFavoriteActivity favoriteActivity)
	{
		activity = favoriteActivity;
	}
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
