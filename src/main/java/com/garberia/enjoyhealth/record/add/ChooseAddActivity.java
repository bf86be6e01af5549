/*
 * Menu screen where the user picks which kind of measurement to add: body, blood pressure,
 * glucose, uric acid or cholesterol. onCreate sets the layout and title and wires the back button
 * to ChooseAddFinishListener, then bindViews attaches this activity as the click listener of all
 * five items. onClick starts the matching entry activity with a slide transition, and this screen
 * is not finished. Pause and resume are also reported to MobclickAgent.
 */
package com.garberia.enjoyhealth.record.add;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("ResourceAsColor")
public class ChooseAddActivity extends MyActivity implements View.OnClickListener {

	/**
	 * The five tappable rows, each mapped in onClick to one entry activity.
	 */
	private LinearLayout bodyButton;  	//体征
	private LinearLayout bpButton;  	//血压
	private LinearLayout gluButton;		//血糖
	private LinearLayout uaButton;		//尿酸
	private LinearLayout tchButton;		//胆固醇

	@Override
	protected final void bindViews() {

		super.bindViews();

		// These lookups need the choosetype layout, which onCreate sets before calling bindViews.
		bodyButton = (LinearLayout) findViewById(R.id.item_body);
		bpButton = (LinearLayout) findViewById(R.id.item_bp);
		gluButton = (LinearLayout) findViewById(R.id.item_glu);
		uaButton = (LinearLayout) findViewById(R.id.item_ua);
		tchButton = (LinearLayout) findViewById(R.id.item_tch);
		
		//设置监听
		bodyButton.setOnClickListener(this);	//体征
		bpButton.setOnClickListener(this);	//血压
		gluButton.setOnClickListener(this);	//血糖
		uaButton.setOnClickListener(this);	//尿酸
		tchButton.setOnClickListener(this);	//胆固醇
	}

	/**
	 * Uses a zoom animation pair for closing, instead of the slide used when opening the entry
	 * screens.
	 */
	@Override
	protected final void playCloseTransition() {

		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	/**
	 * Only delegates to the parent; onCreate also calls super.initAnimFromIntent() directly, so
	 * this override is bypassed there.
	 */
	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
	}

	@Override
	public void finish() {

		super.finish();
	}

	@Override
	public void onClick(View v) {
		// Ids other than the five items are ignored. No case finishes this screen, so it stays on
		// the back stack under the entry screen it starts.
		switch(v.getId()){
		case R.id.item_body:
			//体征
			startActivity(new Intent(this,AddBodyActivity.class));
			overridePendingTransition(R.anim.translate_right_in,R.anim.translate_left_out);
			break;
		case R.id.item_bp:
			//血压
			startActivity(new Intent(this,AddBpActivity.class));
			overridePendingTransition(R.anim.translate_right_in,R.anim.translate_left_out);
			break;
		case R.id.item_glu:
			//血糖
			startActivity(new Intent(this,AddGluActivity.class));
			overridePendingTransition(R.anim.translate_right_in,R.anim.translate_left_out);
			break;
		case R.id.item_ua:
			//尿酸
			startActivity(new Intent(this,AddUaActivity.class));
			overridePendingTransition(R.anim.translate_right_in,R.anim.translate_left_out);
			break;
		case R.id.item_tch:
			//胆固醇
			startActivity(new Intent(this,AddTchActivity.class));
			overridePendingTransition(R.anim.translate_right_in,R.anim.translate_left_out);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.choosetype);

		super.initAnimFromIntent();

		ViewHelper.setTitleRes(this, R.string.add_chosse_measure_type);
		// 返回按钮事件监听
		View button = ViewHelper.showBackButton(activity);
		button.setOnClickListener(new ChooseAddFinishListener(this));

		// bindViews runs last, after setContentView, because its findViewById calls need the
		// inflated layout.
		bindViews();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause call in onPause matches the resume call in onResume, so each visible
		// period of this screen is reported as a pair.
		MobclickAgent.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(context);
	}
}
