/*
 * Caches the views of one work row, stored as its tag so getChildView can rebind a recycled row;
 * bookHintView and lastBookHintView are shown alternately, the latter only for the final row when
 * flagged.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 挂号项目滑动缓存
 * 
 */
final class WorkChildHolder {
	final DoctorExpandableAdapter adapter;
	RelativeLayout root;
	TextView timeView;// 时间视图
	TextView availableView;// 可用个数视图
	TextView orderCountView;// 预约总个数视图
	TextView bookHintView;// 预约中提示视图
	TextView lastBookHintView;// 最后预约视图
	ImageView arrowView;// 箭头视图

	/**
	 * 构造方法
	 * 
	 * @param da
	 *            挂号预约滑动框适配器
	 */
	WorkChildHolder(final DoctorExpandableAdapter da) {
		this.adapter = da;
	}
}
