/*
 * Registration step that asks for a numeric service ID, after reading the phone, verification code
 * and flag passed in the intent. onCreate reads those extras, sets the title and back button, and
 * binds the field. The field's text watcher, focus listener and next-button listener are separate
 * objects given this activity. Page tracking starts in onResume and stops in onPause.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.Button;

import com.analytics.PageTracker;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.myview.ClearEditText;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

import java.util.regex.Pattern;

public class UserRegisterForServiceIDActivity extends MyActivity {
    ClearEditText serviceIdEdit;
    Button nextButton;
    String phone;//电话
    int verifyCode;//验证码
    int flag;//标志位

    static Boolean isDigits(String text) {
        // The * quantifier accepts zero digits, so "" and "123" give true and "12a" gives false.
        return !Pattern.compile("[0-9]*").matcher(text).matches() ? Boolean.valueOf(false) : Boolean.valueOf(true);
    }

    /**
     * Always returns true after enabling the button, so a caller can use the result as the new
     * enabled state.
     */
    Boolean enableNextButton() {
        this.nextButton.setEnabled(true);
        this.nextButton.setText(getString(R.string.user_register_btn_next));
        this.nextButton.setTextColor(getResources().getColor(R.color.gray_white_text_color));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serviceid_register);
        initAnimFromIntent();
        ViewHelper.setTitleRes(this.activity, R.string.user_register_service_title);
        ViewHelper.showBackButton(this.activity).setOnClickListener(new RegisterForServiceIdBackListener(this));
        bindViews();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this.context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this.context);
    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        Intent intent = getIntent();
        this.phone = intent.getStringExtra("Phone");
        // Both ints default to 0 when the caller leaves out the extra; phone is null in that case.
        this.verifyCode = intent.getIntExtra("VerifyCode", 0);
        this.flag = intent.getIntExtra("Flag", 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the activity class stored on config whenever this screen stops.
        config.setActivityClass(null);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        this.serviceIdEdit = ((ClearEditText) findViewById(R.id.phone_edit));
        this.nextButton = ((Button) findViewById(R.id.next_button));
        this.serviceIdEdit.setFocusable(true);
        this.serviceIdEdit.requestFocus();
        // Number keyboard; isDigits likewise accepts only 0-9.
        this.serviceIdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.serviceIdEdit.setHintTextColor(getResources().getColor(R.color.gray_lightgray_text_color));
        boolean focused = this.serviceIdEdit.isFocused();
        new Handler().postDelayed(new ServiceIdSoftInputRunnable(this, this.serviceIdEdit, focused), 1000L);
        // Unlike the phone-entry screens, next starts enabled with light text even while the field
        // is empty.
        this.nextButton.setEnabled(true);
        this.nextButton.setTextColor(getResources().getColor(R.color.gray_white_text_color));
        this.nextButton.setOnClickListener(new ServiceIdNextClickListener(this));
        this.serviceIdEdit.addTextChangedListener(new ServiceIdTextWatcher(this));
        this.serviceIdEdit.setOnFocusChangeListener(new ServiceIdFocusChangeListener(this, this.serviceIdEdit));
    }
}
