/*
 * Gift picker screen that lists the gifts through VipGiftListAdapter and wires the back and OK
 * title buttons to SelectGiftFinishListener and SelectGiftConfirmListener. onCreate reads the
 * caller's current choice before bindViews builds the list.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.vip.adapter.VipGiftListAdapter;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

/**
 * 选择礼物
 * 
 */
public class VIPSelectGiftActivity extends MyActivity implements
		OnClickListener {

	private TextView submitView;
	private ListView giftListView;
	private VipGiftListAdapter giftAdapter;

	/**
	 * The choice passed in as order_giftid, or -1 when the caller has none.
	 */
	private int giftPosition;

	@Override
	protected final void bindViews() {

		giftListView = (ListView) findViewById(R.id.select_gift_list);
		// The activity itself is handed to the adapter in both arguments.
		giftAdapter = new VipGiftListAdapter(this, this);
		giftListView.setAdapter(giftAdapter);
		submitView = (TextView) findViewById(R.id.select_gift_finish);
	}

	@Override
	protected final void initAnimFromIntent() {
		giftPosition = getIntent().getIntExtra("order_giftid", -1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_select_gift_activity);

		// Runs before bindViews so that giftPosition is set before the adapter exists.
		initAnimFromIntent();

		ViewHelper.setTitleRes(this, R.string.vip_select_gift);
		ViewHelper.showBackButton(this).setOnClickListener(
				new SelectGiftFinishListener(this));
		ViewHelper.showActionButton(this, R.string.ok)
				.setOnClickListener(new SelectGiftConfirmListener(this));
		bindViews();
	}

	@Override
	public void onClick(View view) {
	}

}
