/*
 * Consumes every tap on a patient header by returning true. Taps therefore never expand or
 * collapse a group, and the rows stay as the activity set them.
 */
package com.garberia.enjoyhealth.registration;

import android.view.View;
import android.widget.ExpandableListView;

final class RegistrationPatientGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final RegistrationSelectPatientActivity activity;

    RegistrationPatientGroupClickListener(RegistrationSelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;// 禁止展开Group
    }
}
