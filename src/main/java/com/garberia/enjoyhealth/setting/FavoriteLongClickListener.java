/*
 * Long-pressing a row opens the dialog that buildFirstDialog makes for that position. Returning
 * true consumes the press, so no ordinary item click follows.
 */
package com.garberia.enjoyhealth.setting;

import android.view.View;
import android.widget.AdapterView;

final class FavoriteLongClickListener implements AdapterView.OnItemLongClickListener
{
	final SettingFavoriteActivity activity;
	FavoriteLongClickListener(SettingFavoriteActivity favoriteActivity)
	{
		activity = favoriteActivity;
	}
	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		activity.buildFirstDialog(position).show();
		return true;
	}
}
