/*
 * Confirm button of the delete-card dialog, built for one patient index and one card index. It
 * always closes the dialog. If the network is connected, it looks up the family and card ids and
 * starts the delete through RegistrationSelectPatientActivity.deleteCard. Otherwise it shows a
 * connection-failed toast and nothing is deleted.
 */
package com.garberia.enjoyhealth.registration;

import android.content.DialogInterface;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.entity.registration.Card;
import com.garberia.util.entity.registration.Patient;

final class RegistrationPatientDeleteConfirmListener implements DialogInterface.OnClickListener {
    final RegistrationSelectPatientActivity activity;
    private final int patientIndex;
    private final int cardIndex;

    RegistrationPatientDeleteConfirmListener(RegistrationSelectPatientActivity activity, int groupIndex, int childIndex) {
        this.activity = activity;
	this.patientIndex = groupIndex;
	this.cardIndex = childIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	activity.dialog.dismiss();
	if (NetworkUtil.isNetworkConnected(activity)) {
	    int familyId = activity.patientList.get(this.patientIndex).getId();
	    int cardId = activity.patientList.get(this.patientIndex).getCardList().get(this.cardIndex).getCardId();
	    // The success handler removes card deleteCardPos of patient deletePatientPos.
	    activity.deletePatientPos = this.patientIndex;
	    activity.deleteCardPos = this.cardIndex;
	    // The positions are set before the request starts because the worker's success reply is
	    // handled against them.
	    RegistrationSelectPatientActivity.deleteCard(activity, familyId, cardId);
	} else {
	    Toast.makeText(activity, R.string.connection_failed, Toast.LENGTH_SHORT).show();
	}
    }
}
