/*
 * Shows VIP opening information: after the views are bound, onPostInit puts
 * config.getOpeningInfo() into infoText, but only for a logged-in user; otherwise the layout's own
 * text stays. onCreate wires the back button and an action button to their listeners, binds the
 * views, runs onPostInit once and keeps the soft keyboard hidden.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;

public class VIPOpeningCommonWayActivity extends MyActivity implements View.OnClickListener {

	private TextView infoText;

	@Override
	protected final void bindViews() {
		super.bindViews();
		infoText=(TextView) findViewById(R.id.server_enjoy_item_textView2);
	}

	@Override
	public final void onPostInit() {
		// Logged-out users see the layout's default text, because infoText is not touched.
		if(AppSettings.isLoggedIn(context)){
			infoText.setText(config.getOpeningInfo());
		}
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_activating_way_common);
		ViewHelper.setTitleRes(this, R.string.ls_title_VIP_nomal);
		ViewHelper.showBackButton(this).setOnClickListener(new VipCommonWayBackClickListener(this));
		ViewHelper.showActionButton(this, R.string.ls_action_enter)
				.setOnClickListener(new VipCommonWayNoopClickListener(this));
		bindViews();
		onPostInit();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
}
