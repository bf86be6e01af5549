/*
 * Runnable that loads one page of favorited questions for the current member from
 * QuestionFavorDao. It stores the total count and page count in static fields of
 * SettingFavoriteActivity and hands the cursor to the activity's handler as message type 1.
 */
package com.garberia.enjoyhealth.setting;

import android.database.Cursor;

import com.garberia.enjoyhealth.ask.dao.QuestionFavorDao;
import com.garberia.enjoyhealth.diagnose.columns.DbColumns;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.MessageSender;

/**
 * 我的收藏(问答)
 */
final class FavoriteAskLoader implements Runnable {

	final SettingFavoriteActivity activity;

	private final int pageIndex;

	private final int pageSize;

	FavoriteAskLoader(SettingFavoriteActivity activity, int pageIndex, int pageSize) {
		this.activity = activity;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	public final void run() {
		// 拿到收藏(问答)
		int memberId = 0;
		// When no one is logged in, memberId stays 0 and the query filters on member 0.
		if (AppSettings.isLoggedIn(activity.context)) {
			memberId = AppSettings.getMemberId(activity.context);
		}
		// The DAO instance is obtained before the static query and count calls; its return value
		// is not kept.
		QuestionFavorDao.getInstance(activity.context);
		String[] columns = DbColumns.DELETE_MEMBER_COLUMNS;
		// The values line up with DELETE_MEMBER_COLUMNS in order: the string "false", then the
		// member id.
		String[] values = { String.valueOf(false), String.valueOf(memberId) };
		Cursor cursor = QuestionFavorDao.query(columns, values, pageIndex, pageSize);
		System.out.print(cursor);
		// These counts are static, so they are shared by every SettingFavoriteActivity instance
		// and each loader run overwrites them.
		SettingFavoriteActivity.historyCount = QuestionFavorDao.count(columns, values);
		SettingFavoriteActivity.historyPageCount = ViewUtils.pageCount(SettingFavoriteActivity.historyCount, pageSize);

		// Message type 1 tells the handler this cursor holds question favorites.
		MessageSender.sendMessage(1, activity.handler, cursor);
	}
}
