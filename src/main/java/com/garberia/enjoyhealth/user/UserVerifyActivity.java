/*
 * Screen where the user enters the SMS verification code. onCreate sets the title and back button,
 * starts an IP lookup when connected, and reads flag, phone and country code from the intent. It
 * then binds the views and starts the resend countdown. Checking a code and requesting new codes
 * run as tasks on TaskExecutor, and their results come back as Messages through messageHandler to
 * VerifyHandler.
 */
package com.garberia.enjoyhealth.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.myview.ClearEditText;
import com.garberia.util.MessageUtil;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.net.NetworkUtil;

public class UserVerifyActivity extends MyActivity {
    /**
     * 0 when the Flag extra is absent, which is the case when RegisterToVerifyRunnable opens this
     * screen.
     */
    int flag = 0;
    String phone;
    Button resendButton;// 重新发送
    Button submitButton;// 提交
    VerifyCodeCountDownTimer countDownTimer;
    ClearEditText codeEdit;// 验证码
    int verifyCode;
    /**
     * Both button labels are loaded once, in initAnimFromIntent.
     */
    String sendingText;
    String resendText;
    /**
     * Null until the end of onCreate; while it is null, the static sendMessage drops messages.
     */
    Handler messageHandler;
    String ip;
    private final int flagNone = 0;
    private final int flagOne = 1;
    private final int flagTwo = 2;
    private final int codeLength = 6;
    private final int textSizeSmall = 25;
    private final int textSizeLarge = 31;
    private final int errorCode10017 = 10017;
    private final int errorCode10020 = 10020;
    private final int errorCode10021 = 10021;
    private final int errorCode10023 = 10023;
    private String countryCode;
    private TextView phoneLabel;
    private final int timeoutMillis = 2000;

    // 有输入时才允许提交
    static Boolean checkVerifyCodeInput(UserVerifyActivity activity,
            EditText text) {
        Boolean valid;
        // Any non-empty text enables submit; code length is not checked here, so a single digit is
        // enough.
        if (text.getText().toString().length() > 0) {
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
        // Returns the same verdict the button now shows.
        return valid;
    }

    static void sendMessage(UserVerifyActivity activity, int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        // Skips sending while the handler is not yet created, so early results are dropped instead
        // of throwing.
        if (activity.messageHandler != null) {
            activity.messageHandler.sendMessage(msg);
        }
    }

    static void sendVerifyCodeRequest(UserVerifyActivity activity,
            String phone, int verifyCode) {
        try {
            // The progress dialog is shown before the task is scheduled.
            ProgressDialogManager.show(activity, R.string.loading_submitting);
            TaskExecutor.execute(new CheckVerifyCodeTask(activity, phone,
                    verifyCode));
        } catch (Exception e) {
            // A scheduling failure here is only logged; unlike requestSmsCode, no type 1 message
            // is sent.
            e.printStackTrace();
        }
    }

    static void requestSmsCode(UserVerifyActivity activity, String phone,
            String ip) {
        try {
            // Starts GetSmsCodeRegisterTask without showing a progress dialog.
            TaskExecutor.execute(new GetSmsCodeRegisterTask(activity, phone, ip));
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtil.sendMessageByType(1, activity.messageHandler);
        }
    }

    static void showToast(UserVerifyActivity activity, int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    static void resendSmsCode(UserVerifyActivity activity, String phone,
            String ip) {
        // There is no try/catch here, so an exception from TaskExecutor reaches the caller.
        TaskExecutor.execute(new GetVerifyCodeTask(activity, phone, ip));
    }

    @Override
    protected final void initAnimFromIntent() {
        // The base version runs first; a missing Flag gives 0, and missing Phone or Code gives
        // null.
        super.initAnimFromIntent();
        Intent intent = getIntent();
        this.flag = intent.getIntExtra("Flag", flagNone);
        Log.v("UserVerifyActivity::init", String.valueOf(flag));
        this.phone = intent.getStringExtra("Phone");
        this.countryCode = intent.getStringExtra("Code");
        this.sendingText = getResources().getString(R.string.sending_again);
        this.resendText = getResources().getString(
                R.string.user_verify_resend_text);
        // The timer is created here and started in bindViews, so this method must run
        // first.
        countDownTimer = new VerifyCodeCountDownTimer(this);
    }

    /************************* 设置事件 **************************************/
    @Override
    protected final void bindViews() {
        super.bindViews();
        // 初始化控件
        phoneLabel = (TextView) findViewById(R.id.my_account_user_name);
        codeEdit = (ClearEditText) findViewById(R.id.user_verify);
        resendButton = (Button) findViewById(R.id.btn_resend);
        submitButton = (Button) findViewById(R.id.user_verify_btn_next);

        submitButton.setEnabled(false);
        // The label reads plus sign, country code, space, number; for example, Code 44 and Phone
        // 7000 give +44 7000.
        phoneLabel.setText("+" + countryCode + " " + phone);
        codeEdit.setFocusable(true);
        codeEdit.requestFocus();
        submitButton.setTextColor(getResources().getColor(
                R.color.color_progress_loading_blue));
        // 显示软键盘
        boolean focused = codeEdit.isFocused();
        Handler handler = new Handler();
        // The runnable runs after 1000 ms but receives the focus state captured just before
        // posting.
        handler.postDelayed(new VerifySoftInputRunnable(this, codeEdit,
                focused), 1000L);
        // 启动计时
        countDownTimer.start();
        // 事件
        resendButton.setOnClickListener(new ResendVerifyCodeClickListener(this));
        // The watcher is added after the initial disable, so the button stays off until the first
        // edit.
        codeEdit.addTextChangedListener(new VerifyCodeTextWatcher(this));
        submitButton.setOnClickListener(new SubmitVerifyCodeClickListener(this));
    }

    @Override
    public void finish() {
        // The fade-out pair is set after super.finish, so every close that goes through finish
        // uses it.
        super.finish();
        overridePendingTransition(R.anim.myalpha_finish,
                R.anim.myalpha_finish2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_verify);
        ViewHelper.setTitleRes(activity, R.string.user_enter_verify_code);
        ViewHelper.showBackButton(activity).setOnClickListener(
                new FinishVerifyClickListener(this));
        if (NetworkUtil.isNetworkConnected(this)) {
            // The IP lookup starts before the intent is read and runs in the background only when
            // connected.
            TaskExecutor.execute(new LoadCurrentIpVerifyRunnable(this));
        }
        // Order matters: this sets phone, countryCode and countDownTimer, which bindViews
        // reads.
        initAnimFromIntent();
        bindViews();
        // Created after bindViews; until then, the static sendMessage drops messages.
        messageHandler = new VerifyHandler(this);
    }

    /**
     * 提交验证码
     * 
     * @param phone
     *            手机号
     * @param verifyCode
     *            用户输入的验证码
     */
    public final void requestVerifyCode(String phone, int verifyCode) {
        try {
            // Similar to sendVerifyCodeRequest, but this runs CheckSmsVerifyCodeTask and sends
            // type 1 on a scheduling failure instead of only logging.
            ProgressDialogManager.show(this, R.string.loading_submitting);
            TaskExecutor.execute(new CheckSmsVerifyCodeTask(this, phone,
                    verifyCode));
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtil.sendMessageByType(1, messageHandler);
        }
    }

    /**
     * 返回确认对话框
     */
    public final void showBackDialog(Context context) {
        DialogBuilder builder = new DialogBuilder(context);
        // build is called before the message and buttons are set. OK runs
        // ReturnToLoginDialogListener, and Cancel runs DismissDialogListener.
        builder.build();
        builder.setMessageRes(R.string.register_back_to_login_dialog);
        builder.setPositiveButton(R.string.ok,
                new ReturnToLoginDialogListener(this));
        builder.setNegativeButton(R.string.cancel,
                new DismissDialogListener(this));
        builder.show();
    }
}
