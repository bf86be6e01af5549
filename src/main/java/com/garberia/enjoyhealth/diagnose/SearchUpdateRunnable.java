/*
 * Runnable that starts a disease search for the current keyword, either its next page or page 1,
 * and resets the load-more footer text.
 */
package com.garberia.enjoyhealth.diagnose;

import android.widget.TextView;

import com.garberia.enjoyhealth.R;

final class SearchUpdateRunnable implements Runnable {
	
	final MXSearchActivity activity;
	
	SearchUpdateRunnable(MXSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// pendingKeyword holds the keyword of the last reply. If it equals the current keyword,
		// pageIndex moves on (for example, 1 to 2) to load more; otherwise paging restarts at 1.
		activity.keyword = activity.getKeyword();
		// 判断更新查询数据
		if(activity.pendingKeyword.equals(activity.keyword)) {
			activity.pageIndex ++;
			activity.search(activity.keyword, activity.pageSize, activity.pageIndex);
			((TextView)activity.footerView.findViewById(R.id.loadMoreButton)).setText(R.string.load_hint);
		}
		else {
			activity.pageIndex = 1;
			activity.search(activity.keyword, activity.pageSize, activity.pageIndex);
			((TextView)activity.footerView.findViewById(R.id.loadMoreButton)).setText(R.string.load_hint);
		}
	}
	
}
