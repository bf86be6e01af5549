/*
 * Handles a tap on a card row in the patient list. groupPosition indexes activity.patientList and
 * childPosition indexes that patient's card list. In select mode the card goes back to the order
 * screen; otherwise the card opens in RegistrationPatientInfoActivity for editing. It always
 * returns true, so the list's own child-click handling never runs.
 */
package com.garberia.enjoyhealth.registration;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.registration.Card;
import com.garberia.util.entity.registration.Patient;
import com.umeng.analytics.MobclickAgent;

final class RegistrationPatientChildClickListener implements ExpandableListView.OnChildClickListener {
    final RegistrationSelectPatientActivity activity;

    RegistrationPatientChildClickListener(RegistrationSelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
	// In select mode the tapped card is stored in config with message count 1, the waiting order
	// screen comes back to the front, and this screen closes.
	if (activity.selectMode) {// 选择成功模式
	    final Card card = activity.patientList.get(groupPosition).getCardList().get(childPosition);
	    // The card is stamped with its owning patient's id as familyId, because
	    // RegistrationSubmitOrderRunnable copies card.getFamilyId into the order.
	    card.setFamilyId(activity.patientList.get(groupPosition).getId());
	    Log.d("test", "返回选择结果就诊人::" + activity.patientList.get(groupPosition).toString());
	    Log.d("test", "返回选择结果诊疗卡::" + card.getCardId());
	    MobclickAgent.onEvent(activity.context, "Registration_patient_confirm");
	    Intent intent = new Intent(activity.context, RegistrationSureOrderActivity.class);
	    // With CLEAR_TOP plus SINGLE_TOP, activities above an existing order screen are closed and
	    // the intent is delivered to that instance instead of creating a new one.
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    activity.config.setResultCode(1);
	    activity.config.setCard(card);
	    activity.startActivity(intent);
	    activity.finish();
	} else {// 启动编辑模式
	    Intent intent = new Intent(activity.context, RegistrationPatientInfoActivity.class);
	    Card card = activity.patientList.get(groupPosition).getCardList().get(childPosition);
	    // Edit mode passes isAdd as false, the card and the patient id as extras. It also records
	    // patientPos and cardPos on the activity.
	    intent.putExtra("isAdd", false);
	    intent.putExtra("card", card);
	    intent.putExtra("patientID", activity.patientList.get(groupPosition).getId());
	    activity.patientPos = groupPosition;
	    activity.cardPos = childPosition;
	    activity.startActivity(intent);
	    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	return true;
    }
}
