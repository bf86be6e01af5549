/*
 * On pull-to-refresh, sets the activity's isRefreshing flag and starts a FamilyPromptTask with an
 * empty argument array.
 */
package com.garberia.enjoyhealth.user.family;

import com.garberia.enjoyhealth.user.util.OnRefreshListener;

/**
 * {@link OnRefreshListener} that starts a {@link FamilyPromptTask}
 */

final class RefreshCallback implements OnRefreshListener {

	final FamilyMainActivity activity;

	RefreshCallback(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {

		this.activity.isRefreshing = true;
		new FamilyPromptTask(this.activity).execute(new Void[0]);

	}

}
