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
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// A new dialog is built for each long press; true consumes the press.
		activity.createDeleteDialog(position).show();
		return true;
	}

}
