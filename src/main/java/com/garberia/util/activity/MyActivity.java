/*
 * Base activity that the app's screens extend, adding shared screen behaviour on top of
 * PopActivity. onCreate caches the application Config, the context references and a
 * LayoutInflater, which showPopMenu needs later, so subclasses must call super.onCreate first.
 * initAnimFromIntent reads the exit animation from the "anim" intent extra into animType, and
 * playCloseTransition applies it after every finish. The menu key opens or closes a full-screen
 * popup menu anchored under the event_linear view, and onPause/onResume forward to the
 * MobclickAgent analytics session.
 */
package com.garberia.util.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.Config;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.image.AskPreferences;
import com.umeng.analytics.MobclickAgent;

public class MyActivity extends PopActivity{
	/** Page count of the list a screen shows. */
	public static int pageCount = 0;
	/**
	 * Static, so it is shared by every instance and starts at the AskPreferences page size;
	 * changing it on one screen changes it for all.
	 */
	public static int listPageSize = AskPreferences.PAGE_SIZE;
	/**
	 * Per-screen page cursor, reset to AskPreferences.FIRST_PAGE for each new activity.
	 */
	public int listPageIndex = AskPreferences.FIRST_PAGE;
	private LayoutInflater layoutInflater;
	
	/**
	 * Hook for subclasses to look up their views; it does nothing here.
	 */
	protected void bindViews(){
		
	}
	public Handler handler;
	private int loadState = 0;
	/**
	 * Selects the exit animation in playCloseTransition; -1, which is also the intent default,
	 * falls to the default branch.
	 */
	public int animType = -1;

	/* 设置错误信息或者gif动画提示用户没有数据 */
	public final void setNoDataOrGifView(int nodatastatus, String nodatatex) {

		// Looks these views up in the current content view, so the layout must include
		// web_view_no_data and no_data, with nodatatext and text nested inside no_data.
		WebView webview = (WebView) findViewById(R.id.web_view_no_data);
		LinearLayout nodataview = (LinearLayout) findViewById(R.id.no_data);

		LinearLayout nodatatext = (LinearLayout) nodataview
				.findViewById(R.id.nodatatext);
		TextView text = (TextView) nodataview.findViewById(R.id.text);

		if (0 == loadState) {
			loadState++;
		}
		// Status 1 shows the caller's text, 2 the no-network message and 4 the no-new-data
		// message, each with the web view hidden. Status 3 swaps the text for the asset page. Any
		// other value, such as 0, hides the whole block. nodatatex is read only in case 1.
		switch (nodatastatus) {
		case 1:
			nodataview.setVisibility(View.VISIBLE);
			webview.setVisibility(View.GONE);
			nodatatext.setVisibility(View.VISIBLE);
			text.setText(nodatatex);
			break;
		case 2:
			nodataview.setVisibility(View.VISIBLE);
			webview.setVisibility(View.GONE);
			nodatatext.setVisibility(View.VISIBLE);
			text.setText(getString(R.string.nodata_nonetworkconnections));
			break;
		case 3:
			Log.d("test", "setNoDataViewOrGifView==3");
			nodataview.setVisibility(View.VISIBLE);
			webview.setVisibility(View.VISIBLE);
			nodatatext.setVisibility(View.GONE);
			// Settings are applied before loadUrl so they are in effect for the asset page being
			// loaded.
			webview.getSettings().setJavaScriptEnabled(true);
			webview.getSettings().setSupportZoom(false);
			webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			String content = "file:///android_asset/web_gif/gif.htm";
			webview.loadUrl(content);
            break;
		case 4:
			nodataview.setVisibility(View.VISIBLE);
			webview.setVisibility(View.GONE);
			nodatatext.setVisibility(View.VISIBLE);
			text.setText(getString(R.string.nodata_nonewdata));
			break;

		default:
			webview.setVisibility(View.GONE);
			nodatatext.setVisibility(View.GONE);
			nodataview.setVisibility(View.GONE);
			break;
		}
	}
	
	protected void playCloseTransition(){
		// Values 1 to 4 pick explicit enter/exit pairs; case 2 and every other value, including
		// the unset -1, use the right-show/left-hide pair.
		switch (animType) {
		case 1:
			overridePendingTransition(R.anim.anim_up_show, R.anim.anim_down_hide);
			break;
		case 2:
			overridePendingTransition(R.anim.anim_right_show, R.anim.anim_left_hide);
			break;
		case 3:
			overridePendingTransition(R.anim.anim_exit_enter, R.anim.anim_exit_exit);
			break;
		case 4:
			overridePendingTransition(R.anim.anim_exit_enter, R.anim.anim_exit_out);
			break;
		default:
			overridePendingTransition(R.anim.anim_right_show, R.anim.anim_left_hide);
			break;
		}

		Log.d("test", "anim::" + animType);
	}
	
	public final void showMessageDialog(String msg){
		// context is assigned in onCreate, so this must run after onCreate; the OK button gets a
		// DialogDismissClickListener bound to this activity.
		DialogBuilder db = new DialogBuilder(context);
		db.setMessage(msg);
		db.setPositiveButton(getString(R.string.button_ok), new DialogDismissClickListener(this));
		db.build().show();
	}
	
	protected void initAnimFromIntent(){
		// Callers pass the animation code under the "anim" extra; without it animType stays -1 and
		// the default transition runs on finish.
		animType = getIntent().getIntExtra("anim", -1);
	}
	

	protected void onPreInit(){
	}
	
	protected void onPostInit(){
	}
	
	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition applies to the transition just requested, so it must follow
		// super.finish(); every finish, including the default back-key path, therefore uses
		// animType.
		playCloseTransition();
	}
	
	/**
	 * 获取版本信息
	 */
	protected final String getVersionName(){
		// Fallback returned when the package lookup throws; otherwise the result is "v" plus the
		// manifest versionName, so "2.3" gives "v2.3".
		String version = "v1.0";
		PackageManager pm = this.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(this.getPackageName(), 0);
			version = "v"+pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	
	/**
	 * Holds the most recently created popup so onKeyDown can tell whether it is showing; each
	 * showPopMenu call replaces it with a new one.
	 */
	PopupWindow menuPopup = null;
	public final void showPopMenu(){
		Log.d("showPopWindowToMenu", "showPopWindowToMenu");
		RelativeLayout menuGroup;
		final TextView records, reg, vip, diagno, ask, setting;
		
		// layoutInflater is null until onCreate runs.
		View menuPopupView = layoutInflater.inflate(R.layout.pop_menu, null);
		// Full-screen and focusable, so it covers the activity and takes key and touch input while
		// open.
		menuPopup = new PopupWindow(menuPopupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
		menuPopup.setAnimationStyle(R.style.pop_menu_style);
		// A background drawable is set because PopupWindow handles dismissal by outside touch and
		// the back key only when it has one.
		menuPopup.setBackgroundDrawable(new BitmapDrawable());
		// Anchored below event_linear; onKeyDown checks that this view exists before calling here.
		menuPopup.showAsDropDown(findViewById(R.id.event_linear));
		
		//初始化组件
		menuGroup = (RelativeLayout) menuPopupView.findViewById(R.id.rl_group);
		records = (TextView) menuPopupView.findViewById(R.id.menu_records);
		reg = (TextView) menuPopupView.findViewById(R.id.menu_reg_center);
		vip = (TextView) menuPopupView.findViewById(R.id.menu_vip);
		diagno = (TextView) menuPopupView.findViewById(R.id.menu_diagnose);
		ask = (TextView) menuPopupView.findViewById(R.id.menu_ask);
		setting = (TextView) menuPopupView.findViewById(R.id.menu_setting);
		menuGroup.setOnClickListener(new PopDismissClickListener(this));
		records.setOnClickListener(new RecordClickListener(this));
		reg.setOnClickListener(new RegistrationClickListener(this));
		vip.setOnClickListener(new VipClickListener(this));
		diagno.setOnClickListener(new DiagnoseClickListener(this));
		ask.setOnClickListener(new AskClickListener(this));
		setting.setOnClickListener(new SettingClickListener(this));
	}
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is consumed by returning true even when there is no anchor, so the system
		// never handles it; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU){
			Log.d("test", "onKeyDown::KeyEvent.KEYCODE_MENU");
			if (findViewById(R.id.event_linear) != null){

				// A second press dismisses the open popup instead of stacking a new one.
				if (menuPopup != null && menuPopup.isShowing()){
					menuPopup.dismiss();
				} else {
					showPopMenu();
				}
				
			} else {
				Log.d("test", "onKeyDown::无法显示位置" );
			}
			
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("test", "MyActivity::onCreate");
		// Placed right after super.onCreate because window features must be requested before any
		// content view is added, which subclasses do after this returns.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The application object is cast to Config, so the manifest's application class must be
		// Config or a subclass of it.
		config = (Config) getApplicationContext();
    	context = this;
    	activity = this;
    	layoutInflater = LayoutInflater.from(this);
	}
	
	

	@Override
	public void onBackPressed() {
		Log.d("test", "my onBackPressed");
		super.onBackPressed();
	}
	
	


	@Override
	protected void onPause() {
		super.onPause();
		Log.v("test", "MyActivity::onPause");
		// Paired with the onResume call so the analytics agent can time each visible session of
		// this activity.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.v("test", "MyActivity::onResume");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("test", "MyActivity::onStop");
	}

}
