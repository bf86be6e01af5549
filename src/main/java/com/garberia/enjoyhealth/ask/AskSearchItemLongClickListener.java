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
		// Returning false leaves the long press unconsumed, so a regular item click may also
		// follow.
		activity.createErrorDialog(position).show();
		return false;
	}
}
