/*
 * Turns integer codes posted to the home activity's handler into changes to its status views and
 * its bluetoothEnabled flag. Each handled code sets some of these: whether accountLayout can be
 * clicked, hintText's visibility and background, loadingBar's visibility and statusText's string.
 * Codes 1003 and 1004 hide the hint and show the loading bar. The others show the hint and hide
 * the bar, except a 1005 whose adapter state matches neither branch. Code 1005 reads the adapter's
 * current state, while 10001 and 10002 set the flag without asking the adapter.
 */
package com.garberia.enjoyhealth;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

final class HomeHandler extends Handler
{
	final HomeActivity activity;

	HomeHandler(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		// Codes not listed land here and change nothing; placing default first does not stop the
		// named cases below from matching.
		default:
			break;
		// 1001 and 1002 differ in whether accountLayout is clickable, the hint drawable and the
		// status string; neither touches bluetoothEnabled.
		case 1001:
			this.activity.accountLayout.setClickable(true);
			this.activity.hintText.setVisibility(View.VISIBLE);
			this.activity.loadingBar.setVisibility(View.GONE);
			this.activity.hintText.setBackgroundDrawable(this.activity
					.getResources().getDrawable(R.drawable.record_info_cv));
			this.activity.statusText.setText(this.activity
					.getString(R.string.home_activity_statusText2_text1));
			break;
		case 1002:
			this.activity.accountLayout.setClickable(false);
			this.activity.hintText.setVisibility(View.VISIBLE);
			this.activity.loadingBar.setVisibility(View.GONE);
			this.activity.hintText.setBackgroundDrawable(this.activity
					.getResources().getDrawable(R.drawable.idle_q));
			this.activity.statusText.setText(this.activity
					.getString(R.string.home_activity_statusText2_text2));
			break;
		case 1003:
			this.activity.accountLayout.setClickable(true);
			this.activity.hintText.setVisibility(View.GONE);
			this.activity.loadingBar.setVisibility(View.VISIBLE);
			this.activity.statusText.setText(this.activity
					.getString(R.string.home_activity_statusText2_text3));
			break;
		// Unlike 1003, this leaves accountLayout's clickability as it was.
		case 1004:
			this.activity.hintText.setVisibility(View.GONE);
			this.activity.loadingBar.setVisibility(View.VISIBLE);
			this.activity.statusText.setText(this.activity
					.getString(R.string.home_activity_statusText2_text4));
			break;
		// Off states are tested before on states. A null adapter, or one in any other state,
		// reaches the break and only logs.
		case 1005:
			Log.v("home", "蓝牙状态改变");
			// 10 = STATE_OFF, 13 = STATE_TURNING_OFF
			if ((this.activity.bluetoothAdapter != null)
					&& ((this.activity.bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) || (this.activity.bluetoothAdapter
							.getState() == BluetoothAdapter.STATE_TURNING_OFF)))
			{
				Log.v("home", "手动蓝牙关闭");
				this.activity.bluetoothEnabled = false;
				this.activity.accountLayout.setClickable(true);
				this.activity.hintText.setVisibility(View.VISIBLE);
				this.activity.loadingBar.setVisibility(View.GONE);
				this.activity.hintText.setBackgroundDrawable(this.activity
						.getResources().getDrawable(R.drawable.record_info_cv));
				this.activity.statusText.setText(this.activity
						.getString(R.string.home_activity_statusText2_text5));
				return;
			}
			// 12 = STATE_ON, 11 = STATE_TURNING_ON
			if ((this.activity.bluetoothAdapter == null)
					|| ((this.activity.bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) && (this.activity.bluetoothAdapter
							.getState() != BluetoothAdapter.STATE_TURNING_ON)))
				break;
			Log.v("home", "手动蓝牙打开");
			// On or turning on counts as enabled, like 10001, but this path also makes
			// accountLayout unclickable.
			this.activity.bluetoothEnabled = true;
			this.activity.accountLayout.setClickable(false);
			this.activity.hintText.setVisibility(View.VISIBLE);
			this.activity.loadingBar.setVisibility(View.GONE);
			this.activity.hintText.setBackgroundDrawable(this.activity
					.getResources().getDrawable(R.drawable.record_info_cv));
			this.activity.statusText.setText(this.activity
					.getString(R.string.home_activity_statusText2_text1));
			break;
		// The views end up as in case 1001, but accountLayout's clickability is left unchanged.
		case 10001:
			this.activity.bluetoothEnabled = true;
			this.activity.hintText.setVisibility(View.VISIBLE);
			this.activity.loadingBar.setVisibility(View.GONE);
			this.activity.hintText.setBackgroundDrawable(this.activity
					.getResources().getDrawable(R.drawable.record_info_cv));
			this.activity.statusText.setText(this.activity
					.getString(R.string.home_activity_statusText2_text1));
			break;
		// The views match the off branch of 1005 (text5, record_info_cv), without touching
		// accountLayout.
		case 10002:
			this.activity.bluetoothEnabled = false;
			this.activity.hintText.setVisibility(View.VISIBLE);
			this.activity.loadingBar.setVisibility(View.GONE);
			this.activity.hintText.setBackgroundDrawable(this.activity
					.getResources().getDrawable(R.drawable.record_info_cv));
			this.activity.statusText.setText(this.activity
					.getString(R.string.home_activity_statusText2_text5));
		}
	}
}
