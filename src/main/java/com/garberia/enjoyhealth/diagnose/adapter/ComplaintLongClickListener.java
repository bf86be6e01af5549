/*
 * Starts deleting a complaint on long press. It tints the row with the delete color, opens a
 * confirm/cancel dialog, and stores the dialog on the adapter so both button listeners can dismiss
 * it.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.diagnose.ChiefComplaint;

final class ComplaintLongClickListener implements View.OnLongClickListener {
	private final ChiefComplaint complaint;
	private final int groupPosition;
	final ChiefComplaintAdapter adapter;
	
	ComplaintLongClickListener(ChiefComplaintAdapter adapter, int groupPosition,ChiefComplaint complaint){
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.complaint = complaint;

	}


	public boolean onLongClick(View v) {
		v.setBackgroundColor(adapter.context.getResources().getColor(R.color.mx_dialog_delete_bg_color));
				
		DialogBuilder builder = new DialogBuilder(adapter.context);
		builder.setMessage(adapter.context.getString(R.string.delete));
		builder.setPositiveButton(adapter.context.getString(R.string.confirm), 
				new ConfirmDeleteClickListener(adapter,v,groupPosition,complaint));
		builder.setNegativeButton(adapter.context.getString(R.string.cancel), 
				new CancelDeleteClickListener(adapter, v));
		adapter.confirmDialog = builder.build();
		adapter.confirmDialog.show();
		// Returning false leaves the long click unconsumed, so other long-click handling for the
		// view can still run.
		return false;
	}
}
