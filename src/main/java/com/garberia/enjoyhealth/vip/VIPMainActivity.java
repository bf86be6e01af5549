/*
 * VIP home screen: it shows the user's VIP tier and expiry from AppSettings, switches between the
 * logged-in layouts and a login prompt, and routes taps on the consult, hotline, service and login
 * rows. onPostInit is called from onResume rather than onCreate, so the screen refreshes each time
 * the user returns to it. When the user is logged in and a network is connected, it shows the
 * progress bar and submits a MainServicesTask to TaskExecutor. statusHandler is created in
 * onCreate before the views are bound, and sendHandlerMessage and sendStatusMessage post to it.
 * finish() launches HomeActivity with CLEAR_TOP and its own transition instead of calling
 * super.finish().
 */
package com.garberia.enjoyhealth.vip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskDoctorActivity;
import com.garberia.enjoyhealth.setting.SettingPWDActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.DateUtil;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.MessageDialog;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class VIPMainActivity extends MyActivity implements View.OnClickListener {
	private LinearLayout loginLayout;
	private LinearLayout infoLayout;
	private LinearLayout memberLayout;
	private LinearLayout statusLayout;
	private LinearLayout vipLayout;
	private TextView userNameText;
	TextView statusText4;
	TextView firstTypeText;
	TextView secondTypeText;
	Handler statusHandler;
	
	ProgressBar progressBar;
	String userPhone=null;
	int vipType=-1;
	private final int stateIdle = 0;
	private final int stateActive = 1;
	private LinearLayout consultLayout;
	private LinearLayout hotlineLayout;
	private LinearLayout serviceLayout;
	ImageView vipIcon;

	/**
	 * If statusHandler is null the message is dropped silently. sendStatusMessage has no such guard.
	 */
	void sendHandlerMessage(int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		if (statusHandler != null) {
			statusHandler.sendMessage(message);
		}
	}

	/**
	 * Builds a new dialog on each call, with confirm and cancel listeners bound to this activity.
	 */
	private MessageDialog createDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessageRes(R.string.ls_vip_msgbox7);
		builder.setPositiveButton(R.string.garberia_dialog_confirm, new VipMainServicesClickListener(this));
		builder.setNegativeButton(R.string.garberia_dialog_cancel, new VipMainCancelClickListener(this));
		return builder.build();
	}

	/**
	 * Sends what = 1 with no payload; statusHandler must already be set by onCreate.
	 */
	void sendStatusMessage() {
		Message message = new Message();
		message.what = 1;
		statusHandler.sendMessage(message);
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		loginLayout = (LinearLayout) findViewById(R.id.vip_main_login);
		infoLayout=(LinearLayout) findViewById(R.id.vip_main_infoLayout);
		memberLayout=(LinearLayout) findViewById(R.id.vip_main_memberLayout);
		statusLayout=(LinearLayout) findViewById(R.id.vip_main_statusLayout);
		vipLayout=(LinearLayout) findViewById(R.id.vip_main_vipLayout);
		consultLayout=(LinearLayout) findViewById(R.id.vip_main_consultLayout);
		hotlineLayout=(LinearLayout) findViewById(R.id.vip_main_hotlineLayout);
		serviceLayout=(LinearLayout) findViewById(R.id.vip_main_serviceLayout);
		vipIcon=(ImageView) findViewById(R.id.vip_main_vipIcon);
		userNameText=(TextView) findViewById(R.id.vip_main_userNameText);
		statusText4=(TextView) findViewById(R.id.vip_main_statusText4);
		firstTypeText=(TextView) findViewById(R.id.vip_main_firstTypeText);
		secondTypeText=(TextView) findViewById(R.id.vip_main_secondTypeText);
		progressBar=(ProgressBar) findViewById(R.id.vip_main_progressBar);

		consultLayout.setOnClickListener(this);
		hotlineLayout.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		loginLayout.setOnClickListener(this);
	}
	//判断VIP是否过期
	public final boolean isVipNotExpired(final String time){
		// Returns true only when a date string is given and the current time is strictly before
		// DateUtil.parseDate(time). An expiry that is past or equal counts as expired and also
		// resets the stored VIP type to -1 and the expiry date to null, so later AppSettings reads
		// see no VIP. A null time returns false and leaves the settings untouched.
		boolean b=false;
		if(time!=null){
			if(Calendar.getInstance().getTime().before(DateUtil.parseDate(time))){
				b=true;
			}else{
				AppSettings.setVipType(context, -1);
				AppSettings.setVipExpireDate(context, null);
			}
		}
		return b;
	}

	@Override
	public final void onPostInit() {
		// Tier texts and the icon change only for an unexpired VIP of type 1 or 2; an unexpired
		// VIP with any other type keeps the previous texts. Type 1 puts "textView6 + expiry" in
		// firstTypeText and type 2 puts it in secondTypeText, and each clears the other line.
		if(isVipNotExpired(AppSettings.getVipExpireDate(context))){
			if(AppSettings.getVipType(context)==1){
				statusText4.setText(getString(R.string.ls_vip_textView4));
				firstTypeText.setText(getString(R.string.ls_vip_textView6)+AppSettings.getVipExpireDate(context));
				secondTypeText.setText("");
				vipIcon.setBackgroundResource(R.drawable.bg_img_b06);
			}else if(AppSettings.getVipType(context)==2){
				statusText4.setText(getString(R.string.ls_vip_textView12));
				firstTypeText.setText("");
				secondTypeText.setText(getString(R.string.ls_vip_textView6)+AppSettings.getVipExpireDate(context));
				vipIcon.setBackgroundResource(R.drawable.bg_vip_diamond);
			}
		}else{
			statusText4.setText(getString(R.string.ls_vip_textView2));
			firstTypeText.setText("");
			secondTypeText.setText("");
		}
		try {		
			// Logged-in branch: the stored user name is copied into config and shown, and all four
			// info layouts become visible while the login row is hidden.
			if(AppSettings.isLoggedIn(context)){
				String userNameString=AppSettings.getUserName(context);
				config.setUserName(userNameString);
				userNameText.setText(userNameString);
				memberLayout.setVisibility(View.VISIBLE);
				statusLayout.setVisibility(View.VISIBLE);
				vipLayout.setVisibility(View.VISIBLE);
				infoLayout.setVisibility(View.VISIBLE);
				loginLayout.setVisibility(View.GONE);
				// The service query starts only when a network is connected; offline, the progress
				// bar stays as it was and the screen shows only the values read from AppSettings.
				if (NetworkUtil.isNetworkConnected(context)) {	
					progressBar.setVisibility(View.VISIBLE);
					int memberId=AppSettings.getMemberId(context);
					String clientKey=AppSettings.getClientKey(context);
					try {
						TaskExecutor.execute(new MainServicesTask(this,memberId,clientKey));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else{
				// The logged-out branch hides only vipLayout and infoLayout; memberLayout and
				// statusLayout keep whatever visibility they had before.
				vipLayout.setVisibility(View.GONE);
				infoLayout.setVisibility(View.GONE);
				loginLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		// Navigates back to the existing HomeActivity task entry with CLEAR_TOP, so activities
		// above it are removed; super.finish() is not called here.
		Intent intent = new Intent(activity, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.im_fade_in,
				R.anim.push_right_out);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.vip_main_serviceLayout:
			MobclickAgent.onEvent(context, "Vip_service");
			startActivity(new Intent(this, VipServicesActivity.class));
			overridePendingTransition(R.anim.im_translate_in_right,
					R.anim.im_translate_out_left);
			break;
		case R.id.vip_main_consultLayout:
			MobclickAgent.onEvent(context, "Vip_onlineConsulation");
			if(AppSettings.isLoggedIn(context)){
			
				// Online consultation is checked in order: logged in, VIP type 1 or 2, then an
				// unexpired date, and either VIP check failing shows createDialog. Passing all
				// three records AskDoctorActivity as config's target and opens FamilyMainActivity
				// with anim extra 2. Note that isVipNotExpired here can also clear the stored VIP
				// data when the date has passed.
				if(AppSettings.getVipType(context)==1||AppSettings.getVipType(context)==2){
					if(isVipNotExpired(AppSettings.getVipExpireDate(context))){
						config.setTargetActivity(AskDoctorActivity.class);
						Intent intent=new Intent(context,FamilyMainActivity.class);
						intent.putExtra("anim", 2);
						startActivity(intent);
						overridePendingTransition(R.anim.im_translate_in_right,
								R.anim.im_translate_out_left);
					}else{
						createDialog().show();
					}
				}else{
					createDialog().show();
				}
			}else{
				// Without a login, the target is recorded in config before the login screen is
				// opened.
				config.setTargetActivity(AskDoctorActivity.class);
				startActivity(new Intent(this, UserLoginActivity.class));
				overridePendingTransition(R.anim.anim_slide_in_right,
						R.anim.anim_slide_none);
			}
			break;
		case R.id.vip_main_login:
			// SettingPWDActivity is recorded as config's target before the login screen opens.
			config.setTargetActivity(SettingPWDActivity.class);
			Intent intent = new Intent();
			intent.setClass(this, UserLoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_none);
			break;
		case R.id.vip_main_hotlineLayout:
			MobclickAgent.onEvent(context, "Vip_hotline");
			// The hotline dialog is rebuilt on every tap, with its confirm and dismiss listeners
			// bound to this activity.
			DialogBuilder builder = new DialogBuilder(this);
			builder.setMessage(getString(R.string.ls_vip_msgbox5));
			builder.setPositiveButton(getString(R.string.ls_vip_msgbox6),
					new VipMainHotlineClickListener(this));
			builder.setNegativeButton(getString(R.string.garberia_dialog_cancel),
					new VipMainDismissClickListener(this));
			builder.build().show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_main);
		ViewHelper.setTitleRes(this, R.string.ls_title_VIP);
		ViewHelper.showBackButton(this).setOnClickListener(new MainBackListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.bg_btn_user).setOnClickListener(new MainClickListener(this));
		// The handler is created before bindViews, so messages sent once the views exist have a
		// target; onPostInit is left to onResume, which the lifecycle runs after onCreate.
		statusHandler=new MainStatusHandler(this);	
		bindViews();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
		// Each resume logs a "Home" event tagged name=vip and a "Vip" event, then refreshes the
		// screen through onPostInit.
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", "vip");
		MobclickAgent.onEvent(context, "Home",map);
		MobclickAgent.onEvent(context, "Vip");

		onPostInit();
	}
}
