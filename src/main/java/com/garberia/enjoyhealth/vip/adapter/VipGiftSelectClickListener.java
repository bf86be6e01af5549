/*
 * Toggles a gift row's selection: tapping the selected row resets it to the default background and
 * clears the selection, and tapping any other row moves the highlight there.
 */
package com.garberia.enjoyhealth.vip.adapter;

import android.view.View;

/**
 * VIP 产品选中监听器
 */
final class VipGiftSelectClickListener implements View.OnClickListener {
	final VipGiftListAdapter adapter;

	private VipGiftViewHolder holder;
	private int position;
	public VipGiftSelectClickListener(VipGiftListAdapter vipGiftListAdapter, int position, VipGiftViewHolder holder) {
		this.adapter = vipGiftListAdapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// For example, with row 0 selected, tapping row 1 resets row 0's name background and
		// highlights row 1. If selectedView is null, nothing is reset and the tapped row is simply
		// highlighted.
		if((adapter.selectedView != null) && (VipGiftListAdapter.selectedPosition != -1)){
			if(position == VipGiftListAdapter.selectedPosition) {
				adapter.selectedView.setBackgroundDrawable(adapter.drawables[1]);
				VipGiftListAdapter.selectedPosition = -1;
				adapter.selectedView = null;
				return;
			} else {
				adapter.selectedView.setBackgroundDrawable(adapter.drawables[1]);
			}
		}

		holder.nameView.setBackgroundDrawable(adapter.drawables[0]);//显示选中背景
		adapter.selectedView = holder.nameView;
		VipGiftListAdapter.selectedPosition = position;
	}
}
