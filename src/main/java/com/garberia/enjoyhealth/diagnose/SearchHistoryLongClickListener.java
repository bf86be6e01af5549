package com.garberia.enjoyhealth.diagnose;

import android.view.View;
import android.widget.AdapterView;

final class SearchHistoryLongClickListener implements AdapterView.OnItemLongClickListener {
	
	// 显示单删菜单
final MXSearchActivity activity;
	
	SearchHistoryLongClickListener(MXSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// A new dialog is built for each long press; true consumes the press.
		activity.createDeleteDialog(arg2).show();
		return true;
	}

}
