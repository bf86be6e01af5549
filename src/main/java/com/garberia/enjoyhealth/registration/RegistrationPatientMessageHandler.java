/*
 * Main-thread handler for the patient selection screen that applies worker results to the
 * activity's list state. Code 0 carries a List<Patient> to display, and 4004 confirms a card
 * delete. Every other code is looked up as an error message.
 */
package com.garberia.enjoyhealth.registration;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.LoginChecker;
import com.garberia.util.entity.registration.Patient;
import com.garberia.util.json.ErrorMessages;

import java.util.List;

final class RegistrationPatientMessageHandler extends Handler {
    final RegistrationSelectPatientActivity activity;

    RegistrationPatientMessageHandler(RegistrationSelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
	switch (msg.what) {
	case 0: {//拉取信息
	    activity.patientList = (List<Patient>) msg.obj;
	    // An empty list shows the no-patient view instead of refreshing the list.
	    if (activity.patientList.size() != 0) {
	        activity.refreshPatientList();
	    } else {
	        activity.setNoDataOrGifView(1, activity.getString(R.string.reg_patient_nopatient));
	    }
	    break;
	}
	case 4004: {//删除信息
	    // Code 4004 means the delete succeeded. It removes card deleteCardPos from patient
	    // deletePatientPos and drops a patient left with no cards.
	    LoginChecker.showMessage(R.string.reg_delete_card_success);
	    activity.patientList.get(activity.deletePatientPos).getCardList().remove(activity.deleteCardPos);
	    // For example, deleting the only card of patient 2 also removes patient 2, shifting later
	    // patients down one index.
	    if (activity.patientList.get(activity.deletePatientPos).getCardList().size() == 0) {
	        activity.patientList.remove(activity.deletePatientPos);
	    }
	    activity.patientAdapter.notifyDataSetChanged();
	    break;
	}
	default:
	    // When not loading, the list is hidden and the error fills the no-data view. While
	    // loading, the error is shown as a message and loading is cleared, so the next error takes
	    // the first path.
	    if (!activity.loading) {
		activity.patientListView.setVisibility(View.GONE);
	        String msgstr = ErrorMessages.getErrorMessage(activity.context, msg.what);
	        activity.setNoDataOrGifView(1, msgstr);
	    } else {
	        LoginChecker.showMessage(ErrorMessages.getErrorMessage(activity.context, msg.what));
	        activity.loading = false;
	    }
	    break;
	}
    }
}
