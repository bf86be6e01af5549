/*
 * Toggles the static editMode flag and switches the button label between the refresh and edit
 * texts, then notifies the adapter so the visible rows are rebuilt. The flag is shared by all
 * instances and reset in onCreate.
 */
package com.garberia.enjoyhealth.user.family;

import android.view.View;
import android.widget.Button;

import com.garberia.enjoyhealth.R;

final class EditModeClickListener implements View.OnClickListener {
	private final Button button;
	final FamilyMainActivity activity;
	
	EditModeClickListener(FamilyMainActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		if (!FamilyMainActivity.editMode) {
			this.button.setText(R.string.title_refresh);
			FamilyMainActivity.editMode = true;
		} else {
			this.button.setText(R.string.banner_text_edit);
			FamilyMainActivity.editMode = false;
		}

		this.activity.adapter.notifyDataSetChanged();
	}
}
