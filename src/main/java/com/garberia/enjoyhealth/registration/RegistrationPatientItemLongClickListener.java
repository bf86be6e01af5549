/*
 * Opens the delete-card dialog on a long press in the patient list, but only for card rows.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

final class RegistrationPatientItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final RegistrationSelectPatientActivity activity;

    RegistrationPatientItemLongClickListener(RegistrationSelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
	// id is tested as a packed position. A child type goes on to the dialog; anything else returns
	// false, leaving the long press unhandled.
	if (ExpandableListView.getPackedPositionType(id) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
	    ExpandableListView listView = (ExpandableListView) parent;
	    // The flat pos is converted to a packed position to get group and child indexes. These
	    // match patientList and the patient's card list.
	    long packedPos = listView.getExpandableListPosition(pos);
	    int groupPos = ExpandableListView.getPackedPositionGroup(packedPos);// 组的索引
	    int childPos = ExpandableListView.getPackedPositionChild(packedPos);// 子项的索引
	    RegistrationSelectPatientActivity.showDeleteCardDialog(activity, groupPos, childPos);
	    return true;
	} else {
	    return false;
	}
    }
}
