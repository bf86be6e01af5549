/*
 * Item click listener on the history list that starts MXDiseaseActivity with an _id extra and a
 * right-to-left slide animation.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;

final class DiseaseItemClickListener implements AdapterView.OnItemClickListener {
	
	// 疾病条目点击访问详细
	final MXHistoryListActivity activity;
	
	DiseaseItemClickListener(MXHistoryListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the disease detail for the tapped row, using the _id from whichever list adultState
		// selects.
		Intent intent = new Intent(activity.activity, MXDiseaseActivity.class);
		// 成人
		if(activity.adultState) {
			// The size check drops taps past the end of the adult list. For example, position 3
			// with a 3-item list does nothing instead of throwing.
			if(activity.adultList.size() > position) {
				intent.putExtra("_id", activity.adultList.get(position).get_id());
				activity.startActivity(intent);
				// overridePendingTransition has to follow startActivity so the animation applies
				// to that transition.
				activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			}
		}
		// 儿童
		else {
			// The same bound check is applied to the child list when the child tab is active.
			if(activity.childList.size() > position) {
				intent.putExtra("_id", activity.childList.get(position).get_id());
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
			}
		}
	}
}
