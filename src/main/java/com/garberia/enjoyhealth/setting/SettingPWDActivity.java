/*
 * Change-password screen. bindViews leaves submit disabled, and the text watchers call
 * updateSubmitState so that it is enabled only while all three fields have text.
 * submitPasswordChange shows progress and runs ChangePasswordTask on TaskExecutor. sendMessage
 * posts a what/obj pair to resultHandler, a PwdResultHandler that treats what == successWhat as
 * success and then runs ReloginRunnable. That runnable calls login with userName, newPassword and
 * loginIp, where loginIp is fetched in the background from onCreate.
 */
package com.garberia.enjoyhealth.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.analytics.PageTracker;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.myview.ClearEditText;
import com.garberia.enjoyhealth.user.util.PasswordEncoder;
import com.garberia.util.MessageHelper;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.net.NetworkUtil;

public class SettingPWDActivity extends MyActivity
{
	/**
	 * Created in onCreate from the activity.
	 */
	PasswordEncoder passwordEncoder;
	/* --------String----- */
	String userName;
	String loginIp;
	/**
	 * Passed to login after a successful change, along with userName and loginIp.
	 */
	String newPassword;
	/* -------EditText------ */
	ClearEditText oldPasswordEdit;
	ClearEditText newPasswordEdit;
	ClearEditText confirmPasswordEdit;
	Button submitButton;
	/**
	 * The one code PwdResultHandler treats as success. Any other what, such as the 1 sent when
	 * submitting throws, is shown as a failure.
	 */
	final public int successWhat = 0;
	final public int timeoutMillis = 2000;
	/**
	 * Assigned last in onCreate, so sendMessage works only after onCreate has finished.
	 */
	Handler resultHandler;

	/** 三个输入框都有内容时才启用提交按钮 */
	static Boolean updateSubmitState(SettingPWDActivity activity, EditText oldEdit, EditText newEdit, EditText confirmEdit)
	{
		// All three fields are read fresh on each call, so any watcher can call this.
		String oldText = oldEdit.getText().toString();
		String newText = newEdit.getText().toString();
		String confirmText = confirmEdit.getText().toString();
		Boolean enabled;
		// Only emptiness is checked, not whether new and confirm match. For example, old "a", new
		// "", confirm "b" leaves submit disabled with the setting_text_submit colour.
		if (oldText.length() > 0)
		{
			if (newText.length() > 0 && confirmText.length() > 0)
			{
				activity.submitButton.setEnabled(true);
				activity.submitButton.setTextColor(activity.getResources().getColor(R.color.gray_white_text_color));
				enabled = true;
			} else
			{
				activity.submitButton.setEnabled(false);
				activity.submitButton.setTextColor(activity.getResources().getColor(R.color.setting_text_submit));
				enabled = false;
			}
		} else
		{
			activity.submitButton.setEnabled(false);
			activity.submitButton.setTextColor(activity.getResources().getColor(R.color.setting_text_submit));
			enabled = false;
		}
		return enabled;
	}

	/** 获得焦点时切换提示文字颜色 */
	private void bindHintColor(EditText edit)
	{
		// Each field gets its own listener bound to that field, so only its hint colour changes.
		edit.setOnFocusChangeListener(new HintColorFocusListener(this, edit));
	}

	static void showToast(SettingPWDActivity activity, int textId)
	{
		Toast.makeText(activity, textId, Toast.LENGTH_SHORT).show();
	}

	/** 提交修改密码 */
	static void submitPasswordChange(SettingPWDActivity activity, String oldPassword, String newPassword)
	{
		try
		{
			// Progress is shown first, then the task is queued. If either step throws, the
			// exception is printed and message 1 makes PwdResultHandler report failure.
			ProgressDialogManager.show(activity, R.string.altering);
			TaskExecutor.execute(new ChangePasswordTask(activity, oldPassword, newPassword));
		} catch (Exception e)
		{
			e.printStackTrace();
			MessageHelper.sendEmptyMessage(1, activity.resultHandler);
		}
	}

	public final void sendMessage(int what, Object obj)
	{
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		// The message is queued on the handler's thread and handled later, not inside this call.
		resultHandler.sendMessage(msg);
	}

	/** 创建修改成功之后的线程 */
	public final void login(String username, String password, String loginIp)
	{
		try
		{
			// The login runs on TaskExecutor, and a failure to start it is only printed.
			TaskExecutor.execute(new LoginTask( this, username, password, loginIp));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected final void bindViews()
	{
		super.bindViews();
		oldPasswordEdit = (ClearEditText) findViewById(R.id.setting_tv_input_old_password);
		newPasswordEdit = (ClearEditText) findViewById(R.id.setting_tv_input_new_password);
		confirmPasswordEdit = (ClearEditText) findViewById(R.id.setting_tv_confirm_new_password);
		submitButton = (Button) findViewById(R.id.setting_btn_submit);

		// Submit starts disabled in the setting_text_submit colour, and the hints start in the
		// same blur colour HintColorFocusListener restores.
		submitButton.setTextColor(getResources().getColor(R.color.setting_text_submit));

		oldPasswordEdit.setHintTextColor(getResources().getColor(R.color.setting_pwd_edit_hint));
		newPasswordEdit.setHintTextColor(getResources().getColor(R.color.setting_pwd_edit_hint));
		confirmPasswordEdit.setHintTextColor(getResources().getColor(R.color.setting_pwd_edit_hint));

		submitButton.setEnabled(false);
		submitButton.setOnClickListener(new PasswordSubmitListener(this));
		// Each field gets a different watcher class.
		oldPasswordEdit.addTextChangedListener(new PasswordInputWatcher(this));
		newPasswordEdit.addTextChangedListener(new PasswordConfirmWatcher(this));
		confirmPasswordEdit.addTextChangedListener(new NewPasswordWatcher(this));
		
		bindHintColor(oldPasswordEdit);
		bindHintColor(newPasswordEdit);
		bindHintColor(confirmPasswordEdit);
	}

	/* ***********取用户名 ******************************** */
	@Override
	protected final void initAnimFromIntent()
	{
		// The base init runs first, then the stored user name is read.
		super.initAnimFromIntent();
		// Read once at startup; ReloginRunnable later passes this value to login.
		userName = AppSettings.getUserName(context);
		Log.v("SettingPWDActivity::init", "userNameString=" + userName);

	}

	@Override
	protected final void onPreInit()
	{
		// Sets the title and makes the back button finish the screen.
		ViewHelper.setTitle(activity, R.string.setting_revise_password);// 标题
		ViewHelper.getBackButton(this).setOnClickListener(new PwdFinishListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_input_password_layout);
		// The encoder is built before the views are bound.
		passwordEncoder = new PasswordEncoder(activity);
		onPreInit();
		// loginIp is filled on a background thread, and only when a network is connected.
		// Otherwise it stays null.
		if (NetworkUtil.isConnected(this))
		{
			TaskExecutor.execute(new FetchIpRunnable(this));
		}
		// bindViews and initAnimFromIntent run before resultHandler exists, so nothing may send a
		// result during them.
		bindViews();
		initAnimFromIntent();
		resultHandler = new PwdResultHandler(this);
	}

	/* ************************************************************* */
	@Override
	protected void onResume()
	{
		super.onResume();
		// Paired with PageTracker.onPause, and each resume also logs a More_changePassword event.
		PageTracker.onResume(context);
		PageTracker.onEvent(context, "More_changePassword");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		PageTracker.onPause(context);
	}
}
