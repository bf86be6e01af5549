/*
 * Long-pressing a row opens the dialog that buildSecondDialog makes for that position. Returning
 * true consumes the press, so no ordinary item click follows.
 */
package com.garberia.enjoyhealth.setting;

import android.view.View;
import android.widget.AdapterView;

final class QuestionLongClickListener implements AdapterView.OnItemLongClickListener {
	final SettingFavoriteActivity activity;
	QuestionLongClickListener(SettingFavoriteActivity favoriteActivity) {
		this.activity = favoriteActivity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		activity.buildSecondDialog(position).show();
		return true;
	}
}
