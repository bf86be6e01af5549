/*
 * Shows the string list passed in "stringAry" and reports the chosen index to the calling screen.
 * The "pos" extra sets the initial highlight, and each tap updates selectedPos and the adapter's
 * highlight. Confirming sets the result code to caseId with the index under "pos", then finishes.
 */
package com.garberia.enjoyhealth.registration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.registration.adpter.StringListAdapter;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

/**
 * 功能：就诊人信息列表ListView点击事件
 */

public class RegistrationPatientInfoItemActivity extends MyActivity implements AdapterView.OnItemClickListener {
    private String titleText = "";
    private ListView listView;
    private StringListAdapter itemAdapter;
    int caseId = -1;
    private String[] items = null;
    /**
     * -1 means nothing is selected yet. Taps set it to the row position.
     */
    int selectedPos = -1;

    /**
     * Does nothing while selectedPos is negative. The result reuses getIntent, so it carries the
     * original extras with "pos" overwritten; the result code is caseId (1 for card type, 2 for
     * hospital).
     */
    static void confirmSelection(RegistrationPatientInfoItemActivity activity) {
        if (activity.selectedPos >= 0) {
            Intent intent = activity.getIntent();
            intent.putExtra("pos", activity.selectedPos);
            activity.setResult(activity.caseId, intent);
            activity.finish();
        }
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        Intent intent = getIntent();
        caseId = intent.getIntExtra("caseId", -1);
        selectedPos = intent.getIntExtra("pos", -1);
        items = intent.getStringArrayExtra("stringAry");
        // Any other caseId leaves the title empty.
        switch (caseId) {
            case 1:
                titleText = getString(R.string.title_diagnose_card_type);
                break;
            case 2:
                titleText = getString(R.string.title_diagnose_hospital);
                break;
        }
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        if (items != null && items.length > 0) {
            itemAdapter = new StringListAdapter(this, items);
            listView.setAdapter(itemAdapter);
            // A non-empty list always starts with a highlighted row, so confirming without a tap
            // returns index 0.
            if (selectedPos == -1)
                selectedPos = 0;
            itemAdapter.setSelectedPosition(selectedPos);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_info_item);

        initAnimFromIntent();

        ViewHelper.setTitleText(this, titleText);
        ViewHelper.showBackButton(this).setOnClickListener(new ItemBackClickListener(this));
        ViewHelper.showActionButton(this, R.string.btn_confirm).setOnClickListener(new ItemActionClickListener(this));

        bindViews();
        onPostInit();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        Log.d("test", "arg2::" + position);
        selectedPos = position;
        itemAdapter.setSelectedPosition(position);
    }
}
