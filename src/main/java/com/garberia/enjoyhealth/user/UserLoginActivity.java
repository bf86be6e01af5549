/*
 * Login screen: the user enters a numeric username and a password, and the login button is enabled
 * only when both fields are non-empty. onCreate builds the password encoder, reads intent options
 * and starts a background IP lookup when connected. It then sets up the title-bar buttons, binds
 * the form and finally creates the handler. login shows a progress dialog and queues a LoginTask
 * with the username, password and IP, and results come back as handler messages. Analytics
 * sessions open in onResume and close in onPause.
 */
package com.garberia.enjoyhealth.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.myview.ClearEditText;
import com.garberia.enjoyhealth.user.util.PasswordEncoder;
import com.garberia.util.HandlerUtil;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

public class UserLoginActivity extends MyActivity {
    ClearEditText usernameEdit;
    ClearEditText passwordEdit;
    Button loginButton;
    private TextView retrievePwdText;
    private Button registerButton;
    Handler handler;
    String ip;
    private PasswordEncoder passwordEncoder;
    boolean isFamilyManager;
    private final int REQUEST_CODE = 101;

    /**
     * Both fields must hold at least one character. ("a", "") and ("", "b") disable the button
     * with green text and return false. ("a", "b") enables it, restores the login label and
     * returns true.
     */
    Boolean checkLoginInput(EditText usernameText, EditText passwordText) {
        String username = usernameText.getText().toString();
        String password = passwordText.getText().toString();
        Boolean result;
        if (username.length() > 0) {
            if (password.length() > 0) {
                this.loginButton.setEnabled(true);
                this.loginButton.setText(getString(R.string.user_login_btn_login));
                this.loginButton.setTextColor(getResources().getColor(R.color.gray_white_text_color));
                result = true;
            } else {
                this.loginButton.setEnabled(false);
                this.loginButton.setTextColor(getResources().getColor(R.color.line_green_color));
                result = false;
            }
        } else {
            this.loginButton.setEnabled(false);
            this.loginButton.setTextColor(getResources().getColor(R.color.line_green_color));
            result = false;
        }
        return result;
    }

    void sendMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        // handler is created at the end of onCreate, so a message sent before then is dropped
        // instead of throwing.
        if (this.handler != null) {
            this.handler.sendMessage(message);
        }
    }

    void login(String username, String password, String loginIp) {
        try {
            // The dialog is shown before the task is queued. If queuing throws, message 1 is sent
            // to the handler so the failure still reaches it.
            ProgressDialogManager.show(this, R.string.logining);
            TaskExecutor.execute(new LoginTask(this, username, password, loginIp));
        } catch (Exception e) {
            e.printStackTrace();
            HandlerUtil.send(1, this.handler);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Logs the "More_account" event on every resume, not only the first.
        MobclickAgent.onEvent(this.context, "More_account");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        this.usernameEdit = ((ClearEditText) findViewById(R.id.usernameBut));
        this.passwordEdit = ((ClearEditText) findViewById(R.id.passwordBut));
        this.loginButton = ((Button) findViewById(R.id.loginBut));
        this.registerButton = ((Button) findViewById(R.id.registerBut));
        this.registerButton.setOnClickListener(new OpenRegisterClickListener(this));
        this.retrievePwdText = ((TextView) findViewById(R.id.retrievePwd));
        this.usernameEdit.setFocusable(true);
        this.usernameEdit.requestFocus();
        // Restricts the username keyboard to digits.
        this.usernameEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.usernameEdit.setHintTextColor(getResources().getColor(R.color.gray_lightgray_text_color));
        this.passwordEdit.setHintTextColor(getResources().getColor(R.color.gray_lightgray_text_color));
        boolean focused = this.usernameEdit.isFocused();
        // Focus is read now and acted on by the runnable 1000 ms later.
        new Handler().postDelayed(new ToggleKeyboardLoginRunnable(this, this.usernameEdit, focused), 1000L);
        this.loginButton.setEnabled(false);
        this.loginButton.setTextColor(getResources().getColor(R.color.line_green_color));
        this.loginButton.setOnClickListener(new LoginClickListener(this));
        this.usernameEdit.addTextChangedListener(new LoginFieldWatcher(this));
        this.passwordEdit.addTextChangedListener(new LoginFieldWatcherSecondary(this));
        this.retrievePwdText.setOnClickListener(new ForgotPasswordClickListener(this));
        // Each edit gets its own focus listener, which holds the edit it was made for.
        addFocusListener(this.usernameEdit);
        addFocusListener(this.passwordEdit);
    }

    private void addFocusListener(EditText editText) {
        editText.setOnFocusChangeListener(new HintColorFocusListener(this, editText));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        this.passwordEncoder = new PasswordEncoder(this.activity);
        initAnimFromIntent();
        if (NetworkUtil.isNetworkConnected(this)) {
            TaskExecutor.execute(new FetchLoginIpRunnable(this));
        }
        ViewHelper.setTitleRes(this.activity, R.string.title_activity_login);
        // This title-bar button gets the register listener. The bindViews call below then
        // points registerButton at the layout's R.id.registerBut view, which gets the same listener.
        this.registerButton = ViewHelper.showActionButton(this.activity, R.string.right_registration_button);
        this.registerButton.setOnClickListener(new OpenRegisterClickListener(this));
        ViewHelper.showBackButton(this.activity).setOnClickListener(new LoginCloseClickListener(this));
        bindViews();
        this.handler = new LoginHandler(this);
        // Keeps the keyboard hidden when the window first appears; the runnable posted in
        // bindViews runs a second later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the activity class stored on config whenever this screen stops.
        config.setActivityClass(null);
    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        // Defaults to false when the caller sets no such extra.
        this.isFamilyManager = getIntent().getBooleanExtra("isFamilyManager", false);
        // An animType still at -1 after the parent's setup is replaced with 3.
        if (this.animType == -1)
            this.animType = 3;
    }
}
