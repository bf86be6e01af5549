/*
 * Builds the app's home screen. bindViews looks up five navigation icons with their labels, a
 * settings logo, a time-of-day banner and a Bluetooth status area, and onCreate then sizes those
 * views from the display metrics. Clicks arrive in onClick, which either starts one of six screens
 * with a slide animation or opens a dialog to turn Bluetooth on or off. The handler created in
 * onCreate is registered with the shared config object, and onResume registers it again. Two back
 * presses within 1500 ms finish the activity, which also stops MyService.
 */
package com.garberia.enjoyhealth;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.ask.AskMainActivity;
import com.garberia.enjoyhealth.diagnose.MXBodyAreaActivity;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.registration.RegistrationMainActivity;
import com.garberia.enjoyhealth.setting.SettingMainActivity;
import com.garberia.enjoyhealth.vip.VIPMainActivity;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.btservice.MyService;
import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.DialogBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Simple Home page Activity
 * 
 */
public class HomeActivity extends MyActivity implements View.OnClickListener {

	/** 5 items */
	private ImageView[] iconViews = new ImageView[5];
	/**
	 * labelViews[i] pairs with iconViews[i]; bindViews fills both by index from iconIds and
	 * labelIds, so all four arrays must keep the same order and a length of 5.
	 */
	private TextView[] labelViews = new TextView[5];
	private ImageButton settingButton;
	private ImageView bannerImage;
	private ImageView loginHintView;
	LinearLayout accountLayout;
	ProgressBar loadingBar;
	TextView statusText;
	TextView hintText;

	private RelativeLayout topLayout;

	/**
	 * Raw pixel size of the default display, read once in onCreate and used only to derive the
	 * sizes below.
	 */
	private int screenWidth;
	private int screenHeight;

	/** width = height = screenWidth / 5 */
	private int itemSize;

	/**
	 * Label height is a third of itemSize, so a 216 px item gets a 72 px label.
	 */
	private int itemTextHeight;

	/** 标签图标 和 标签字 id */
	private int[] iconIds = { R.id.m_home_icon_01, R.id.m_home_icon_02, R.id.m_home_icon_03, R.id.m_home_icon_04, R.id.m_home_icon_05 };
	private int[] labelIds = { R.id.m_home_icon_text_01, R.id.m_home_icon_text_02, R.id.m_home_icon_text_03, R.id.m_home_icon_text_04, R.id.m_home_icon_text_05 };

	/** 后退时间 参数 */
	private long lastBackTime = 0L;
	/**
	 * Both times start at 0, so the first back press always gives a gap far above 1500 ms and only
	 * shows the toast.
	 */
	private long currentBackTime = 0L;


	/**
	 * 蓝牙
	 */
	// 蓝牙适配器
	public BluetoothAdapter bluetoothAdapter = null;
	// 蓝牙状态
	public boolean bluetoothEnabled = false;

	@Override
	protected final void bindViews() {
		// 生成 5个主 Item, 每个Item包含一个 icon, 两个标签字
		for (int i = 0; i < 5; i++) {
			iconViews[i] = (ImageView) findViewById(iconIds[i]);
			labelViews[i] = (TextView) findViewById(labelIds[i]);
			// Only the icons listen for clicks, not their labels; onClick tells all clicked views
			// apart by id, so one listener serves every item.
			iconViews[i].setOnClickListener(this);
		}
		
		//topLayout
		topLayout=(RelativeLayout) findViewById(R.id.m_home_ri_gro_head);

		// logo (跳转到设置界面)
		settingButton = (ImageButton) findViewById(R.id.m_home_logo);
		// Opening settings from the logo also stores the FristClickLogo flag that onResume reads
		// to hide the login hint.
		settingButton.setOnClickListener(this);

		// 横幅
		bannerImage = (ImageView) findViewById(R.id.m_home_banner_icon);

		loginHintView=(ImageView) findViewById(R.id.loginhint_arrows_home);

		statusText=(TextView) findViewById(R.id.mhome_bluetooth_status_text);
		hintText=(TextView) findViewById(R.id.bluetooth_hint_text);
		// 蓝牙信息
		accountLayout = (LinearLayout) findViewById(R.id.account_layout);
		// A tap on this area opens the Bluetooth on or off dialog in onClick.
		accountLayout.setOnClickListener(this);
		
		loadingBar=(ProgressBar) findViewById(R.id.loading_bar);
	}

	@Override
	protected final void playCloseTransition() {

	}

	@Override
	public void finish() {
		// MyService is stopped before the activity finishes, so leaving through the double back
		// press ends the service along with the home screen.
		Intent serviceIntent = new Intent();
		serviceIntent.setClass(HomeActivity.this, MyService.class);
		this.stopService(serviceIntent);
		super.finish();
	}

	/** 全局退出 */
	public void onBackPressed() {
		// The previous press time shifts down before the new one is read; presses at 10000 and
		// 11200 ms differ by 1200 and finish, while 10000 and 12000 differ by 2000, show the
		// toast, and 12000 becomes the new base.
		this.lastBackTime = this.currentBackTime;
		this.currentBackTime = System.currentTimeMillis();
		if ((this.currentBackTime - this.lastBackTime) < 1500L) // 1500ms among
																// two backs
			finish();
		else
			Toast.makeText(context, getString(R.string.text_fastbacktwo), Toast.LENGTH_SHORT).show();
	}

	public void onClick(View v) {
		Intent intent;
		// Each icon case follows the same pattern, start the target screen and then play the slide
		// animation; only the target class differs.
		switch (v.getId()) {

		/**
		 * 疾病档案
		 */
		case R.id.m_home_icon_01:
			intent = new Intent(HomeActivity.this, RecordMainActivity.class);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);

			break;

		/**
		 * 就医指南
		 */
		case R.id.m_home_icon_02:
			intent = new Intent(HomeActivity.this, RegistrationMainActivity.class);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);

			break;

		/**
		 * 家人会员
		 */
		case R.id.m_home_icon_03:
			intent = new Intent(HomeActivity.this, VIPMainActivity.class);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);

			break;

		/**
		 * 中西结合
		 */
		case R.id.m_home_icon_04:
			intent = new Intent(HomeActivity.this, MXBodyAreaActivity.class);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
			break;
		/**
		 * 云问
		 */
		case R.id.m_home_icon_05:
			intent = new Intent(HomeActivity.this, AskMainActivity.class);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);

			break;

		/*
		 * 设置按钮
		 */
		case R.id.m_home_logo:
			// commit writes synchronously, so the flag is stored before settings opens and is
			// there when onResume reads it on return.
			context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).edit().putBoolean("FristClickLogo", true).commit();
			intent = new Intent(HomeActivity.this, SettingMainActivity.class);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
			break;

		/**
		 * 蓝牙
		 */
		case R.id.account_layout:

			// The dialog is chosen from the bluetoothEnabled field, not by asking the adapter
			// again at click time.
			if (bluetoothEnabled) {
				DialogBuilder builder = new DialogBuilder(this);
				builder.setMessage(getString(R.string.dialog_close_bluetooth_hint));

				builder.setPositiveButton(getString(R.string.text_agreen), new DisableAndNotifyListener(this));

				builder.setNegativeButton(getString(R.string.text_cancel), new EnableOnlyListener(this));
				// The built dialog is kept in the dialog field; each button listener gets this
				// activity as its argument.
				dialog = builder.build();
				dialog.show();

			} else {
				DialogBuilder builder = new DialogBuilder(this);
				builder.setMessage(getString(R.string.open_bluetooth_query));
				builder.setPositiveButton(getString(R.string.text_agreen), new EnableBluetoothListener(this));

				builder.setNegativeButton(getString(R.string.text_cancel), new DisableBluetoothListener(this));
				dialog = builder.build();

				dialog.show();
			}

			break;
		}

	}

	/** 对话框alert */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout has to be set before bindViews runs, because findViewById only finds views in
		// the current content view.
		this.setContentView(R.layout.m_home);

		// 友盟检测SDK添加在线更新
		UmengUpdateAgent.update(context);
		UmengUpdateAgent.setUpdateCheckConfig(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false); // 目前我们默认在Wi-Fi接入情况下才进行自动提醒。如需要在其他网络环境下进行更新自动提醒，则请添加该行代码

		// call the bindViews() to get the views
		bindViews();

		// set the size of component views
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// On a 1080 by 1920 display this gives items of 216 px and labels of 72 px.
		itemSize = screenWidth / 5;// 一行5个标签

		itemTextHeight = itemSize / 3;

		int firstPartHeight = screenHeight / 5;
		// The banner is a square three fifths of the screen height, capped at the screen width;
		// 384 * 3 = 1152 exceeds 1080, so it becomes 1080.
		int bannerSize = firstPartHeight * 3;

		// the square length of banner : banner's width height
		if(bannerSize>screenWidth)
			bannerSize=screenWidth;
		
		// 5 label size
		for (int i = 0; i < 5; i++) {
			// Layout params are changed here, before the first layout pass, so the new sizes apply
			// when the views are first measured.
			iconViews[i].getLayoutParams().height = itemSize;
			iconViews[i].getLayoutParams().width = itemSize;

			labelViews[i].getLayoutParams().height = itemTextHeight;
			labelViews[i].getLayoutParams().width = itemSize;
		}

		// logo size
		settingButton.getLayoutParams().height = firstPartHeight * 2 - itemSize;
		settingButton.getLayoutParams().width = firstPartHeight * 2 - itemSize;

		// banner
		bannerImage.getLayoutParams().height = bannerSize;
		bannerImage.getLayoutParams().width = bannerSize;
		// banner image
		Calendar calendar = Calendar.getInstance();
		int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
		// Hours 5 to 8 give morning, 9 to 10 forenoon, 11 to 12 noon and 13 to 17 afternoon; 18 to
		// 23 and 0 to 4 fall through to night, so hour 10 picks forenoon.
		if ((5 < nowHour && 9 > nowHour) || 5 == nowHour) {
			bannerImage.setBackgroundResource(R.drawable.morning);
		} else if ((9 < nowHour && 11 > nowHour) || 9 == nowHour) {
			bannerImage.setBackgroundResource(R.drawable.forenoon);
		} else if ((11 < nowHour && 13 > nowHour) || 11 == nowHour) {
			bannerImage.setBackgroundResource(R.drawable.noon);
		} else if ((13 < nowHour && 18 > nowHour) || 13 == nowHour) {
			bannerImage.setBackgroundResource(R.drawable.afternoon);
		} else {
			bannerImage.setBackgroundResource(R.drawable.night);
		}

		homeHandler = new HomeHandler(this);
		// The handler goes to config so other code holding config can post messages to this
		// screen.
		config.setHandler(homeHandler);

		// bluetooth
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// getDefaultAdapter returns null on a device without Bluetooth, so that case is treated as
		// off.
		if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
			config.setBluetoothEnabled(true);
			Message message = new Message();
			message.what = 1001;
			// When Bluetooth is already on, message 1001 is queued to the home handler right away
			// and the flag makes a later tap offer the turn-off dialog.
			homeHandler.sendMessage(message);
			bluetoothEnabled = true;
		} else
			config.setBluetoothEnabled(false);
	}

	Handler homeHandler;

	@Override
	protected void onPause() {
		super.onPause();

		// UMeng
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// UMeng statistics
		MobclickAgent.onResume(this);
		// Other screens (the family list) take the main handler while they are open.
		config.setHandler(homeHandler);
		MobclickAgent.onEvent(context, "1001");
		MobclickAgent.onEvent(context, "Home");

		boolean logoClicked=context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getBoolean("FristClickLogo", false);
		// The login hint arrow stays visible until the logo has been tapped once.
		if (!logoClicked) {
			loginHintView.setVisibility(View.VISIBLE);
		} else {
			loginHintView.setVisibility(View.GONE);
		}
		if (AppSettings.isVip(context)) {
			HashMap<String, String> eventParams = new HashMap<String, String>();
			// For VIP users the event carries the phone number held by config.
			eventParams.put("phone", config.getPhone());
			MobclickAgent.onEvent(context, "vip01", eventParams);
		}
	}
}
