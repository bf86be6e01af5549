/*
 * Shows one disease's details as an expandable list of non-empty sections, fetched in the
 * background and kept in a local history table. onCreate reads the _id, isAdult and isPeds extras,
 * finds the views, creates DiseaseHandler, sets up the title bar, shows a loading dialog and
 * starts LoadDiseaseRunnable. requestDiseaseFromServer calls the GetDisease web service and hands
 * the reply to the handler with code 5. loadDisease parses a reply, fills the screen, saves
 * history in the background and sends code 2. setDisease writes a disease into the history table
 * and sends code 6. Favourite state arrives as a cursor in handleFavoriteResult, which picks the
 * icon for the second title button.
 */
package com.garberia.enjoyhealth.diagnose;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.adapter.DiagnoseExpandAdapter;
import com.garberia.enjoyhealth.diagnose.db.DbHelper;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.enjoyhealth.diagnose.db.DiseaseJsonParser;
import com.garberia.util.ViewHelper;
import com.garberia.util.TaskExecutor;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.LoadingDialogHelper;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.diagnose.Disease;
import com.garberia.util.common.AppSettings;
import com.garberia.util.net.WebServiceCaller;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MXDiseaseActivity extends MyActivity {
    /**
     * -1 when the intent lacked the extra; keepAgeFlags may replace it with the disease's own
     * flag.
     */
    int isAdult;
    int isPeds;
    Handler handler;
    /**
     * Defaults to 0 and is overwritten only while a member is logged in, so a logged-out query
     * filters on 0 or on the last value read.
     */
    int memberId;
    private TextView nameView;
    private List diseaseSections;
    private DiagnoseExpandAdapter sectionAdapter;
    private String[] sectionTitles;
    ExpandableListView sectionList;
    private int favoriteState = 0;
    Integer diseaseId;
    private TextView departmentView;
    Disease disease;
    private Bundle extras;

    /**
     * Blocks until the reply string returns, so calling it on the UI thread would stall the
     * screen. The raw reply, which may be null, goes to the handler as code 5.
     */
    public final void requestDiseaseFromServer() {
        Integer id = this.diseaseId;
        Map<String, Object> params = new HashMap<>();
        params.put("diseaseId", id);
        String jsonString = WebServiceCaller.callWebService("GetDisease", params);
        MessageSender.sendData(5, this.handler, jsonString);
    }

    /**
     * If parsing yields null, nothing is shown and no message is sent. The age flags are resolved
     * before the history task starts.
     */
    public final void loadDisease(String jsonString) {
        this.disease = DiseaseJsonParser.parseDisease(jsonString);
        if (this.disease != null) {
            keepAgeFlags(this.disease);
            showDisease(this.disease);
            TaskExecutor.execute(new SaveHistoryRunnable(this));
            MessageSender.send(2, this.handler, null);
        }
    }

    public final void loadDiseaseInBackground() {
        TaskExecutor.execute(new RefreshHistoryRunnable(this));
    }

    // Looks up the favorite record of the current disease for the logged-in member
    Cursor queryFavorite() {
        // Needs this.disease to be set. It matches rows whose question_Id is the disease id and
        // whose Member_id is memberId. The DiagnoseDao instance is discarded; only the static
        // query below uses the database.
        if (AppSettings.isLoggedIn(this.context)) {
            this.memberId = AppSettings.getMemberId(this.context);
        }
        DiagnoseDao.getInstance(this.activity);
        return DiagnoseDao.queryFiltered("MX_Diagnose_Favority", new String[]{"question_Id", "Member_id"}, new String[]{String.valueOf(this.disease.get_id()), String.valueOf(this.memberId)}, null, false);
    }

    /**
     * Replaces the current disease, resolves the age flags, overwrites its history row keyed by
     * the disease id, then sends code 6 to the handler.
     */
    public final void setDisease(Disease disease) {
        this.disease = disease;
        keepAgeFlags(disease);
        DiagnoseDao.getInstance(this.activity);
        // 13 column names pair with 11 strings followed by 2 ints (IsAdult, IsPeds), so both
        // arrays must keep the name order. isAdult and isPeds are the disease's own when the intent
        // lacked them.
        DiagnoseDao.updateRowMixed("MX_Diagnose_History_Disease", new String[]{"_id", "Pathogeny", "Treatment", "Complication", "Prophylaxis", "Examination", "Symptom", "Description", "Name", "Differentiation", "Department", "IsAdult", "IsPeds"}, new String[]{String.valueOf(this.disease.get_id()), this.disease.getPathogeny(), this.disease.getTreatment(), this.disease.getComplication(), this.disease.getProphylaxis(), this.disease.getExamination(), this.disease.getSymptom(), this.disease.getDescription(), this.disease.getName(), this.disease.getDifferentiation(), this.disease.getDepartment()}, new int[]{this.isAdult, this.isPeds}, this.disease.get_id());
        MessageSender.send(6, this.handler, null);
    }

    // Screens that pass only _id (history, favourites) leave both flags -1; the disease's own
    // flags are used then, so its history row keeps its adult/child tab.
    private void keepAgeFlags(Disease disease) {
        // Both flags must be -1: an intent with only one of them keeps its -1 for that flag.
        if (this.isAdult == -1 && this.isPeds == -1) {
            this.isAdult = disease.getIsAdult();
            this.isPeds = disease.getIsPeds();
        }
    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        this.extras = getIntent().getExtras();
        // A missing _id gives -1.
        this.diseaseId = Integer.valueOf(this.extras.getInt("_id", -1));
        this.isAdult = this.extras.getInt("isAdult", -1);
        this.isPeds = this.extras.getInt("isPeds", -1);
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        // The layout must use android.R.id.list for the expandable list.
        this.sectionList = (ExpandableListView) findViewById(android.R.id.list);
        // Removes the default expand arrow from the group headers.
        this.sectionList.setGroupIndicator(null);
        this.sectionList.setOnGroupClickListener(new ExpandableGroupClickListener(this));
        this.nameView = (TextView) findViewById(R.id.disease_name);
        this.departmentView = (TextView) findViewById(R.id.disease_department);
    }

    /**
     * Section titles come from R.array.disease_section and are matched by index to the eight
     * contents below. The array must list them in the same order and have no more than eight
     * entries. A null or empty content drops both its title and its content, so the two lists stay
     * aligned. For example, an empty Pathogeny gives the sections Description, Symptom, and so on.
     * The first remaining section is opened.
     */
    void showDisease(Disease disease) {
        int i = 0;
        this.nameView.setText(disease.getName());
        this.departmentView.setText(disease.getDepartment());
        this.diseaseSections = new ArrayList();
        this.sectionTitles = this.activity.getResources().getStringArray(R.array.disease_section);
        String[] sectionContents = {disease.getDescription(), disease.getPathogeny(), disease.getSymptom(), disease.getExamination(), disease.getDifferentiation(), disease.getProphylaxis(), disease.getComplication(), disease.getTreatment()};
        List<String> contents = new ArrayList<>();
        while (i < this.sectionTitles.length) {
            if (!(sectionContents[i] == null || sectionContents[i].equals(""))) {
                contents.add(sectionContents[i]);
                this.diseaseSections.add(this.sectionTitles[i]);
            }
            i++;
        }
        this.sectionAdapter = new DiagnoseExpandAdapter(this.activity, this.diseaseSections, contents);
        this.sectionList.setAdapter(this.sectionAdapter);
        this.sectionList.expandGroup(0);
        // Attached after expandGroup(0), so the first expansion does not reach
        // GroupExpandListener.
        this.sectionList.setOnGroupExpandListener(new GroupExpandListener(this));
    }

    /**
     * msg.obj is expected to be a Cursor or null. If the first column of the first row reads true,
     * the second button gets the "off" icon; if false, it gets the "on" icon. No rows or a null
     * cursor also gives "off". The cursor is closed on every non-null path.
     */
    public final void handleFavoriteResult(Message msg) {
        Cursor c = (Cursor) msg.obj;
        if (DiagnoseDao.hasRows(c)) {
            if (c.moveToFirst()) {
                if (DbHelper.readFirstBoolean(c)) {
                    ViewHelper.showSecondImageButton(this.activity, R.drawable.tab_favorite_off_selector);
                } else {
                    ViewHelper.showSecondImageButton(this.activity, R.drawable.tab_favorite_on_selector);
                    Log.v("changeFavionState", String.valueOf(c.getInt(c.getColumnIndexOrThrow("_id"))));
                }
            }
            c.close();
            return;
        }
        ViewHelper.showSecondImageButton(this.activity, R.drawable.tab_favorite_off_selector);
        if (c != null) {
            c.close();
        }
    }

    @Override
    public void finish() {
        // Marks the search tab as selected for the next screen, then finishes; the slide-right
        // transition must follow finish to apply to it.
        this.config.setSelectedId(R.id.diagnose_search);
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_disease);
        initAnimFromIntent();
        onPostInit();
        // Created before LoadDiseaseRunnable starts, so the background task always has a handler
        // to post to.
        this.handler = new DiseaseHandler(this);
        ViewHelper.showBackButton(this).setOnClickListener(new CloseClickListener(this));
        ViewHelper.showSecondImageButton(this, R.drawable.tab_favorite_off_selector).setOnClickListener(new FavoriteClickListener(this));
        ViewHelper.showFirstImageButton(this, R.drawable.tab_share_selector).setOnClickListener(new DiseaseButtonClickListener(this));
        ViewHelper.setTitleRes(this.activity, R.string.disease);
        LoadingDialogHelper.showLoading(this, R.string.wait);
        TaskExecutor.execute(new LoadDiseaseRunnable(this));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("test", "统计查看疾病事件");
        Map<String, String> eventMap = new HashMap<>();
        String phone = this.config.getPhone();
        // A null or empty phone is sent as "0", so the disease01 event always carries a phone
        // value.
        if (phone == null || phone.length() <= 0) {
            phone = "0";
        }
        Log.d("test", "统计查看疾病事件" + phone);
        eventMap.put("phone", phone);
        MobclickAgent.onEvent(this.context, "disease01", eventMap);
    }
}
