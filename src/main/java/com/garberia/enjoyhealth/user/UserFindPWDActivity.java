/*
 * Screen for the first step of password recovery: the user types a phone number, and the next
 * button can be used only once the field holds text. onCreate starts a background IP lookup when a
 * network is up, fixes the country code, binds the views and then creates the handler.
 * requestVerifyCode shows a progress dialog and queues the SMS request on TaskExecutor. If queuing
 * fails, message 1 goes to the handler, and showErrorTip and showToast give feedback on the same
 * screen.
 */
package com.garberia.enjoyhealth.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.myview.ClearEditText;
import com.garberia.util.HandlerUtil;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.net.NetworkUtil;

public class UserFindPWDActivity extends MyActivity {
    Handler handler;
    ClearEditText phoneEdit;
    TextView tipText;
    Button nextButton;
    LinearLayout parentLayout;
    String phone;
    String countryCode;
    String ip;
    private final int RESULT_SUCCESS = 0;
    private final int RESULT_CODE_6 = 6;
    private final int RESULT_CODE_26 = 26;
    private final int RESULT_CODE_27 = 27;
    private final int RESULT_CODE_1007 = 1007;
    private final int RESULT_CODE_10017 = 10017;
    private final int RESULT_CODE_10018 = 10018;
    private final int RESULT_CODE_10019 = 10019;
    private final int RESULT_CODE_2 = 2;
    private final int RESULT_CODE_10023 = 10023;
    private final int MSG_TIMER = 2000;

    /**
     * Sets the next button from the field length and returns the result. "" gives a disabled
     * button, green text and false; "1" gives an enabled button, light text and true.
     */
    Boolean checkPhoneInput(EditText text) {
        Boolean result;
        if (text.getText().toString().length() > 0) {
            this.nextButton.setEnabled(true);
            this.nextButton.setTextColor(getResources().getColor(R.color.gray_white_text_color));
            result = true;
        } else {
            this.nextButton.setEnabled(false);
            this.nextButton.setTextColor(getResources().getColor(R.color.line_green_color));
            result = false;
        }
        return result;
    }

    void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows an error in the tip line: red text on the orange background.
     */
    static void showErrorTip(UserFindPWDActivity activity, int resId) {
        // tipText and parentLayout are assigned in bindViews, so this must not run before it.
        activity.tipText.setText(resId);
        activity.tipText.setTextColor(activity.getResources().getColor(R.color.more_red));
        activity.parentLayout.setBackgroundResource(R.drawable.layout_common_orange);
    }

    void requestVerifyCode(String phoneNumber, String ip) {
        try {
            // The dialog is shown before the task is queued. If queuing throws, message 1 is sent
            // to the handler instead.
            ProgressDialogManager.show(this, R.string.processing);
            TaskExecutor.execute(new GetSmsCodeForgotPwdTask(this, phoneNumber, ip));
        } catch (Exception e) {
            e.printStackTrace();
            HandlerUtil.send(1, this.handler);
        }
    }

    public final void sendMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        // handler is assigned only at the end of onCreate, so this must not be called before that
        // point.
        this.handler.sendMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        ViewHelper.setTitleRes(this.activity, R.string.find_pwd);
        ViewHelper.showBackButton(this.activity).setOnClickListener(new FindPWDBackListener(this));
        if (NetworkUtil.isNetworkConnected(this))
            TaskExecutor.execute(new FetchIpRunnable(this));
        initAnimFromIntent();
        bindViews();
        this.handler = new FindPwdHandler(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ui_menu_null, R.anim.activity_close_exit);
    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        // This screen always uses this country code and offers no region choice.
        this.countryCode = "86";
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        this.parentLayout = ((LinearLayout) findViewById(R.id.parentLayout));
        this.phoneEdit = ((ClearEditText) findViewById(R.id.etPhone));
        this.tipText = ((TextView) findViewById(R.id.tvTip));
        this.nextButton = ((Button) findViewById(R.id.next));
        // Starts disabled with green text, the same state checkPhoneInput gives for an empty
        // field.
        this.nextButton.setEnabled(false);
        this.phoneEdit.setFocusable(true);
        this.phoneEdit.requestFocus();
        boolean focused = this.phoneEdit.isFocused();
        // The focus state is read now and handed to the runnable, which acts on it 1000 ms later.
        new Handler().postDelayed(new ToggleKeyboardRunnable(this, this.phoneEdit, focused), 1000L);
        this.nextButton.setTextColor(getResources().getColor(R.color.line_green_color));
        this.nextButton.setOnClickListener(new FindPwdNextClickListener(this));
        this.phoneEdit.addTextChangedListener(new FindPwdPhoneWatcher(this));
    }

}
