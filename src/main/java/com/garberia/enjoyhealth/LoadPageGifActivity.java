/*
 * Loading screen that hides the title bar, shows its layout, looks up the root layout and screen
 * width, and keeps HomeActivity as a class reference. Like the plain splash screen, it opens the
 * same three database helpers and posts a runnable, here a StartHomeGifRunnable, 2500 ms later.
 * Analytics pause and resume are reported in onPause and onResume.
 */
package com.garberia.enjoyhealth;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.LinearLayout;

import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.enjoyhealth.record.db2.RecordDatabase;
import com.garberia.enjoyhealth.user.database.DatabaseHelper;
import com.garberia.util.activity.MyActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The main usage is to show picture as the page is loading.
 */
public class LoadPageGifActivity extends MyActivity {
	
	Class homeActivityClass;

	private LinearLayout rootLayout;
	private int screenWidth;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.m_loadpage_gif);
		
		rootLayout=(LinearLayout) findViewById(R.id.root_loadpage);
		
		//get the screen width
		DisplayMetrics dm=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth=dm.widthPixels;
	
		homeActivityClass = HomeActivity.class;
				
		//初始化数据库
		DatabaseHelper.getInstance(this, "MX_Family.db");
		RecordDatabase.getInstance(this, "wg.db");
		AskDatabaseHelper.getInstance(this, "MX_Ask.db");
		// The databases are opened before the delayed runnable is posted, so their getInstance
		// calls complete before the runnable can run.
		new Handler().postDelayed(new StartHomeGifRunnable(this), 2500);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
