package com.garberia.enjoyhealth.diagnose;

import android.view.View;
import android.widget.AdapterView;

final class DiseaseItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final MXHistoryListActivity activity;
	
	DiseaseItemLongClickListener(MXHistoryListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// position must be a valid index into the list adultState selects, or get throws.
		int _id = activity.adultState ? 
					activity.adultList.get(position).get_id():
					activity.childList.get(position).get_id();
		activity.showDeleteDialog(1, _id, position);
		// True consumes the long press.
		return true; 
	}

}
