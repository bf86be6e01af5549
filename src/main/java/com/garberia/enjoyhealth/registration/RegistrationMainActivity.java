/*
 * Registration menu with five rows: telephone booking, online booking, the patient list,
 * appointment records and booking rules. Each tap first logs an Umeng event. The patient and
 * record rows need a logged-in user and otherwise open the login screen. Going back does not close
 * the activity directly but starts HomeActivity. Views are bound in onCreate, while the launch
 * animation and onPostInit run on every onResume.
 */
package com.garberia.enjoyhealth.registration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.DialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class RegistrationMainActivity extends MyActivity implements View.OnClickListener {
    private LinearLayout medicalCardLayout;
    private LinearLayout appointmentRecordLayout;
    private LinearLayout appointmentRuleLayout;
    private LinearLayout telephoneLayout;
    private LinearLayout onlineLayout;

    @Override
    protected final void bindViews() {
        super.bindViews();
        this.telephoneLayout = (LinearLayout) findViewById(R.id.telephone_appointment_layout);
        this.onlineLayout = (LinearLayout) findViewById(R.id.online_appointment_layout);
        this.medicalCardLayout = (LinearLayout) findViewById(R.id.medical_card_number_layout);
        this.appointmentRecordLayout = (LinearLayout) findViewById(R.id.registration_appointment_record_layout);
        this.appointmentRuleLayout = (LinearLayout) findViewById(R.id.registration_appointment_rule_layout);
        this.onlineLayout.setOnClickListener(this);
        this.telephoneLayout.setOnClickListener(this);
        this.medicalCardLayout.setOnClickListener(this);
        this.appointmentRecordLayout.setOnClickListener(this);
        this.appointmentRuleLayout.setOnClickListener(this);
    }

    @Override
    public void finish() {
        // super.finish() is not called. This screen leaves the stack only when
        // FLAG_ACTIVITY_CLEAR_TOP clears it, which happens when a HomeActivity already sits below
        // it in the task.
        Intent intent = new Intent(this.activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit);
    }

    @Override
    public void onClick(View v) {
        // Each branch returns after its own work, so no case falls through.
        switch (v.getId()) {
            case R.id.telephone_appointment_layout:
                MobclickAgent.onEvent(this.context, "Registration_telephoneAppointment");
                // Shows a confirmation dialog whose message comes from a string resource; the yes
                // and cancel buttons each get a listener built with this activity.
                DialogBuilder builder = new DialogBuilder(this);
                builder.setMessageRes(R.string.registration_dialog_message);
                builder.setPositiveButton(getString(R.string.yes), new RegistrationMainCallClickListener(this));
                builder.setNegativeButton(getString(R.string.cancel), new RegistrationMainDismissListener(this));
                builder.build().show();
                return;
            case R.id.online_appointment_layout:
                MobclickAgent.onEvent(this.context, "Registration_onlineAppointment");
                startActivity(new Intent(this.context, RegistrationSelectHospitalActivity.class));
                overridePendingTransition(R.anim.all_enter, R.anim.all_exit);
                return;
            case R.id.medical_card_number_layout:
                MobclickAgent.onEvent(this.context, "Registration_medicalCard");
                Log.v("RegistrationMainActivity", "点击了就诊人");
                // Logged-out users go to login instead. The inherited config's activity class is
                // set to null before the login screen opens.
                if (AppSettings.isLoggedIn(this.context)) {
                    Intent intent = new Intent(this.context, RegistrationSelectPatientActivity.class);
                    intent.putExtra("isSelect", false);
                    startActivity(intent);
                    overridePendingTransition(R.anim.all_enter, R.anim.all_exit);
                    return;
                }
                this.config.setActivityClass(null);
                startActivity(new Intent(this.context, UserLoginActivity.class));
                overridePendingTransition(R.anim.login_activity_enter, R.anim.login_activity_exit);
                return;
            case R.id.registration_appointment_record_layout:
                MobclickAgent.onEvent(this.context, "Registration_appointmentRecord");
                Log.v("RegistrationMainActivity", "点击了预约记录");
                // Uses the same login gate as the patient row.
                if (AppSettings.isLoggedIn(this.context)) {
                    startActivity(new Intent(this.context, RegistrationPendingRecordActivity.class));
                    overridePendingTransition(R.anim.all_enter, R.anim.all_exit);
                    return;
                }
                this.config.setActivityClass(null);
                startActivity(new Intent(this.context, UserLoginActivity.class));
                overridePendingTransition(R.anim.login_activity_enter, R.anim.login_activity_exit);
                return;
            case R.id.registration_appointment_rule_layout:
                MobclickAgent.onEvent(this.context, "Registration_appointmentRule");
                startActivity(new Intent(this.context, RegistrationBookingRuleActivity.class));
                overridePendingTransition(R.anim.all_enter, R.anim.all_exit);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_main);
        ViewHelper.setTitleRes(this.activity, R.string.menu_registration_txt);
        ViewHelper.showBackButton(this).setOnClickListener(new RegistrationMainBackClickListener(this));
        bindViews();
        // Keeps the soft keyboard hidden whenever this window shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
        // Every resume, not only the first, logs a Home event tagged with name registration, plus
        // a Registration event.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "registration");
        MobclickAgent.onEvent(this.context, "Home", map);
        MobclickAgent.onEvent(this.context, "Registration");
        initAnimFromIntent();
        // onPostInit runs here rather than in onCreate, so its work repeats each time the screen
        // returns to the front.
        onPostInit();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
