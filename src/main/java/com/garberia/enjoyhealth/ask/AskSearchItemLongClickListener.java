package com.garberia.enjoyhealth.ask;

import android.view.View;
import android.widget.AdapterView;

final class AskSearchItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final AskSearchActivity activity;

	AskSearchItemLongClickListener(AskSearchActivity activity) {
		this.activity = activity;
	}

	public final boolean onItemLongClick(AdapterView parent, View view,
			int position, long rowId) {
		// Returning true consumes the long press, so no regular item click follows.
		activity.createDeleteDialog(position).show();
		return true;
	}
}
