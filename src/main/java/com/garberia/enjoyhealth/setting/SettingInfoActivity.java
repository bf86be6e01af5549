/*
 * Shows an about screen whose title text view displays the app version name, with a back button
 * wired to SettingInfoCloseListener. The soft keyboard is kept hidden.
 */
package com.garberia.enjoyhealth.setting;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

/**
 * 使用说明
 * 
 */
public class SettingInfoActivity extends MyActivity implements
		View.OnClickListener {

	private TextView titleView;

	@Override
	protected final void bindViews() {
		super.bindViews();
		this.titleView = (TextView) findViewById(R.id.textview_title);
	}

	@Override
	protected final void onPostInit() {
		super.onPostInit();
		// The version name comes from getVersionName, inherited from the base activity.
		this.titleView.setText(this.getVersionName());
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.setting_about);
		ViewHelper.setTitleRes(activity, R.string.badge_instructions);
		ViewHelper.showBackButton(this).setOnClickListener(new SettingInfoCloseListener(this));
		// bindViews runs before onPostInit because onPostInit uses titleView.
		this.bindViews();
		this.onPostInit();
		// Keeps the soft keyboard hidden whenever this window takes focus.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
}
