/*
 * Deletes the record at the position captured when the listener was built. It removes the record
 * from the store by ID and from the in-memory list, refreshes the adapter, notifies the app Config
 * and closes the dialog.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.util.entity.record.UricAcid;

final class UAListDeleteListener implements DialogInterface.OnClickListener {
	final UAListActivity activity;
	private final int position;

	UAListDeleteListener(UAListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The ID is read before the removal below, which shifts later rows down; the element must
		// be a UricAcid for the cast.
		new UricAcidStore(activity.context).deleteById(((UricAcid) activity.records.get(position)).getID());
		activity.records.remove(position);
		activity.adapter.notifyDataSetChanged();
		activity.config.notifyListChanged(2);
		activity.config.fireComplete();
		activity.dialog.dismiss();
	}
}
