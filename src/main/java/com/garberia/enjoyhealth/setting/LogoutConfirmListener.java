package com.garberia.enjoyhealth.setting;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.record.db.dao.RecordDao;
import com.garberia.enjoyhealth.record.db.dao.RecordEntryDao;
import com.garberia.enjoyhealth.record.db.dao.RecordItemDao;
import com.garberia.enjoyhealth.record.db.dao.RecordLogDao;
import com.garberia.enjoyhealth.user.dao.UserInfoDao;

/**
 * 退出账号，清空账号信息
 */
final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final SettingMainActivity activity;

	LogoutConfirmListener(SettingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The session is ended and the screen re-initialised before the local tables are cleared.
		activity.logout();
		activity.onPostInit();
		// 清空本地数据库
		UserInfoDao userInfoDao = new UserInfoDao(activity.context);
		userInfoDao.deleteAll();
		BodyDaoImpl myBodyDaoImpl = new BodyDaoImpl(activity.context);
		myBodyDaoImpl.clearAll();
		RecordDao recordDao = new RecordDao(activity.context);
		recordDao.clearAll();
		RecordItemDao recordItemDao = new RecordItemDao(activity.context);
		recordItemDao.clearAll();
		RecordEntryDao recordEntryDao = new RecordEntryDao(activity.context);
		recordEntryDao.clearAll();
		RecordLogDao recordLogDao = new RecordLogDao(activity.context);
		recordLogDao.clearAll();
	}

}
