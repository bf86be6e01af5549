/*
 * Opens AskInfoActivity for the tapped question in the favorites list, passing the list entry as
 * the "dto" extra and 2 as "num", with a fade transition.
 */
package com.garberia.enjoyhealth.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskInfoActivity;

import java.io.Serializable;

/**
 * 问答内容项点击事件
 */
final class FavoriteAskItemClickListener implements AdapterView.OnItemClickListener {
	final SettingFavoriteActivity activity;

	FavoriteAskItemClickListener(SettingFavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// A position at or beyond history's size is ignored, so history.get is never called out of
		// range.
		if (activity.history.size() > position) {
			Intent intent = new Intent(activity.context, AskInfoActivity.class);
			// Each history entry must be Serializable, or this cast throws ClassCastException.
			intent.putExtra("dto", (Serializable)activity.history.get(position));
			intent.putExtra("num", 2);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);
		}
	}

}
