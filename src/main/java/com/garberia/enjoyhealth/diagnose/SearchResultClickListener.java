/*
 * Item click listener on the search results that opens MXDiseaseActivity with the item's _id,
 * isAdult and isPeds extras, but only when the network check passes.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {

	// item点击事件
	final MXSearchActivity activity;
	
	SearchResultClickListener(MXSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions past the end of items are ignored. For example, position 10 with 10 items does
		// nothing.
		if (activity.items.size() > position) {
			Intent intent = new Intent(activity.activity, MXDiseaseActivity.class);
			intent.putExtra("_id", activity.items.get(position).get_id());
			intent.putExtra("isAdult", activity.items.get(position).getIsAdult());
			intent.putExtra("isPeds", activity.items.get(position).getIsPeds());
			// Without a network the intent is built but not started, and nothing else happens
			// here.
			if (NetworkUtil.checkNetwork(activity.activity)) {
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left);
			}
		}
	}
}
