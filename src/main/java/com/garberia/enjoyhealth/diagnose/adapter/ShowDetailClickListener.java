/*
 * Opens the detail screen for one complaint. collectDetails must run first, because it fills the
 * adapter's title and its parallel section-title and content lists, which are then copied into
 * intent extras for MXSymptomPresentActivity.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.MXSymptomPresentActivity;
import com.garberia.util.entity.diagnose.ChiefComplaint;

import java.io.Serializable;

final class ShowDetailClickListener implements
		View.OnClickListener {
	final SymptomListAdapter adapter;
	private final ChiefComplaint complaint;

	ShowDetailClickListener(SymptomListAdapter adapter, ChiefComplaint complaint) {
		this.adapter = adapter;
		this.complaint = complaint;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		adapter.collectDetails(this.complaint);
		Intent intent = new Intent();
		// The casts pick the Serializable overload of putExtra; the lists are ArrayLists.
		intent.putExtra("listContent",
				(Serializable) adapter.listContents);
		intent.putExtra("title", adapter.title);
		intent.putExtra("listTitle",
				(Serializable) adapter.listTitles);
		intent.setClass(adapter.context,
				MXSymptomPresentActivity.class);
		adapter.context.startActivity(intent);

		((Activity) adapter.context)
				.overridePendingTransition(R.anim.zoomin,
						R.anim.zoomout);

	}
}
