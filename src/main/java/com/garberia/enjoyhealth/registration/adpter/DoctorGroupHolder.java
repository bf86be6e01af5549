/*
 * Caches the views of one doctor group row so getGroupView can rebind a recycled row through its
 * tag without repeated lookups; hintView and lastHintView are shown alternately.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 工作组布局缓存类
 * 
 */
final class DoctorGroupHolder {
	final DoctorExpandableAdapter adapter;

	RelativeLayout root;
	TextView nameView;// 医生名称视图
	TextView rankView;// 医生等级视图
	TextView statusView;// 医生号源状态视图
	TextView hintView;// 预约提示视图
	TextView lastHintView;// 最后一项的提示视图

	/**
	 * 构造方法
	 * 
	 * @param da
	 *            DoctorExpandableAdapter适配器
	 */
	DoctorGroupHolder(final DoctorExpandableAdapter da) {
		this.adapter = da;
	}
}
