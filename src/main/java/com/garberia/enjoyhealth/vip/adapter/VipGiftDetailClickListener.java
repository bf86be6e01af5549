/*
 * Opens the gift detail screen for one list row, passing the row position as the position extra
 * and sliding the new screen in from the right.
 */
package com.garberia.enjoyhealth.vip.adapter;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.vip.VIPSelectGiftDetailActivity;

/**
 * 查看详情 监听器
 */
final class VipGiftDetailClickListener implements View.OnClickListener {
	final VipGiftListAdapter adapter;

	private int position;
	public VipGiftDetailClickListener(VipGiftListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	// 查看详情
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, VIPSelectGiftDetailActivity.class);
		intent.putExtra("position", position);
		// Started from the adapter's activity rather than from its context, so the transition can
		// be applied to that activity.
		adapter.activity.startActivity(intent);
		adapter.activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
	}
}
