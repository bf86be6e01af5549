/*
 * Toggles whether the current question is saved as a favorite for the current member, then reloads
 * the screen's local data. If no row exists for the question and member, the question is inserted.
 * Otherwise the row is updated with the opposite of the boolean that readBooleanColumn reads from
 * it.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;

import com.garberia.enjoyhealth.ask.dao.QuestionFavorDao;
import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.util.common.AppSettings;

final class AskInfoLoadRunnable implements Runnable
{

	final AskInfoActivity activity;
	
	AskInfoLoadRunnable(AskInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		QuestionFavorDao favorDao = QuestionFavorDao.getInstance(activity.context);
		// Logged-out users are matched under this fixed member id.
		String memberId = "0000000";
		if(AppSettings.isLoggedIn(activity.context))
		{
			memberId = String.valueOf(AppSettings.getMemberId(activity.context));
		}
		Cursor favorCursor = QuestionFavorDao.queryByQuestionAndMember(activity.questionId, memberId);
		if(!AskDatabaseHelper.hasRows(favorCursor))
		{
			favorDao.insert(activity.question);
		} else
		{
			String isDeleteValue[] = null;
			if(AskDatabaseHelper.readBooleanColumn(favorCursor))
			{
				isDeleteValue = (new String[] {
					String.valueOf(false)
				});
			} else
			{
				isDeleteValue = (new String[] {
					String.valueOf(true)
				});
			}
			QuestionFavorDao.update(isDeleteValue, activity.questionId, memberId);
		}
		// The cursor is closed on both branches, and only then is queryLocalData called.
		if(favorCursor != null)
		{
			favorCursor.close();
		}
		activity.queryLocalData();
	}
	
}
