package com.garberia.enjoyhealth.setting;

import android.widget.TextView;

import com.garberia.enjoyhealth.R;

final class QuestionRefreshRunnable implements Runnable
{
	final SettingFavoriteActivity activity;
	QuestionRefreshRunnable(SettingFavoriteActivity favoriteActivity)
	{
		activity = favoriteActivity;
	}
	@Override
	public final void run()
	{
		// Each run adds one to the page offset before reloading the second list, then sets the empty
		// view's text to the load-failure message.
		activity.listPageIndex++;
		SettingFavoriteActivity.requestHistory(activity, activity.listPageIndex, SettingFavoriteActivity.listPageSize);
		((TextView) SettingFavoriteActivity.historyEmptyView.findViewById(R.id.default_txt)).setText(R.string.favorite_load_more_fail);
	}
}
