/*
 * Confirm listener that clears every selected symptom: it resets the count label to zero, stores
 * an empty map in config, hands that map to the adapter and the empty-state view, then dismisses
 * dlg.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ResetSymptomsDialogListener implements DialogInterface.OnClickListener {
	
	// 清空所选症状
	final MXMySymptomListActivity activity;
	
	ResetSymptomsDialogListener(MXMySymptomListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.countButton.setText(activity.getResources().getString(R.string.diagnose_symptom_count_hint)+"(0)");
		// One shared empty map goes to config, the adapter and the empty state, so all three
		// agree.
		Map<String, List<String>> data = new HashMap<String, List<String>>();
		activity.config.setSelectedSymptoms(data);
		activity.ada.setComplaints(data);
		activity.ada.notifyDataSetChanged();
		activity.updateEmptyState(data);
		activity.dlg.dismiss();
	}
	
}
