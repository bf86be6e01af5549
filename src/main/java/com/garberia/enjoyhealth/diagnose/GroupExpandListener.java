/*
 * Keeps at most one section open in the disease detail list: expanding a group collapses every
 * other group, e.g. opening group 2 of 4 collapses groups 0, 1 and 3.
 */
package com.garberia.enjoyhealth.diagnose;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final MXDiseaseActivity activity;

    GroupExpandListener(MXDiseaseActivity activity) {
        this.activity = activity;
    }

    public final void onGroupExpand(int groupPosition) {
        int groupCount = activity.sectionList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (groupPosition != i) {
                activity.sectionList.collapseGroup(i);
            }
        }
    }
}
