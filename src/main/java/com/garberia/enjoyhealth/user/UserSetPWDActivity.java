/*
 * Screen where the user sets a password after the SMS check. onCreate reads phone, verify code,
 * service ID and flag from the intent, starts a background IP lookup when connected, and picks the
 * title and button text by flag. It then wires two password fields whose contents gate the submit
 * button. Submitting starts RegisterTask or ChangePasswordTask on TaskExecutor behind a progress
 * dialog, and results come back as Messages through messageHandler to ResetPasswordHandler.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.myview.ClearEditText;
import com.garberia.util.MessageUtil;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.net.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Password step after the SMS check. Flag 1 (forgotFlag) selects the reset wording for the title
 * and button; any other value gets the ordinary wording. Intent extras must be read before
 * bindViews runs, because it branches on flag.
 */
public class UserSetPWDActivity extends MyActivity {
    /**
     * Fallback for a missing Flag extra; it equals flag's initial value, so an absent extra leaves
     * the ordinary wording.
     */
    private final int defaultFlag = 0;
    ClearEditText passwordEdit; // 密码输入框
    ClearEditText confirmEdit; // 确认密码输入框
    Button submitButton;
    /**
     * Assigned only at the end of onCreate, after bindViews.
     */
    Handler messageHandler;
    int flag = 0;
    private final int minPasswordLength = 6;
    /**
     * Stays 0 when no ServiceID extra arrives; buildRegisterJson then sends spid 0.
     */
    int serviceId = 0;
    String phone;
    /**
     * Stays 0 when the VerifyCode extra is missing.
     */
    int verifyCode = 0;
    String ip;
    private final int networkErrorCode = 1007;
    private final int appId = 101;
    private final int forgotFlag = 1;
    private final int maxInputLength = 22;
    private final int textSizeSmall = 25;
    private final int textSizeMedium = 31;
    private final int textSizeLarge = 28;
    private final int errorCode10017 = 10017;
    private final int errorCode10020 = 10020;
    private final int errorCode10021 = 10021;
    private final int errorCode10022 = 10022;
    private final int timeoutMillis = 2000;

    // 两个输入框都有内容时才允许提交
    static Boolean checkPasswordInput(UserSetPWDActivity activity,
            EditText passwordText, EditText confirmText) {
        // Only emptiness is tested: submit is enabled when both fields hold at least one
        // character. Whether the two entries match, and their length, is not checked here.
        String password = passwordText.getText().toString();
        String confirm = confirmText.getText().toString();
        Boolean valid;
        // Either field empty disables the button and sets the loading-blue text color; both
        // non-empty enables it with the white text color.
        if (password.length() > 0) {
            if (confirm.length() > 0) {
                activity.submitButton.setEnabled(true);
                activity.submitButton.setTextColor(activity.getResources()
                        .getColor(R.color.gray_white_text_color));
                valid = true;
            } else {
                activity.submitButton.setEnabled(false);
                activity.submitButton.setTextColor(activity.getResources()
                        .getColor(R.color.color_progress_loading_blue));
                valid = false;
            }
        } else {
            activity.submitButton.setEnabled(false);
            activity.submitButton.setTextColor(activity.getResources()
                    .getColor(R.color.color_progress_loading_blue));
            valid = false;
        }
        // Returns the same verdict the button now shows, so a caller can act on it without
        // rereading the fields.
        return valid;
    }

    static void showToast(UserSetPWDActivity activity, int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    static void changePasswordForForgotPWD(UserSetPWDActivity activity,
            String phone, int verifyCode, String password) {
        try {
            // The progress dialog is shown before the task is handed off, so dismissing it is left
            // to the result path.
            ProgressDialogManager.show(activity, R.string.loading_submitting);
            Log.v("changePasswordForForgotPWD::registByPhone",
                    "registByPhone\u88ab\u8c03\u7528\uff01");
            // If scheduling throws, the catch sends a type 1 message to messageHandler instead of
            // starting the change.
            TaskExecutor.execute(new ChangePasswordTask(activity, phone,
                    verifyCode, password));
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtil.sendMessageByType(1, activity.messageHandler);
        }
    }

    static String buildRegisterJson(String phone, String password,
            int verifyCode, String ip, int serviceId) {
        // Request body with type 2, appid 101, empty username, email and language, plus phone,
        // verify code, password, ip and spid.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", 2);
        map.put("appid", 101);
        map.put("username", "");
        map.put("email", "");
        map.put("phone", phone);
        map.put("verify_code", verifyCode);
        map.put("password", password);
        map.put("ip", ip);
        map.put("language", "");
        // spid ends up as serviceId in either branch, with 0 standing for no service ID being
        // given.
        if (serviceId == 0) {
            map.put("spid", 0);
        } else {
            map.put("spid", serviceId);
        }
        // The key order in the JSON text follows HashMap iteration, so it is not fixed.
        return new JSONObject(map).toString();
    }

    @Override
    protected final void initAnimFromIntent() {
        // The base class's version runs first; missing int extras then default to 0, and a missing
        // Phone gives null.
        super.initAnimFromIntent();
        Intent intent = getIntent();
        serviceId = intent.getIntExtra("ServiceID", 0);
        phone = intent.getStringExtra("Phone");
        verifyCode = intent.getIntExtra("VerifyCode", 0);
        flag = intent.getIntExtra("Flag", defaultFlag);
    }

    @Override
    public void finish() {
        // The fade-out pair is set after super.finish, so every close that goes through finish
        // uses it.
        super.finish();
        this.overridePendingTransition(R.anim.myalpha_finish,
                R.anim.myalpha_finish2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_setpwd);
        // This must run before the flag check below and before bindViews, which also branches on
        // flag.
        initAnimFromIntent();
        if (NetworkUtil.isNetworkConnected(this)) {
            // The IP lookup runs in the background and only when connected.
            TaskExecutor.execute(new LoadCurrentIpRunnable(this));
        }
        if (flag == forgotFlag) {
            ViewHelper.setTitleRes(activity, R.string.set_new_password);
        } else {
            ViewHelper.setTitleRes(activity, R.string.set_password);
        }
        ViewHelper.showBackButton(activity).setOnClickListener(
                new FinishClickListener(this));
        bindViews();
        messageHandler = new ResetPasswordHandler(this);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        // 控件
        passwordEdit = (ClearEditText) findViewById(R.id.user_setpwd_pw);
        confirmEdit = (ClearEditText) findViewById(R.id.user_setpwd_pw1);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // Same test as the title: flag 1 gets the reset wording, and any other value gets the
        // submit wording.
        if (flag == forgotFlag) {
            submitButton.setText(R.string.reset_password);
        } else {
            submitButton.setText(R.string.submit);
        }
        // 请求焦点
        passwordEdit.setFocusable(true);
        passwordEdit.requestFocus();
        // 设置
        int mHintColor = getResources().getColor(R.color.color_text_hint);
        passwordEdit.setHintTextColor(mHintColor);
        confirmEdit.setHintTextColor(mHintColor);
        submitButton.setTextColor(getResources().getColor(
                R.color.color_progress_loading_blue));
        // 显示软键盘
        boolean mIsFocused = passwordEdit.isFocused();
        Handler mHandler = new Handler();
        // The 1000 ms delay gives the layout time to attach; the runnable receives the focus state
        // captured just before it.
        mHandler.postDelayed(new SoftInputToggleRunnable(this, passwordEdit,
                mIsFocused), 1000L);
        // 默认不能点击
        submitButton.setEnabled(false);

        // 监听
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        confirmEdit.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
        submitButton.setOnClickListener(new SubmitPasswordClickListener(this));
        // Each field gets its own HintColorFocusListener bound to that field.
        bindFocusListener(passwordEdit);
        bindFocusListener(confirmEdit);
    }

    private void bindFocusListener(EditText editText) {
        editText
                .setOnFocusChangeListener(new HintColorFocusListener(this,
                        editText));
    }

    public final void sendMessage(int what, Object obj) {
        // Builds a new Message from what and obj; messageHandler is used without a null check, so
        // this needs onCreate to have finished.
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        messageHandler.sendMessage(msg);
    }

    /**
     * 提交密码
     * 
     * @param phone
     *            手机号
     * @param password
     *            用户输入的密码
     */
    public final void submitPassword(String phone,
            String password, int verifyCode, String ip, int serviceId) {
        // Same pattern as the forgot path: progress dialog first, then RegisterTask on
        // TaskExecutor; a scheduling failure sends type 1 to messageHandler.
        try {
            ProgressDialogManager.show(this, R.string.loading_submitting);
            TaskExecutor.execute(new RegisterTask(this, phone,
                    password, verifyCode, ip, serviceId));
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtil.sendMessageByType(1, messageHandler);
        }
    }
    
}
