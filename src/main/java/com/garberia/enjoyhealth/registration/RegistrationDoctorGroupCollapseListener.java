/*
 * Shrinks the doctor ExpandableListView's layout height when a group collapses, so the list gives
 * back the space its children used. Each child row is counted as fifty dip converted to pixels.
 */
package com.garberia.enjoyhealth.registration;

import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

final class RegistrationDoctorGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final RegistrationSelectDoctorActivity activity;
    private ExpandableListView listView;

    public RegistrationDoctorGroupCollapseListener(RegistrationSelectDoctorActivity activity, ExpandableListView listView) {
	this.activity = activity;
	this.listView = listView;
    }

    @Override
    public final void onGroupCollapse(int groupPos) {
	int childHight = RegistrationSelectDoctorActivity.fiftyDipToPx(this.activity.context);
	ExpandableListAdapter adapter = this.listView.getExpandableListAdapter();
	if (adapter != null) {
	    // For example, 3 children at 150 px each (fifty dip at density 3) take 450 px off the
	    // height. With no adapter, the height is left alone.
	    int height = adapter.getChildrenCount(groupPos) * childHight;
	    ViewGroup.LayoutParams params = this.listView.getLayoutParams();
	    params.height = params.height - height;
	}
	// A message is posted to the config's scroll handler 2 ms later, whether or not the height
	// changed.
	this.activity.config.getScrollHandler().sendMessageDelayed(activity.config.getScrollHandler().obtainMessage(), 2);
    }
}
