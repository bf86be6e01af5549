/*
 * Confirm button of the logout dialog. It dismisses the dialog, calls the activity's logout and
 * onPostInit, then clears the local user info and the body, blood pressure, glucose, uric acid and
 * cholesterol stores.
 */
package com.garberia.enjoyhealth.setting;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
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
		activity.logout();
		// onPostInit runs before the local stores are emptied.
		activity.onPostInit();
		// 清空本地数据库
		new UserInfoDao(activity.context).deleteAll();
		new BodyDaoImpl(activity.context).clearAll();
		new BloodPressureStore(activity.context).clearAll();
		new GlucoseStore(activity.context).clearAll();
		new UricAcidStore(activity.context).clearAll();
		new CholesterolStore(activity.context).clearAll();
	}

}
