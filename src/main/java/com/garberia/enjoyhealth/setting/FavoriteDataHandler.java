/*
 * Handler that turns query results into list data for the favorites screen and forwards tab
 * clicks. Message 0 carries a cursor whose rows become CommonListItem objects for showFavorites.
 * Message 1 carries a cursor whose rows are mapped by QuestionFavorDao.toQuestionWithMember for
 * showHistory. When a cursor has no rows, hideFirstShowSecond gets the matching list and footer,
 * and the other list's footer is hidden. Message 3 carries an Integer tab index for onTabClick,
 * and every other code is ignored.
 */
package com.garberia.enjoyhealth.setting;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.enjoyhealth.ask.dao.QuestionFavorDao;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.entity.diagnose.CommonListItem;

import java.util.ArrayList;
import java.util.List;

final class FavoriteDataHandler extends Handler
{
	final SettingFavoriteActivity activity;
	FavoriteDataHandler(SettingFavoriteActivity favoriteActivity)
	{
		activity = favoriteActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0://寻医收藏
		{
			Cursor cursor = (Cursor) msg.obj;
			if (DiagnoseDao.hasRows(cursor)) {
				List favorites = new ArrayList();
				while (cursor.moveToNext()) {
					CommonListItem item = new CommonListItem();
					// question_Id becomes the item id, while the row's own _id becomes the member
					// id that DeleteFavoriteListener later deletes by.
					item.set_id(cursor.getInt(cursor.getColumnIndex("question_Id")));
					item.setItemWord(cursor.getString(cursor.getColumnIndex("Name")));
					item.set_member_id(cursor.getInt(cursor.getColumnIndex("_id")));
					favorites.add(item);
				}
				SettingFavoriteActivity.showFavorites(activity, favorites);
			} else {
				SettingFavoriteActivity.hideFirstShowSecond(activity.firstList, activity.firstListFooter);
				activity.secondListFooter.setVisibility(View.GONE);
			}
			// The handler closes the cursor in both branches after reading it, so the sender must
			// not use it again. A null obj skips the close.
			if (cursor != null) cursor.close();
			break;
		}
		case 1://问医收藏
		{
			Cursor cursor = (Cursor) msg.obj;
			if (DiagnoseDao.hasRows(cursor)) {
				List favorites = new ArrayList();
				while (cursor.moveToNext()) {
					favorites.add(QuestionFavorDao.toQuestionWithMember(cursor));
				}
				SettingFavoriteActivity.showHistory(activity, favorites);
			} else {
				SettingFavoriteActivity.hideFirstShowSecond(activity.secondList, activity.secondListFooter);
				activity.firstListFooter.setVisibility(View.GONE);
			}
			if (cursor != null) cursor.close();
			break;
		}
		case 3://点击tab
		{
			// msg.obj must be a non-null Integer, because unboxing null would throw here.
			Integer index = (Integer) msg.obj;
			activity.onTabClick(index.intValue());
			break;
		}
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
