/*
 * Handles the confirm button of the delete dialog. With a network it shows a progress dialog,
 * records the selected member's FamilyID and starts DeleteFamilyTask; without one it only shows a
 * toast.
 */
package com.garberia.enjoyhealth.user.family;

import android.content.DialogInterface;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;
import com.garberia.enjoyhealth.user.util.LoginChecker;
import com.garberia.util.entity.user.Family;

final class ConfirmDeleteListener implements android.content.DialogInterface.OnClickListener {
	final FamilyMainActivity activity;
	
	ConfirmDeleteListener(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.dialog.dismiss();
		if (NetworkUtil.isNetworkConnected(this.activity)) {
			LoginChecker.showProgressDialog(this.activity.context, R.string.family_delete_working_msg);
			// Read now because the task runs later; MainHandler uses selectedPosition again on
			// message 1, so it must still point at this member then.
			this.activity.pendingDeleteFamilyId = ((Family) this.activity.families.get(this.activity.selectedPosition)).getFamilyId();
			
			FamilyMainActivity.startDeleteFamily(this.activity);
		} else {
			Toast.makeText(this.activity, R.string.checknet_delete_user, Toast.LENGTH_SHORT).show();
		}
	}
}
