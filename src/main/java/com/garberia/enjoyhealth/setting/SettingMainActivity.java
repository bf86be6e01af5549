/*
 * Settings screen that sends each row tap to login, logout or another screen. bindViews looks up
 * the rows and registers this activity as their click listener, and onClick switches on the tapped
 * view's id. On every resume the screen logs analytics events, shows the tourist image until the
 * login entry has been tapped, and calls onPostInit to switch the header and account-only rows
 * between logged-in and logged-out states. logout wipes stored credentials, sync times, VIP data
 * and the family table. Because finish is overridden, leaving this screen starts HomeActivity.
 */
package com.garberia.enjoyhealth.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.result.MoreUserGuideActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.enjoyhealth.vip.VipMyOrderListActivity;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.DialogBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.util.HashMap;

/**
 * Settings hub. Every row goes through onClick. Rows that need an account store their target with
 * config.setTargetActivity before opening login.
 */
public class SettingMainActivity extends MyActivity implements View.OnClickListener
{
	/**
	 * Shows the stored user name when logged in and the login prompt string otherwise, as set by
	 * onPostInit.
	 */
	private TextView userNameText;
	private TextView exitText;
	/**
	 * Visible only until the login entry has been tapped once, as checked in onResume.
	 */
	private ImageView touristImage;
	/**
	 * Visible only in the logged-out state.
	 */
	private ImageView userArrowImage;

	/**
	 * ----------------------LinearLayout-------------
	 */
	private LinearLayout userLoginLayout;
	private LinearLayout revisePasswordLayout;
	private LinearLayout myOrderLayout;
	private LinearLayout favoriteLayout;
	private LinearLayout familyLayout;
	private LinearLayout userInfoLayout;
	private LinearLayout versionLayout;
	private LinearLayout feedbackLayout;
	private LinearLayout serviceLayout;
	/**
	 * Like serviceLayout, this row gets no click listener here. onPostInit only toggles its
	 * visibility, showing it when logged in.
	 */
	private LinearLayout modifyInfoLayout;
	private LinearLayout userGuideLayout;

	/**
	 * ----------------------boolean-------------
	 */

	private boolean isFamilyManager = true;

	/**
	 * ----------------------onClick-------------
	 */

	@Override
	public void onClick(View v)
	{
		// Each of the ten ids registered in bindViews has a case here. Any other id falls through
		// to default and does nothing.
		switch (v.getId())
		{
		case R.id.setting_linear_user_login:// 登录入口
			// The FristClickToLogin flag in the EnjoyHealt preferences is written only while
			// hasClickedLogin is false. Once it returns true, onResume hides the tourist image.
			if (!AppSettings.hasClickedLogin(context))
			{
				context.getSharedPreferences("EnjoyHealt", 0).edit().putBoolean("FristClickToLogin", true).commit();
			}
			try
			{
				// A logged-in tap asks to log out and a logged-out tap opens login. Any exception
				// is only printed.
				if (AppSettings.isLoggedIn(context))
				{
					showLogoutDialog();
				} else
				{
					goToLogin();
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			break;
		case R.id.setting_text_exit:// 退出
			showLogoutDialog();
			break;
		case R.id.setting_linear_vip_date:// 我的家庭
			// isFamilyManager is only assigned at its declaration, so this extra is always true.
			if (AppSettings.isLoggedIn(context))
			{
				Intent mIntent = new Intent(context, FamilyMainActivity.class);
				mIntent.putExtra("isFamilyManager", isFamilyManager);
				startActivity(mIntent);
				overridePendingTransition(R.anim.in_right, R.anim.out_left);
			} else
			{
				// The stored target is the screen to open after login succeeds, and the other
				// guarded rows do the same with their own class.
				config.setTargetActivity(FamilyMainActivity.class);
				goToLogin();
			}
			break;
		case R.id.setting_linear_vip_my_order:// 我的订单
			if (AppSettings.isLoggedIn(context))
			{
				Intent mIntent = new Intent(context, VipMyOrderListActivity.class);
				startActivity(mIntent);
				overridePendingTransition(R.anim.in_right, R.anim.out_left);
			} else
			{
				config.setTargetActivity(VipMyOrderListActivity.class);
				goToLogin();
			}
			break;
		case R.id.setting_linear_login_favority:// 我的收藏
			if (AppSettings.isLoggedIn(context))
			{
				Intent intent = new Intent(context, SettingFavoriteActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.in_right, R.anim.out_left);
			} else
			{
				config.setTargetActivity(SettingFavoriteActivity.class);
				goToLogin();
			}
			break;
		case R.id.setting_linear_login_revise_password:// 修改密码
			if (AppSettings.isLoggedIn(context))
			{
				Intent mIntent = new Intent(context, SettingPWDActivity.class);
				startActivity(mIntent);
				overridePendingTransition(R.anim.in_right, R.anim.out_left);
			} else
			{
				config.setTargetActivity(SettingPWDActivity.class);
				goToLogin();
			}
			break;
		case R.id.setting_linear_login_set_info:// 个人信息
			// Unlike the rows above, personal info opens without a login check.
			Intent mIntent = new Intent(context, SettingInfoActivity.class);
			startActivity(mIntent);
			overridePendingTransition(R.anim.in_right, R.anim.out_left);
			break;
		case R.id.setting_linear_current_version:// 当前版本
			// A market: URI opens this package's store page. If no installed app handles that
			// scheme, startActivity throws ActivityNotFoundException and a short toast is shown
			// instead.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Starts the store in its own task rather than on top of this one.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try
			{
				startActivity(intent);
			} catch (ActivityNotFoundException e)
			{
				Toast.makeText(context, R.string.setting_version_not_find, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.setting_linear_invite_friend:// 吐槽反馈
			// The Umeng FeedbackAgent opens its own feedback screen, and the slide animation is
			// applied right after.
			new FeedbackAgent(this).startFeedbackActivity();
			this.overridePendingTransition(R.anim.in_right, R.anim.out_left);
			break;
		case R.id.setting_linear_user_guide://使用指南	
			Intent mIntent1 = new Intent(this, MoreUserGuideActivity.class);
			startActivity(mIntent1);
			overridePendingTransition(R.anim.in_right, R.anim.out_left);
			break;
		default:
			break;
		}
	}

	/**
	 * --------------------方法------------------------------------
	 */


	/** 跳转首页 */
	@Override
	public void finish()
	{
		// After finishing, HomeActivity is started with FLAG_ACTIVITY_CLEAR_TOP. If a HomeActivity
		// already sits in the task, the activities above it are cleared instead of a new copy
		// being stacked. The left/right animation reverses the entry slide.
		super.finish();
		Intent i;
		i = new Intent(activity, HomeActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		this.overridePendingTransition(R.anim.in_left,R.anim.out_right);
	}

	/** 跳转登录 */
	private void goToLogin()
	{
		// Every login path goes through here with the same anim extra and the same right-to-left
		// slide.
		Intent i = new Intent();
		i.setClass(this, UserLoginActivity.class);
		i.putExtra("anim", 2);
		startActivity(i);
		overridePendingTransition(R.anim.in_right, R.anim.out_left);
	}

	/** 退出提示 */
	private void showLogoutDialog()
	{
		// Cancel gets DialogDismissListener and confirm gets LogoutConfirmListener, and both hold
		// this activity.
		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle(getString(R.string.user_dlg_exit_title));
		builder.setMessage(getString(R.string.user_dlg_exit_content));
		builder.setNegativeButton(R.string.garberia_dialog_cancel, new DialogDismissListener(this));
		builder.setPositiveButton(R.string.user_dlg_exit_confirm, new LogoutConfirmListener(this));
		builder.build().show();
	}

	/** ---------------------登出操作--------------------------------------------- */
	public final void logout()
	{
		// 用户名、密码清空
		AppSettings.setUserName(this, null);
		AppSettings.setUserId(this, -1);
		AppSettings.setPassword(this, null);// pwd为空
		// The password is also nulled directly under passWord in EnjoyHealt, the preference file
		// the login entry writes to. Each commit writes synchronously.
		getSharedPreferences("EnjoyHealt", 0).edit().putString("passWord", null).commit();
		AppSettings.setMemberId(this, -1);
		// The session key goes too: the buy entries of VipServicesActivity take it as logged in.
		AppSettings.setClientKey(this, null);
		// 清除登陆信息
		AppSettings.setLoginTime(this, "1980-01-01 00:00:00");// 设置为真实登陆注销后的时间1980-01-01
		// The raw time key and all five sync times are reset to the string "0", not removed.
		getSharedPreferences("EnjoyHealt", 0).edit().putString("time", "0").commit();
		AppSettings.setFirstSyncTime(this, "0");
		AppSettings.setSecondSyncTime(this, "0");
		AppSettings.setThirdSyncTime(this, "0");
		AppSettings.setFourthSyncTime(this, "0");
		AppSettings.setFifthSyncTime(this, "0");
		AppSettings.setVipType(this, -1);
		// 清除到期时间
		getSharedPreferences("EnjoyHealt", 0).edit().putString("EffectiveDate", null).commit();
		AppSettings.setRemindDate(this, null);
		// 删除所有Family表
		FamilyDaoImpl dao = new FamilyDaoImpl(this);
		// Every family row is deleted, then AppState is cleared in memory. config.closeDatabase
		// comes last, after the family delete.
		dao.deleteAll();
		AppState.clear();// 清空
		config.closeDatabase();// close database
	}

	/** ------------简单布局------ */
	@Override
	protected final void bindViews()
	{
		// The base class binds first, then this layout's views are looked up. The layout must
		// already be set by onCreate.
		super.bindViews();
		userNameText = (TextView) findViewById(R.id.setting_text_user_name);
		touristImage = (ImageView) findViewById(R.id.setting_image_user_tourist);
		userArrowImage = (ImageView) findViewById(R.id.setting_text_user_imageView4);
		
		modifyInfoLayout = (LinearLayout) findViewById(R.id.setting_linear_user_modify_info);// 修改个人信息
		userLoginLayout = (LinearLayout) findViewById(R.id.setting_linear_user_login);
		exitText = (TextView) findViewById(R.id.setting_text_exit);// 退出登录
		revisePasswordLayout = (LinearLayout) findViewById(R.id.setting_linear_login_revise_password);// 密码管理
		myOrderLayout = (LinearLayout) findViewById(R.id.setting_linear_vip_my_order);// 我的订单
		favoriteLayout = (LinearLayout) findViewById(R.id.setting_linear_login_favority);// 我的收藏
		familyLayout = (LinearLayout) findViewById(R.id.setting_linear_vip_date);// 我的家庭
		userInfoLayout = (LinearLayout) findViewById(R.id.setting_linear_login_set_info);// 个人信息
		versionLayout = (LinearLayout) findViewById(R.id.setting_linear_current_version);// 当前版本
		feedbackLayout = (LinearLayout) findViewById(R.id.setting_linear_invite_friend);// 吐槽反馈
		// serviceLayout is only shown or hidden by onPostInit and gets no click listener.
		serviceLayout = (LinearLayout) findViewById(R.id.setting_linear_login_service);
		userGuideLayout = (LinearLayout) findViewById(R.id.setting_linear_user_guide);// 使用指南	
		// Each registration routes its row to onClick, whose switch has a case for every one.
		userLoginLayout.setOnClickListener(this);// —登录入口— ★★★★★
		revisePasswordLayout.setOnClickListener(this);// 密码管理
		myOrderLayout.setOnClickListener(this);// 我的订单
		favoriteLayout.setOnClickListener(this);// 我的收藏
		userInfoLayout.setOnClickListener(this);// 个人信息
		versionLayout.setOnClickListener(this);// 当前版本
		feedbackLayout.setOnClickListener(this);// 吐槽反馈
		exitText.setOnClickListener(this);// 退出登录
		familyLayout.setOnClickListener(this);// 我的家庭
		userGuideLayout.setOnClickListener(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume so that Umeng can measure time spent on
		// the page.
		MobclickAgent.onPause(this);// 统计时长
	}

	@Override
	public final void onPostInit()
	{
		try
		{
			// This runs from onResume, so returning from login or logout refreshes the header.
			// Exceptions are only printed and leave the views as they were.
			if (AppSettings.isLoggedIn(context))//登录了
			{
				String name = AppSettings.getUserName(context);
				// Copies the stored name into config as well as onto the screen.
				config.setUserName(name);
				userNameText.setText(name);
				userArrowImage.setVisibility(View.INVISIBLE);
				modifyInfoLayout.setVisibility(View.VISIBLE);
				serviceLayout.setVisibility(View.VISIBLE);
			}
			else//没登录
			{
				userNameText.setText(R.string.setting_user_login_info);
				userArrowImage.setVisibility(View.VISIBLE);
				modifyInfoLayout.setVisibility(View.GONE);
				serviceLayout.setVisibility(View.GONE);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);// 统计时长
		// Each resume logs a Home event with name=more plus a More event, so every visit is
		// counted.
		HashMap map = new HashMap<String, String>();// 算出次数
		map.put("name", "more");
		MobclickAgent.onEvent(context, "Home", map);
		MobclickAgent.onEvent(context, "More");

		// hasClickedLogin turns true after the first tap on the login entry, so the tourist image
		// shows only before that.
		if (!AppSettings.hasClickedLogin(context))
		{
			touristImage.setVisibility(View.VISIBLE);
		} else
		{
			touristImage.setVisibility(View.GONE);
		}

		// onPostInit is called last, after the views bound in onCreate exist.
		onPostInit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// setContentView must come before ViewHelper and bindViews, since both look up views in
		// this layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_main_layout);
		/* -------------初始化--------------- */
		ViewHelper.setTitle(activity, R.string.title_setting);// 标题
		// The title bar's back button gets SettingMainCloseListener.
		ViewHelper.getBackButton(activity).setOnClickListener(new SettingMainCloseListener(this));
		bindViews();
	}
}
