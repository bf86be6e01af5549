/*
 * Confirm-button listener that removes one row of the activity's favorites list and then refreshes
 * the screen. onClick deletes the stored row, calls initAnimFromIntent, requests the current page
 * again and closes the dialog.
 */
package com.garberia.enjoyhealth.setting;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.entity.diagnose.CommonListItem;

final class DeleteFavoriteListener implements DialogInterface.OnClickListener
{
	private final int position;
	final SettingFavoriteActivity activity;
	DeleteFavoriteListener(SettingFavoriteActivity favoriteActivity, int pos)
	{
		activity = favoriteActivity;
		position = pos;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		DiagnoseDao.getInstance(activity.activity);
		// position must still index activity.favorites. The delete uses get_member_id, which
		// FavoriteDataHandler fills from the cursor's _id column.
		DiagnoseDao.deleteById("MX_Diagnose_Favority", false, ((CommonListItem) activity.favorites.get(position))
				.get_member_id());
		activity.initAnimFromIntent();
		SettingFavoriteActivity.requestFavorites(activity, activity.listPageIndex, SettingFavoriteActivity.listPageSize);
		dialog.cancel();
	}
}
