/*
 * Opens MXDiseaseActivity for the tapped disease favorite, passing its _id as the "_id" extra,
 * with a fade transition.
 */
package com.garberia.enjoyhealth.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.MXDiseaseActivity;
import com.garberia.util.entity.diagnose.CommonListItem;

/**
 * 疾病内容项点击事件
 */
final class FavoriteDiseaseItemClickListener implements AdapterView.OnItemClickListener {
	final SettingFavoriteActivity activity;

	FavoriteDiseaseItemClickListener(SettingFavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// A position at or beyond the size of favorites does nothing, which keeps get within
		// range.
		if (activity.favorites.size() > position) {
			Intent intent = new Intent(activity.activity, MXDiseaseActivity.class);
			// Entries must be CommonListItem; any other type makes this cast throw.
			intent.putExtra("_id",((CommonListItem) activity.favorites.get(position)).get_id());
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);
		}
	}

}
