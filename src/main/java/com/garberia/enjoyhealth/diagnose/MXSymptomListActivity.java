/*
 * Shows the symptoms for the body areas named in the intent as an expandable list in which only
 * one group stays open at a time. onCreate reads ba_ids and tag from the extras and clears
 * Config's selection unless MXBodyAreaActivity.keepSymptomSelection is 1. It then creates the
 * static handler and starts SymptomLoader on TaskExecutor behind a loading dialog. loadSymptoms
 * runs on every resume; it builds the adapter from symptomMap and marks every complaint already in
 * Config's status map as checked.
 */
package com.garberia.enjoyhealth.diagnose;

import android.app.Activity;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.adapter.SymptomListAdapter;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.Config;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.dialog.LoadingDialogHelper;
import com.garberia.util.entity.diagnose.ChiefComplaint;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MXSymptomListActivity extends ExpandableListActivity {

	private ExpandableListView listView;
	/**
	 * Position of the group expanded last; onGroupExpand collapses it when a different group
	 * opens.
	 */
	private int currentGroup=0;

	private SymptomListAdapter adapter;
	Map symptomMap;
	Config config;
	private Bundle extras;
	private Activity activity=this;
	Context context=this;
	String baIds;
	
	/**
	 * Static, so each new instance replaces the previous handler.
	 */
	public static Handler handler;
	DiagnoseDao diagnoseDao;
	/**
	 * Static copy of the intent's tag, which keeps its last value after this screen closes.
	 */
	public static int tag =0;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.symptom_list);
		
		
		diagnoseDao = DiagnoseDao.getInstance(this);
		
		extras = getIntent().getExtras();
		// The intent must carry extras; a missing tag reads as 0.
		baIds = extras.getString("ba_ids");
		tag = extras.getInt("tag");
		config = (Config) MXSymptomListActivity.this.getApplicationContext();
		// Any stored selection is discarded unless MXBodyAreaActivity.keepSymptomSelection is 1.
		if(MXBodyAreaActivity.keepSymptomSelection!=1){
			config.setStatusMap(null);
		}

		listView = this.getExpandableListView();

		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		ViewHelper.setTitleRes(this, R.string.mx_title_symptoms);

		ViewHelper.showBackButton(this).setOnClickListener(
				new OpenBodyAreaClickListener(this));

		ViewHelper.showActionButton(this, R.string.btn_ok)
				.setOnClickListener(new OpenMySymptomsClickListener(this));
		handler = new SymptomListHandler(this);
		
		LoadingDialogHelper.showLoading(this, R.string.mx_loading);
		TaskExecutor.execute(new SymptomLoader(this));
	}

	@SuppressWarnings("rawtypes")
	public final void loadSymptoms() {
		adapter = new SymptomListAdapter(activity);
		// While symptomMap is null, a fresh adapter is built but never attached, so the list stays
		// as it was.
		if (symptomMap != null) {
			adapter.setSymptoms(symptomMap);
			// displayMode is static on the adapter class, so this value also holds for other
			// SymptomListAdapter instances.
			SymptomListAdapter.displayMode=2;
			listView.setGroupIndicator(null);
			listView.setAdapter(adapter);
			listView.expandGroup(0);
			
			// The checked-state map comes from a static getter and only gets entries added here.
			// Each ChiefComplaint in every Config list is keyed by complaintKey and set to true,
			// and earlier keys stay in place.
			Map map=SymptomListAdapter.getCheckedStates();
			Map config1 = config.getStatusMap();
			if(config1 !=null){
				for (Iterator iter = config1.entrySet().iterator(); iter
						.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();
					List list = (List) entry.getValue();
					for (Object object : list) {
						ChiefComplaint cc = (ChiefComplaint) object;
						map.put(SymptomListAdapter.complaintKey(cc),
								true);
					}
				}
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_down_out, R.anim.hold);
	}

	@Override
	protected void onResume() {

		loadSymptoms();

		super.onResume();
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		return super.onChildClick(parent, v, groupPosition, childPosition, id);
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// On the first expansion currentGroup is 0, matching the group loadSymptoms opens.
		// Collapsing the previous group before recording the new one keeps a single group open.
		if (groupPosition != currentGroup) {
		    ExpandableListView expandableListView = getExpandableListView();
		    expandableListView.collapseGroup(currentGroup);
		}
		
		super.onGroupExpand(groupPosition);
		currentGroup = groupPosition;
		SymptomListAdapter.expandAll=false;
	}

}
