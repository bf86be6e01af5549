package com.garberia.enjoyhealth.diagnose;

import android.view.View;
import android.widget.AdapterView;

final class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
	
	// 点击联想记录
	
	final MXSearchActivity activity;
	
	SearchSuggestionClickListener(MXSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Fills the field, puts the cursor at the end, then searches; position must index results.
		String content_word = activity.results.get(position).getItemWord();
		activity.searchInput.setText(content_word); 
		activity.searchInput.setSelection(content_word.length());
		activity.searchStart();
	}

}
