package com.garberia.enjoyhealth.setting;

import android.database.Cursor;

import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.enjoyhealth.diagnose.columns.DbColumns;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.MessageSender;

/**
 * 我的收藏(疾病)
 */
final class FavoriteDiagnoseLoader implements Runnable {

	final SettingFavoriteActivity activity;

	private final int pageIndex;

	private final int pageSize;

	/**
	 * Loads one page of disease favorites; pageIndex and pageSize go straight into the paged query.
	 */
	FavoriteDiagnoseLoader(SettingFavoriteActivity activity, int pageIndex,int pageSize) {
		this.activity = activity;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	public final void run() {
		// 拿到收藏(疾病)
		int memberId = 0;
		// memberId stays 0 when logged out, so the query then matches rows saved under member id
		// 0.
		if (AppSettings.isLoggedIn(activity.context)) {
			memberId = AppSettings.getMemberId(activity.context);
		}
		DiagnoseDao.getInstance(activity.context);
		String[] columns = DbColumns.DELETE_MEMBER_COLUMNS;
		// Paired by position with DELETE_MEMBER_COLUMNS: the string "false", then the member id.
		String[] values = { String.valueOf(false), String.valueOf(memberId) };
		Cursor cursor = DiagnoseDao.queryPage("MX_Diagnose_Favority",columns, values, "UpdatedDate", pageIndex, pageSize);
		// The total uses the same conditions as the page query, so the page count fits the listed
		// rows.
		SettingFavoriteActivity.favoriteCount = DiagnoseDao.countRows("MX_Diagnose_Favority", columns, values);
		SettingFavoriteActivity.favoritePageCount = ViewUtils.pageCount(SettingFavoriteActivity.favoriteCount, pageSize);

		// Message type 0 tells the handler this cursor holds disease favorites; the question loader
		// uses 1.
		MessageSender.sendMessage(0, activity.handler, cursor);
	}

}
