/*
 * Lists the hospitals from HospitalLoader and opens the department screen for the one tapped.
 * onCreate sets the title and buttons, then bindViews creates the loader and onPostInit fills the
 * adapter from getHospitals. A tap asks the loader again and passes the hospital at the tapped
 * position as the "Hospital" extra. The adapter's list and that second call must therefore list
 * hospitals in the same order.
 */
package com.garberia.enjoyhealth.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.registration.adpter.HospitalAdapter;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.HospitalLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

/**
 * 选择挂号医院
 *
 */
public class RegistrationSelectHospitalActivity extends MyActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private ListView hospitalList;

    private HospitalLoader hospitalLoader;

    @Override
    protected final void bindViews() {
        super.bindViews();
        this.hospitalList = ((ListView) findViewById(R.id.selectHospital_list));
        this.hospitalList.setDivider(null);
        this.hospitalList.setOnItemClickListener(this);
        // The loader is created here so it exists before onPostInit builds the adapter and before
        // any item click.
        this.hospitalLoader = new HospitalLoader();
    }

    @Override
    public final void onPostInit() {
        HospitalAdapter adapter = new HospitalAdapter(this, this.hospitalLoader.getHospitals(this.context));
        this.hospitalList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_select_hospital);
        ViewHelper.setTitleRes(this.activity, R.string.registration_pick_hospital);
        ViewHelper.showBackButton(this).setOnClickListener(
                new RegistrationHospitalBackClickListener(this));
        ViewHelper.showFirstImageButton(this, R.drawable.refresh_selector)
                .setOnClickListener(new RegistrationHospitalRefreshClickListener(this));
        // bindViews must run first because it creates hospitalLoader, which onPostInit
        // uses.
        bindViews();
        onPostInit();
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.context, RegistrationSelectDepartmentActivity.class);
        // The position indexes this fresh list, so it must match the order the adapter was built
        // with.
        List hospitals = this.hospitalLoader.getHospitals(this.context);
        // "Hospital" is the key RegistrationSelectDepartmentActivity reads. The element is cast to
        // Serializable for putExtra, so the loader's items must implement it.
        intent.putExtra("Hospital", (Serializable) hospitals.get(position));
        startActivity(intent);
        // Replaces the default transition with push_left_in and push_left_out, the same pair the
        // doctor screen uses for forward steps of its date flipper.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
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
        // Logs the analytics event each time the hospital list comes to the front.
        MobclickAgent.onEvent(this.context,
                "Registration_onlineAppointment_hospital");
    }
}
