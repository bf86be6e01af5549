/*
 * History list tap handler. It copies the tapped entry's word into the search box and starts a
 * search for it. Unlike the search button, it does not update the history table.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;
import android.widget.AdapterView;

import com.garberia.util.entity.diagnose.CommonListItem;

final class AskSearchItemClickListener implements AdapterView.OnItemClickListener {

	final AskSearchActivity activity;

	AskSearchItemClickListener(AskSearchActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view,
			int position, long rowId) {
		// position indexes historyList directly, so the list view must show that list in the same
		// order.
		String searchText = ((CommonListItem) activity.historyList.get(
				position)).getItemWord();
		((CommonListItem) activity.historyList.get(position))
				.get_id();
		activity.searchEditText.setText(searchText);
		// Puts the cursor after the last character before startSearch runs.
		activity.searchEditText.setSelection(searchText.length());
		AskSearchActivity.startSearch(activity);
	}
}
