/*
 * Lists every uric acid record of the current family and offers deletion on a long press. onCreate
 * fetches the application Config before initAnimFromIntent, which reads the family from it. The
 * adapter is created there, before onPostInit attaches it to the list.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.adapter.UricAcidAdapter;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.util.Config;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;

import java.util.List;

public class UAListActivity extends MyActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	
	UricAcidAdapter adapter;
	private ListView listView;
	List records;
	Config appConfig;
	Dialog dialog;
	@Override
	protected final void bindViews() {
		listView = (ListView) findViewById(R.id.uarecord_list);
		listView.setOnItemLongClickListener(this);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	protected final void initAnimFromIntent() {
		records = new UricAcidStore(context).listByFamilyId(appConfig.getFamily().getFamilyId());
		adapter = new UricAcidAdapter(this, records);
	}
	
	@Override
	protected final void onPostInit() {
		listView.setDivider(null);
		listView.setAdapter(adapter);
	}

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition has to be called right after finish for the slide animation to
		// apply to this exit.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	private Handler refreshHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uarecord_list_main);
		appConfig = (Config)getApplicationContext();
		
		initAnimFromIntent();
		bindViews();
		onPostInit();
		refreshHandler = new UAListRefreshHandler(this);
		appConfig.setFinishHandler(refreshHandler);
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// Builds a confirm dialog: the positive listener receives the pressed position, the
		// negative one only this activity. The built dialog is kept in the dialog field. Returning
		// false reports the long click as not consumed.
		DialogBuilder builder = new DialogBuilder(context);
    	builder.setMessage(context.getResources().getString(R.string.delete_check));
    	builder.setPositiveButton(context.getString(R.string.positive), new UAListDeleteListener(this, position));
    	builder.setNegativeButton(getString(R.string.negative), new UAListCancelListener(this));
    	dialog = builder.build();
    	dialog.show();
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
