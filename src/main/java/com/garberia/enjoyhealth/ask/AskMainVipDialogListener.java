/*
 * Handles a dialog button on AskMainActivity. It records AskDoctorActivity as the target, opens
 * VipServicesActivity with the push-up animation, and then cancels the dialog.
 */
package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;
import android.content.Intent;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.vip.VipServicesActivity;

final class AskMainVipDialogListener implements android.content.DialogInterface.OnClickListener {
	final AskMainActivity activity;
	AskMainVipDialogListener(AskMainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){		
		  activity.config.setTargetActivity(AskDoctorActivity.class);
          Intent intent = new Intent(activity, VipServicesActivity.class);          
          activity.startActivity(intent);
          activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);	
		dialog.cancel();
	}
}
