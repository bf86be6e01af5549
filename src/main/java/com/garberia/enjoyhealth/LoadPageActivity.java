/*
 * Splash screen that shows a layout without a title bar, opens three database helpers by fixed
 * file names, and posts a StartHomeRunnable built with this activity to run 2500 ms later. onPause
 * and onResume log the lifecycle and report it to Umeng analytics.
 */
package com.garberia.enjoyhealth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.enjoyhealth.record.db2.RecordDatabase;
import com.garberia.enjoyhealth.user.database.DatabaseHelper;
import com.umeng.analytics.MobclickAgent;

public class LoadPageActivity extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.m_loadpage);
		//初始化数据库
		DatabaseHelper.getInstance(this, "MX_Family.db");
		RecordDatabase.getInstance(this, "wg.db");
		AskDatabaseHelper.getInstance(this, "MX_Ask.db");
		// A Handler created here runs the runnable on the main thread after the delay.
		new Handler().postDelayed(new StartHomeRunnable(this), 2500);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.v("test", "LoadPageActivity::onPause");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.v("test", "LoadPageActivity::onResume");
		MobclickAgent.onResume(this);
	}
}
