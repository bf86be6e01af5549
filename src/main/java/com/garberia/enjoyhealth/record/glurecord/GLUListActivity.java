/*
 * Shows the current family's glucose records in a list and offers deletion through a dialog on
 * long press. onCreate takes the application-wide Config, loads the records through GlucoseStore
 * into a GlucoseAdapter, binds the ListView and attaches the adapter. It then registers a refresh
 * handler as the config's finish handler. A long press builds a confirm dialog whose delete
 * listener receives the pressed position; plain item clicks do nothing.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.adapter.GlucoseAdapter;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.util.Config;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;

import java.util.List;

/**
 * 血糖记录列表Activity
 */
public class GLUListActivity extends MyActivity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private ListView listView;
	/** 数据库血糖数据列表 */
	List glucoseList;
	Config appConfig;
	/**
	 * Holds the last dialog built in onItemLongClick.
	 */
	Dialog deleteDialog;
	/** 数据适配器 */
	GlucoseAdapter adapter;

	/** 本页面的Handler */
	private Handler refreshHandler;

	@Override
	protected final void bindViews() {
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemLongClickListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected final void initAnimFromIntent() {
		// 获取数据
		glucoseList = new GlucoseStore(context).listByFamilyId(appConfig.getFamily()
				.getFamilyId());
		// The same list passed to the adapter. appConfig must already be set, which is why
		// onCreate assigns it before calling this method.
		adapter = new GlucoseAdapter(this, this.glucoseList);// 新建适配器
	}

	@Override
	protected final void onPostInit() {
		// Needs listView from bindViews and adapter from initAnimFromIntent, hence the
		// call order in onCreate.
		listView.setDivider(null);// 不显示分割线
		listView.setAdapter(adapter);// 设置适配器
	}

	@Override
	public void finish() {
		super.finish();
		// Plays the slide-right transition when the page closes.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		// Assigned before initAnimFromIntent, which reads the family id from it.
		appConfig = (Config) this.getApplicationContext();
		initAnimFromIntent();
		bindViews();
		onPostInit();
		refreshHandler = new GLUListRefreshHandler(this);
		// GLURecordMainActivity.finish resets this finish handler to null.
		appConfig.setFinishHandler(refreshHandler);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view,
			final int position, long id) {
		// The delete listener gets the pressed position; the cancel listener gets only this
		// activity.
		DialogBuilder db = new DialogBuilder(context);
		db.setMessage(context.getResources().getString(R.string.dialogmsg));
		db.setPositiveButton(context.getString(R.string.dialog_delete_right),
				new GLUListDeleteListener(this, position));
		db.setNegativeButton(getString(R.string.dialog_cancel_right),
				new GLUListCancelListener(this));
		deleteDialog = db.build();
		deleteDialog.show();
		// Returning false leaves the long press unconsumed by this listener.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
