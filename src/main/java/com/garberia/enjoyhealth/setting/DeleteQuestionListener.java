/*
 * Confirm-button listener that removes one entry of the activity's history list and then refreshes
 * it. onClick deletes through QuestionFavorDao, calls initAnimFromIntent, re-requests the current
 * page and closes the dialog.
 */
package com.garberia.enjoyhealth.setting;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.ask.dao.QuestionFavorDao;
import com.garberia.util.entity.ask.QuestionDTO;

final class DeleteQuestionListener implements DialogInterface.OnClickListener
{
	final SettingFavoriteActivity activity;
	private final int position;
	DeleteQuestionListener(SettingFavoriteActivity favoriteActivity, int pos)
	{
		activity = favoriteActivity;
		position = pos;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		QuestionFavorDao.getInstance(activity.context);
		// position must still index activity.history as it was when the dialog was built. The
		// entry is deleted by its getMember value.
		QuestionFavorDao.deleteById( ((QuestionDTO) activity.history.get(position)).getMember() );
		activity.initAnimFromIntent();
		SettingFavoriteActivity.requestHistory(activity, activity.listPageIndex, SettingFavoriteActivity.listPageSize );
		dialog.cancel();
	}
}
