/*
 * Every deleteAll call builds a new FamilyDaoImpl on the stored context and forwards the delete to
 * it.
 */
package com.garberia.enjoyhealth.user.dao;

import android.content.Context;

import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;

/**
 * 本地账号信息：账号下的成员资料存在 MX_Family.db 的 Family 表
 */
public final class UserInfoDao {
	private final Context context;

	public UserInfoDao(Context context) {
		this.context = context;
	}

	/** 注销时清空本地账号信息 */
	public void deleteAll() {
		new FamilyDaoImpl(context).deleteAll();
	}
}
