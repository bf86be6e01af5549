/*
 * Handler for the search screen with two message codes. Message 3 carries a Cursor of saved search
 * words that fills or hides the history list. Message 5 carries the GetDiseasesByName JSON reply,
 * which closes the loading dialog and shows results or the no-result state.
 */
package com.garberia.enjoyhealth.diagnose;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.util.ItemAdapter;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.dialog.LoadingDialogHelper;

import java.util.List;

final class SearchResultHandler extends Handler {
	
	final MXSearchActivity activity;
	
	SearchResultHandler(MXSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 3: {
				Cursor cursor = (Cursor) msg.obj;
				// A null or empty cursor hides the history list and its clear button. An empty
				// cursor is closed here, while a non-empty one is passed to readHistory and not
				// closed in this method.
				if (cursor != null && cursor.getCount() != 0) {
					activity.clearHistoryButton.setVisibility(View.VISIBLE);
					activity.historyList.setVisibility(View.VISIBLE);
					activity.results = activity.readHistory(cursor);
					ItemAdapter adapter = (ItemAdapter) activity.historyList.getAdapter();
					adapter.setItems(activity.results);
					ViewUtils.setListViewHeightToContent(activity.historyList);
					adapter.notifyDataSetChanged();
				}
				else {
					if (cursor != null) {
						cursor.close();
					}
					// results is cleared so the positions used by long-press delete and suggestion
					// clicks stop pointing at old rows.
					activity.results.clear();
					activity.updateEmptyState();
					activity.historyList.setVisibility(View.GONE);
					activity.clearHistoryButton.setVisibility(View.GONE);
				}
			}
			break;
			case 5: {
				System.out.println("DONETWORK_CALLBACK");
				LoadingDialogHelper.dismissLoading();
				String json = (String) msg.obj;
				// There are three outcomes: empty JSON or a null parse result shows the no-result
				// state; an empty list shows it and still calls showResults; a non-empty list goes
				// straight to showResults.
				if(!DataCheckUtil.isEmpty(json)) {
					List list = activity.parseResult(json);
					if (list != null) {
						if(list.size() == 0) {
							activity.updateEmptyState(R.string.label_search_no_result,R.drawable.icon_nodiagnose);
						}
						activity.showResults(list);
					}
					else {
						activity.updateEmptyState(R.string.label_search_no_result,R.drawable.icon_nodiagnose);
					}
				}
				else {
					activity.updateEmptyState(R.string.label_search_no_result,R.drawable.icon_nodiagnose);
				}
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
}
