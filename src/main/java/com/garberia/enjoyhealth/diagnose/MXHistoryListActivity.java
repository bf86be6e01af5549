/*
 * Shows saved diagnosis history as a paged list split into adult and child tabs. onCreate gets the
 * dao, builds the static handler and the load-more footer, then loadDiseases queries a page of
 * history rows, recounts the table and sends message 3 through historyHandler. splitByType fills
 * adultList and childList from a disease list, and refreshList passes whichever tab adultState
 * selects to one reused adapter, along with the page count and current page. Deletion goes through
 * showDeleteDialog, whose confirm listeners call deleteHistory or clearHistory; both end by
 * sending message 3 again.
 */
package com.garberia.enjoyhealth.diagnose;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.adapter.DiseaseListAdapter;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.Config;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.diagnose.Disease;

import java.util.ArrayList;
import java.util.List;

public class MXHistoryListActivity extends MyActivity {
ListView listView;
View footerView;
Dialog dialog;
DiagnoseDao dao;
RadioButton adultRadioButton;
RadioButton childRadioButton;
DiseaseListAdapter historyAdapter;
public static Handler historyHandler;
/**
 * The first call, with a null adapter, creates the adapter and attaches it with the footer. Later
 * calls swap in the new list and notify. Either way, updateFooter's result is stored in the static
 * DiseaseListAdapter.enabled, so every DiseaseListAdapter shares it, and selected is set to true.
 * The caller must keep the returned adapter, because passing null again would build a new one.
 */
static DiseaseListAdapter refreshAdapter(Context ctx, DiseaseListAdapter adapter,
		ListView listview, List dataList, View footerView, int pageCount,
		int pageIndex) {

	if (adapter == null) {
		adapter = new DiseaseListAdapter(ctx, dataList);
		adapter.selected = true;
		ViewUtils.resetFooterAdapter(adapter, listview, footerView);
		DiseaseListAdapter.enabled = ViewUtils.updateFooter(listview,
				footerView, pageCount, pageIndex);

	} else {
		DiseaseListAdapter.enabled = ViewUtils.updateFooter(listview,
				footerView, pageCount, pageIndex);
		adapter.setDiseases(dataList);
		adapter.selected = true;
		adapter.notifyDataSetChanged();
	}
	return adapter;
}
/**
 * Per-tab views of loadedDiseases. splitByType replaces both lists with new ones rather than
 * clearing them.
 */
List<Disease> adultList = new ArrayList();
List<Disease> childList = new ArrayList();
/**
 * Null until the first loadDiseases call with replace true; an append before that would throw a
 * NullPointerException.
 */
List loadedDiseases = null;
/**
 * Static, so it is shared by all instances; it is only read right after loadDiseases sets it.
 */
private static int totalCount;
/**
 * Number of pages for the page size, recomputed by each loadDiseases call; refreshList passes it
 * to updateFooter.
 */
int pageCount;
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.mx_history_list);
	initAnimFromIntent();
	config = (Config) this.getApplicationContext();
	// historyHandler must exist before createLoadMoreFooter and loadDiseases, which both pass it
	// on. It is static, so each new instance replaces the previous handler.
	historyHandler = new HistoryListHandler(this);

	footerView = ViewUtils.createLoadMoreFooter(context, historyHandler,
			new HistoryReloadRunnable(this));
	onPostInit();
	// Loads page 1 with replace true, because loadedDiseases is still null at this point.
	loadDiseases(listPageIndex, listPageSize, true);
	this.getWindow().setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	ViewHelper.setTitleRes(this, R.string.mx_title_history_list);
	ViewHelper.showBackButton(this).setOnClickListener(
			new BodyAreaButtonListener(this));
	ViewHelper.showActionButton(this, R.string.mx_diagnose_start).setOnClickListener(new DiagnoseStartClickListener(this));
}

/**
 * True selects the adult tab; refreshList, updateEmptyView and deleteHistory all branch on it.
 */
boolean adultState = true;

/**
 * With replace true, loadedDiseases is replaced by the first query result. With false, the page is
 * appended, so loadedDiseases must already be non-null. The count and pageCount are recomputed on
 * every call, then message 3 is sent.
 */
void loadDiseases(int page, int size, boolean replace) {
	if (replace) {
		loadedDiseases = dao.listDiseases("MX_Diagnose_History_Disease",
				"UpdatedDate", page, size);
	} else {
		loadedDiseases.addAll(dao.listDiseases("MX_Diagnose_History_Disease",
				"UpdatedDate", page, size));
	}
	// countRows is called with null for both trailing arguments, and its result alone sets
	// pageCount, however many pages are loaded.
	totalCount = dao.countRows("MX_Diagnose_History_Disease", null, null);
	pageCount = ViewUtils.pageCount(totalCount, size);
	MessageSender.send(3, historyHandler, null);
}

/**
 * Type 0 builds a clear-all dialog and type 1 a single-entry dialog that carries id and index. Any
 * other type gets neither a message nor a confirm button, only cancel. The dialog is kept in the
 * dialog field so that both listeners can dismiss it.
 */
void showDeleteDialog(int type, int id, int index) {
	DialogBuilder builder = new DialogBuilder(context);
	if (type == 0) {
		builder.setMessage(context.getResources().getString(R.string.diagnose_history_dialog_delete_all_data_message));
		builder.setPositiveButton(context.getString(R.string.btn_ok),
				new ClearHistoryConfirmListener(this));
	} else if (type == 1) {
		builder.setMessage(context.getResources().getString(R.string.diagnose_history_dialog_delete_single_data_message));
		builder.setPositiveButton(context.getString(R.string.btn_ok),
				new HistoryDeleteListener(this, id, index));
	}
	builder.setNegativeButton(getString(R.string.btn_cancel),
			new HistoryCancelListener(this));
	dialog = builder.build();
	dialog.show();
}

/**
 * index points into the tab's list (adultList or childList), not into loadedDiseases, and the
 * matching object is removed from loadedDiseases by equality. The database row goes first, then
 * message 3 carries the shortened loadedDiseases.
 */
void deleteHistory(int id, int index) {
	// Called with false and the row id, unlike clearHistory's true and 0.
	dao.deleteById("MX_Diagnose_History_Disease", false, id);
	if (adultState) {
		// remove(Object) drops the first equal element, so the index is first resolved against the
		// tab's list. For example, index 2 on the adult tab removes adultList.get(2) from
		// loadedDiseases, while adultList itself still holds it until it is rebuilt.
		loadedDiseases.remove(adultList.get(index));
	} else {
		loadedDiseases.remove(childList.get(index));
	}
	MessageSender.send(3, historyHandler, loadedDiseases);
}

/**
 * Updates the empty marker, then passes the active tab's list to refreshAdapter with listPageIndex
 * as the current page. Both tabs share one adapter, so switching tabs replaces its data instead of
 * creating a second adapter.
 */
void refreshList() {
	if (adultState) {
		updateEmptyView();
		historyAdapter = refreshAdapter(context, historyAdapter, listView,
				adultList, footerView, pageCount, listPageIndex);
	} else {
		updateEmptyView();
		historyAdapter = refreshAdapter(context, historyAdapter, listView,
				childList, footerView, pageCount, listPageIndex);
	}
}

final void updateEmptyView() {
	// The empty views are looked up again on each call, and the text is reset before visibility is
	// chosen from the active tab's size.
	empty = (LinearLayout) findViewById(R.id.emptyIcon);
	emptyText = (TextView) findViewById(R.id.emptyText);
	emptyText.setText(R.string.mx_empty_history);
	if (adultState) {
		
		if (adultList.size() == 0 ) {
			empty.setVisibility(View.VISIBLE);
		} else {
			empty.setVisibility(View.GONE);
		}
	} else {
		if(childList.size() == 0){
			empty.setVisibility(View.VISIBLE);
		}else{
			empty.setVisibility(View.GONE);
		}
		
	}
	
}
/**
 * Each element must be a Disease, or the cast throws. The two flags are checked independently, so
 * a disease with both equal to 1 appears in both tabs, and one with neither appears in none.
 */
public final void splitByType(List list) {
	adultList = new ArrayList();
	childList = new ArrayList();

	for (Object object : list) {
		Disease disease = (Disease) object;
		if (disease.getIsAdult() == 1) {
			adultList.add(disease);
		}
		if (disease.getIsPeds() == 1) {
			childList.add(disease);
		}
	}
}

/**
 * dao is obtained here, and onCreate calls this before loadDiseases, which needs it.
 * listPageIndex acts as the page number and starts at 1.
 */
@Override
protected final void initAnimFromIntent() {
	super.initAnimFromIntent();
	dao = DiagnoseDao.getInstance(this);
	listPageIndex = 1;
}

@Override
protected final void onPostInit() {
	super.onPostInit();
	listView = (ListView) findViewById(R.id.header_listView)
			.findViewById(R.id.listView);

	adultRadioButton = (RadioButton) findViewById(R.id.adultRadioButton);
	childRadioButton = (RadioButton) findViewById(R.id.childRadioButton);

	adultRadioButton.setOnClickListener(new AdultTabClickListener(this));
	childRadioButton.setOnClickListener(new ChildTabClickListener(this));

	listView.setOnItemClickListener(new DiseaseItemClickListener(this));
	listView.setOnItemLongClickListener(new DiseaseItemLongClickListener(this));

}

private TextView emptyText;

private LinearLayout empty;

/**
 * Deletes with true and id 0, then reloads with replace true so loadedDiseases is rebuilt rather
 * than appended to.
 */
public final void clearHistory(){
	dao.deleteById("MX_Diagnose_History_Disease", true, 0);
	loadDiseases(listPageIndex, listPageSize, true);
}
@Override
public void finish() {
	super.finish();
	overridePendingTransition(R.anim.push_down_out, R.anim.hold);
}

}
