/*
 * First step of registration: the user picks a region, enters a phone number and confirms it in a
 * dialog before an SMS code is requested. The region name, country code and phone pattern start as
 * fixed defaults, and onActivityResult replaces all three when the region picker returns. onCreate
 * sets the defaults, starts an IP lookup if connected, binds the views and creates the handler.
 * requestVerifyCode shows progress and queues a RegisterSmsCodeTask, and its outcome and the timer
 * tick arrive as handler messages.
 */
package com.garberia.enjoyhealth.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.myview.ClearEditText;
import com.garberia.enjoyhealth.user.util.RegionItem;
import com.garberia.enjoyhealth.user.util.RegionParser;
import com.garberia.util.HandlerUtil;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserRegisterActivity extends MyActivity {
    private List regions;
    Handler handler;
    private LinearLayout countryLayout;
    ClearEditText phoneEdit;
    Button nextButton;
    private TextView countryText;
    String phone;
    private String regionName;
    String countryCode;
    String phonePattern;
    String ip;
    private RegionParser parser;
    private final int REQUEST_CODE = 101;
    private final int RESULT_SUCCESS = 0;
    private final int RESULT_FAILURE = 1;
    private final int RESULT_CODE_6 = 6;
    private final int RESULT_CODE_26 = 26;
    private final int RESULT_CODE_27 = 27;
    private final int RESULT_CODE_1007 = 1007;
    private final int RESULT_CODE_10017 = 10017;
    private final int RESULT_CODE_10018 = 10018;
    private final int RESULT_CODE_10019 = 10019;
    private final int MSG_TIMER = 2000;

    /**
     * Enables next only for non-empty text and does not check the phone pattern. "" gives false
     * with green text; "5" gives true with light text.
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

    void requestVerifyCode(String phoneNumber, String ip) {
        Log.v("UserRegisterActivity::getVerifyCode", "getVerifyCode\u88ab\u8c03\u7528\uff01");
        try {
            // The dialog is shown first, then the task is queued. If queuing throws, message 1
            // goes to the handler.
            ProgressDialogManager.show(this, R.string.processing);
            TaskExecutor.execute(new RegisterSmsCodeTask(this, phoneNumber, ip));
        } catch (Exception e) {
            e.printStackTrace();
            HandlerUtil.send(1, this.handler);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this.context, "More_register");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Posts a message whose what is MSG_TIMER (2000), with no payload; handler must already exist.
     */
    public final void sendTimerMessage() {
        Message message = new Message();
        message.what = MSG_TIMER;
        this.handler.sendMessage(message);
    }

    public final void sendMessage(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        this.handler.sendMessage(message);
    }

    /**
     * Compiles regex on every call and requires the whole input to match, not just part of it.
     * With the default pattern, "13812345678" and "8613812345678" match and "12812345678" does
     * not.
     */
    public static boolean matches(String input, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    public final void showPhoneConfirm(Context context, String countryCode, String phoneNumber, String ip) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.build();
        builder.setMessageRes(R.string.tip_tips);
        String text = context.getResources().getString(R.string.dialog_ensture_phone_number);
        // For code 86 and number 13812345678, the subtitle's second line reads "+86  13812345678",
        // with two spaces before the number.
        builder.setSubtitle(text + "\n" + "+" + countryCode + "  " + phoneNumber);
        // The number and IP go to the positive listener; the negative listener gets only this
        // activity.
        builder.setPositiveButton(R.string.tip_ok, new RegisterGetCodeDialogListener(this, context, phoneNumber, ip));
        builder.setNegativeButton(R.string.tip_cancel, new RegisterDismissDialogListener(this));
        builder.show();
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        this.phoneEdit = ((ClearEditText) findViewById(R.id.et_phone));
        this.nextButton = ((Button) findViewById(R.id.btn_next));
        this.countryLayout = ((LinearLayout) findViewById(R.id.country_layout));
        this.countryText = ((TextView) findViewById(R.id.country_area));
        // Uses the defaults from initAnimFromIntent, which must run first. Here two spaces
        // separate the name from the code; after a region change there is one.
        this.countryText.setText(this.regionName + "  " + "+" + this.countryCode);
        this.phoneEdit.setFocusable(true);
        this.phoneEdit.requestFocus();
        boolean focused = this.phoneEdit.isFocused();
        new Handler().postDelayed(new RegisterSoftInputRunnable(this, this.phoneEdit, focused), 1000L);
        this.nextButton.setEnabled(false);
        this.nextButton.setTextColor(getResources().getColor(R.color.line_green_color));
        this.nextButton.setOnClickListener(new RegisterNextClickListener(this));
        this.phoneEdit.addTextChangedListener(new RegisterTextWatcher(this));
        this.countryLayout.setOnClickListener(new RegisterRegionClickListener(this));
        TextView agreementText = (TextView) findViewById(R.id.tv_service_agreement);
        // The text is underlined twice over, through the paint flag and through the <u> markup.
        agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementText.getPaint().setAntiAlias(true);
        agreementText.setText(Html.fromHtml("<u>" + getString(R.string.register_license) + "</u>"));
		agreementText.setOnClickListener(new RegisterAgreementClickListener(this));
        this.phoneEdit.setOnFocusChangeListener(new RegisterFocusChangeListener(this, this.phoneEdit));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initAnimFromIntent();
        checkNetwork();
        ViewHelper.setTitleRes(this.activity, R.string.title_activity_register);
        ViewHelper.showBackButton(this.activity).setOnClickListener(new RegisterBackClickListener(this));
        bindViews();
        // Created after bindViews, so sendMessage and sendTimerMessage can rely on it only after
        // onCreate returns.
        initHandler();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ui_menu_null, R.anim.activity_close_exit);
    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        this.regionName = "中国大陆";
        this.countryCode = "86";
        this.phonePattern = "^(86){0,1}1[3458]\\d{9}$";//{0，1}表示前面有86或者前面没有86，前面没有86，以1开头；3,4,5,8表示13,14,15,18；{9}表示后9位；
    }

    private void initHandler() {
        this.handler = new RegisterHandler(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result creates a fresh handler that replaces the previous one, before the region
        // data is read.
        initHandler();
        try {
            InputStream stream = getAssets().open("regions.xml");
            this.parser = new RegionParser();
            // regions is filled here, not in onCreate, so the lookup below has data only after
            // this parse succeeds; errors are swallowed.
            this.regions = RegionParser.parse(stream);
        } catch (Exception e) {
        }
        // Starts another IP lookup on every return while connected.
        checkNetwork();
        switch (resultCode) {
            // Code 20 carries the chosen region name in the "Key" bundle under "Region". Any other
            // result code leaves the name, code and pattern unchanged.
            case 20:
                this.regionName = data.getBundleExtra("Key").getString("Region");
                // The loop has no break, so with duplicate names the last match wins. With no
                // match, the new name is shown but the previous code and pattern stay.
                for (int index = 0; index <= -1 + this.regions.size(); index++) {
                    if (this.regionName.equals(((RegionItem) this.regions.get(index)).getName())) {
                        this.phonePattern = ((RegionItem) this.regions.get(index)).getPattern();
                        this.countryCode = ((RegionItem) this.regions.get(index)).getCode();
                    }
                }
                this.countryText.setText(this.regionName + " +" + this.countryCode);
                break;
        }

    }

    private void checkNetwork() {
        // Without a connection ip stays as it was, which is null on first creation.
        if (NetworkUtil.isNetworkConnected(this))
            TaskExecutor.execute(new RegisterIpFetchTask(this));
    }
}
