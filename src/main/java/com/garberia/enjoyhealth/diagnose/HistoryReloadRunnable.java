package com.garberia.enjoyhealth.diagnose;

import android.widget.TextView;

import com.garberia.enjoyhealth.R;

/**
 * Load-more action. listPageIndex is incremented first, so page 1 becomes 2. Replace false
 * makes loadDiseases append to loadedDiseases.
 */
final class HistoryReloadRunnable implements Runnable {
	final MXHistoryListActivity activity;

	HistoryReloadRunnable(MXHistoryListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity.listPageIndex += 1;
		activity.loadDiseases(activity.listPageIndex,
				MXHistoryListActivity.listPageSize, false);
		((TextView) activity.footerView
				.findViewById(R.id.loadMoreButton))
				.setText(R.string.loading_next_page);
	}
};
