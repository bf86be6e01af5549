/*
 * Group-click listener for the disease detail sections. It logs the length of the child text for
 * the tapped group and returns false, so the list still expands or collapses that group as usual.
 */
package com.garberia.enjoyhealth.diagnose;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.garberia.enjoyhealth.diagnose.adapter.DiagnoseExpandAdapter;

final class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final MXDiseaseActivity activity;

    ExpandableGroupClickListener(MXDiseaseActivity activity) {
        this.activity = activity;
    }

    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition,
            long id) {
        Log.v("test", "_textLength:" + ((String) DiagnoseExpandAdapter.childTexts.get(groupPosition))
                .length());
        return false;
    }
}
