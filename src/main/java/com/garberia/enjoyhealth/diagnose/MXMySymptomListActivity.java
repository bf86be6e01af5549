/*
 * Lists the symptoms the user has chosen, grouped in an expandable list, with a count shown on a
 * button. The selection lives in the application Config's status map. onResume reads it, builds a
 * ChiefComplaintAdapter, expands the groups, sums every group's list size for the count, and
 * switches between the list and the empty views. The screen's handler is registered as Config's
 * data handler on resume, and onDestroy removes it only if no other screen has replaced it.
 */
package com.garberia.enjoyhealth.diagnose;

import android.app.Activity;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.adapter.ChiefComplaintAdapter;
import com.garberia.util.Config;
import com.garberia.util.ViewHelper;
import com.garberia.util.dialog.DialogBuilder;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MXMySymptomListActivity extends ExpandableListActivity {
	Button countButton;
	ChiefComplaintAdapter ada;
	private ExpandableListView listView;
	private Handler handler;
	Config config;
	Dialog dlg;
	@SuppressWarnings("rawtypes")
	private Map symptomMap;
	Context context;
	Activity activity = this;

	/**
	 * Builds a two-button confirmation: confirm goes to ResetSymptomsDialogListener and cancel to
	 * DismissDialogListener. The dialog is kept in dlg so that either listener can close it.
	 */
	void showResetDialog(){
		
		DialogBuilder builder = new DialogBuilder(context);
		builder.setMessage(context.getResources().getString(
				R.string.mx_present_symptom));
		builder.setPositiveButton(context.getString(R.string.btn_ok),
				new ResetSymptomsDialogListener(this));
		builder.setNegativeButton(getString(R.string.btn_cancel),
				new DismissDialogListener(this));
		dlg = builder.build();
		dlg.show();
	}


	@SuppressWarnings("rawtypes")
	public final void updateEmptyState(Map map) {
		// A null map and an empty map both show the empty image and text in place of the list.
		if (map ==null || map.size() == 0){
			listView.setVisibility(View.GONE);
			emptyImg.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyImg.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
		}
	}

	


	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_down_out, R.anim.hold);
	}

	@Override
	protected void onDestroy() {
		// Clears Config's handler only if it is still this screen's, so a screen that registered
		// later keeps its registration.
		if (config.getDataHandler() == handler) {
			config.setDataHandler(null);
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("MXMySymptomListActivity");
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.mx_my_symptom_list);

	
		config = (Config) MXMySymptomListActivity.this.getApplicationContext();
		context = MXMySymptomListActivity.this;
		listView = this.getExpandableListView();

		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.diagnise_ll_idd);
		linearLayout.setVisibility(View.VISIBLE);
		
		Button confirmBTn = (Button) findViewById(R.id.confirm_btn);
		countButton = (Button) findViewById(R.id.symptom_count_btn);
		confirmBTn.setOnClickListener(new ShowDiseaseListListener(this));
		countButton.setOnClickListener(new SubmitSymptomsListener(this));
		
		//空界面
		emptyImg = (ImageView) findViewById(R.id.nochoose_show);
		emptyText = (TextView) findViewById(R.id.no_add_any);
		
		ViewHelper.setTitleRes(this, R.string.mx_title_my_symptoms);
		ViewHelper.showBackButton(this).setOnClickListener(
				new OpenSymptomListListener(this));

		ViewHelper.showFirstImageButton(this,R.drawable.mx_body_area_but).setOnClickListener(new OpenBodyAreaListener(this));

		// Created here but only registered on Config in onResume.
		handler = new SymptomResultHandler(this);
		

		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	private ImageView emptyImg;
	private TextView emptyText;
	@SuppressWarnings("unchecked")
	@Override
	protected void onResume() {
		// The handler is registered on the application Config on every resume, so data sent through
		// config reaches the screen in front.
		config.setDataHandler(handler);
		int count = 0;
		// The map is read again on each resume, so returning to this screen shows the current
		// selection.
		symptomMap = config.getStatusMap();
		if (symptomMap != null) {

	
			// A new adapter is built on every resume instead of refreshing the old one.
			ada = new ChiefComplaintAdapter(this, countButton);
			
			ada.setComplaints(symptomMap);
			listView.setGroupIndicator(null);
			listView.setAdapter(ada);
			// Expands positions 0 to size-1, one per map entry.
			for (int i =0;i<symptomMap.size();i++) {
				listView.expandGroup(i);
			}
		} else {
			Log.d("test", "symptomCheckObjs==null");
		}
		if (symptomMap != null) {
			// Each map value is treated as a List. For example, groups holding 2 and 3 symptoms
			// give a count of 5, and a null map leaves the count at 0.
			for(List item : (Collection<List>) symptomMap.values()){
				count += item.size();
			}
		}
		countButton.setText(""+getResources().getString(R.string.mx_my_symptoms)+"("+count+")");
		updateEmptyState(symptomMap);

		super.onResume();
	}

}
