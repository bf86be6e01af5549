/*
 * Lists diseases that match the chief complaints stored in the config's complaint map, fetched
 * page by page from the server and split into adult and children's tabs. onCreate resets the mode
 * and the list, finds the views and builds the network-settings dialog. It then creates the
 * handler and a load-more footer driven by LoadMoreRunnable, and requests the first page.
 * requestDiseases flattens the complaints into JSON and runs FetchDiseasesRunnable in the
 * background, or shows an error and the dialog when offline. parseDiseases reads a reply and the
 * page count. showDiseases appends a page and re-splits the whole list by the static isAdultMode.
 * Tapping the empty page retries, and switching tabs re-filters what is already loaded.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.adapter.DiseaseListAdapter;
import com.garberia.enjoyhealth.diagnose.db.DiseaseJsonParser;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.dialog.LoadingDialogHelper;
import com.garberia.util.dialog.MessageDialog;
import com.garberia.util.entity.diagnose.ChiefComplaint;
import com.garberia.util.entity.diagnose.Disease;
import com.garberia.util.image.AskPreferences;
import com.garberia.util.net.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MXDiseaseListActivity extends MyActivity implements View.OnTouchListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Rebuilt from scratch on each changeAdapter call. A disease with both flags set to 1 appears
     * in both lists.
     */
    static List adultDiseases;
    View loadingView;
    /**
     * Static, so it would carry over from an earlier screen; initAnimFromIntent resets it to true.
     */
    static boolean isAdultMode = true;
    /**
     * Number of complaints in the last request, set even when the device is offline.
     */
    public static int complaintCount;
    static List pedsDiseases;
    private MessageDialog alertDialog;
    int pageIndex = AskPreferences.FIRST_PAGE;
    // The page last added to diseases; a retry fetches pageIndex only when it is not that page.
    int shownPageIndex;
    DiseaseListAdapter adapter;
    private RadioButton adultRadio;
    private int totalNumber;
    private LinearLayout contentLayout;
    ListView diseaseListView;
    List diseases;
    private LinearLayout emptyLayout;
    Handler handler;
    private LinearLayout networkTip;
    private ColorStateList normalColor;
    /**
     * 0 until a reply carries total_number; recomputed from total_number and pageSize in
     * parseDiseases.
     */
    int pageCount;
    int pageSize = AskPreferences.PAGE_SIZE;
    public RadioGroup radioGroup;
    private RadioButton pedsRadio;

    /**
     * JSONObject.get throws when a key is missing, so a reply without ret, msg or err_code returns
     * null, as does any other exception. A reply without "data" also returns null. The list is
     * returned even if reading total_number fails after it was parsed. When that read fails,
     * totalNumber and pageCount keep their previous values.
     */
    public final List parseDiseases(String data) {
        List diseases2 = null;
        try {
            JSONObject json = new JSONObject(data);
            json.get("ret");
            json.get("msg");
            json.get("err_code");
            if (json.has("data")) {
                JSONObject dataObject = json.getJSONObject("data");
                diseases2 = DiseaseJsonParser.parseDiseases(dataObject);
                if (dataObject.has("total_number")) {
                    this.totalNumber = dataObject.getInt("total_number");
                    this.pageCount = ViewUtils.pageCount(this.totalNumber, this.pageSize);
                }
            }
        } catch (Exception e) {
        }
        return diseases2;
    }

    /**
     * Only a flag equal to 1 counts. For example, A (adult 1, peds 0), B (1, 1) and C (0, 1) give
     * adult [A, B] and peds [B, C]. isChecked true shows the adult list.
     */
    private static void changeAdapter(DiseaseListAdapter adapter2, List result, boolean isChecked) {
        adultDiseases = new ArrayList();
        pedsDiseases = new ArrayList();
        for (int i = 0; i < result.size(); i++) {
            Disease tempDisease = (Disease) result.get(i);
            if (tempDisease.getIsAdult() == 1) {
                adultDiseases.add(tempDisease);
            }
            if (tempDisease.getIsPeds() == 1) {
                pedsDiseases.add(tempDisease);
            }
        }
        if (isChecked) {
            adapter2.setDiseases(adultDiseases);
        } else {
            adapter2.setDiseases(pedsDiseases);
        }
    }

    /**
     * Each value in the complaint map must be a List of ChiefComplaint. The values are read from
     * the last index of values() to the first and flattened into one list.
     */
    void requestDiseases(int pageSize, int pageIndex) {
        List<ChiefComplaint> complaints = new ArrayList<>();
        Map complaintMap = this.config.getComplaintMap();
        if (complaintMap != null) {
            List cls = new ArrayList(complaintMap.values());
            for (int i = complaintMap.size() - 1; i >= 0; i--) {
                for (ChiefComplaint complaint : (List<ChiefComplaint>) cls.get(i)) {
                    complaints.add(complaint);
                }
            }
        }
        complaintCount = complaints.size();
        Log.i("test", "chiefcomplaints():" + complaints.toString());
        if (NetworkUtil.isNetworkConnected(this.activity)) {
            // Built and sent only when online; the fetch runs off the UI thread with the page size
            // and index given.
            JSONArray complaintArray = buildComplaintArray(complaints);
            LoadingDialogHelper.showLoading(this, R.string.wait);
            TaskExecutor.execute(new FetchDiseasesRunnable(this, complaintArray, pageSize, pageIndex));
            return;
        }
        showError(R.string.disease_list_error, R.string.disease_list_hint, R.drawable.ic_chart_null);
        // Offline: the network hint built in onPostInit offers the system network settings.
        this.alertDialog.show();
    }

    // Shows the loaded diseases, or an empty hint when nothing came back
    void showDiseases(List list) {
        // A null or empty page shows the "no record" page and detaches the tab listener through
        // showError. A non-empty page reattaches the listener, appends the page, and records it as
        // shown.
        if (list == null) {
            showError(R.string.diagnose_history_prompt_norecord_tv, R.string.diagnose_prompt_rechoose_tv, R.drawable.icon_nodata);
        } else if (list.size() == 0) {
            showError(R.string.diagnose_history_prompt_norecord_tv, R.string.diagnose_prompt_rechoose_tv, R.drawable.icon_nodata);
        } else {
            this.radioGroup.setOnCheckedChangeListener(this);
            this.diseases.addAll(list);
            this.shownPageIndex = this.pageIndex;
            DiseaseListAdapter listAdapter = this.adapter;
            // The first page creates the adapter and attaches the footer. Later pages only refresh
            // the footer and re-split the full list. DiseaseListAdapter.enabled follows the footer
            // state for pageCount and pageIndex.
            if (listAdapter == null) {
                listAdapter = new DiseaseListAdapter(this.context);
                changeAdapter(listAdapter, this.diseases, isAdultMode);
                ViewUtils.resetFooterAdapter(listAdapter, this.diseaseListView, loadingView);
                DiseaseListAdapter.enabled = ViewUtils.updateFooter(this.diseaseListView, loadingView, this.pageCount, this.pageIndex);
            } else {
                DiseaseListAdapter.enabled = ViewUtils.updateFooter(this.diseaseListView, loadingView, this.pageCount, this.pageIndex);
                changeAdapter(listAdapter, this.diseases, isAdultMode);
                listAdapter.notifyDataSetChanged();
            }
            this.adapter = listAdapter;
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the empty page and resets its texts to the network-error wording; its icon is left as
     * it was.
     */
    public final void showContent() {
        this.contentLayout.setVisibility(View.VISIBLE);
        this.emptyLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.empty_text)).setText(R.string.disease_list_error);
        ((TextView) findViewById(R.id.empty_hint)).setText(R.string.disease_list_hint);
    }

    private RadioButton selectedRadioButton;
    private ColorStateList selectedColor;

    /**
     * Iterates backwards but writes each object at its own index, so the order is kept.
     * JSONArray.put(index) pads with nulls first: for [a, b, c], put(2, c) gives [null, null, c],
     * then b and a fill slots 1 and 0. A failure leaves the objects written so far.
     */
    private static JSONArray buildComplaintArray(List chiefComplaints) {
        JSONArray cd = new JSONArray();
        try {
            for (int i = chiefComplaints.size() - 1; i >= 0; i--) {
                ChiefComplaint c = (ChiefComplaint) chiefComplaints.get(i);
                JSONObject obj = new JSONObject();
                obj.put("body_area_id", c.getBodyAreaId());
                obj.put("symptom_id", c.getCc_id());
                cd.put(i, obj);
            }
        } catch (Exception e) {
        }
        return cd;
    }

    /**
     * Also detaches the tab listener, so tab taps do not re-filter the hidden list; showDiseases
     * and onTouch reattach it.
     */
    public final void showError(int error, int hint, int icon) {
        this.contentLayout.setVisibility(View.GONE);
        this.emptyLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.empty_text)).setText(error);
        TextView tipTextView = (TextView) findViewById(R.id.empty_hint);
        ((ImageView) findViewById(R.id.empty_icon)).setBackgroundResource(icon);
        tipTextView.setText(hint);
        this.radioGroup.setOnCheckedChangeListener(null);
    }

    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();
        // Each new screen starts on the adult tab with an empty list.
        isAdultMode = true;
        this.diseases = new ArrayList();
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        this.radioGroup = (RadioGroup) findViewById(R.id.disease_tab_group);
        this.adultRadio = (RadioButton) findViewById(R.id.disease_adult_rb);
        this.pedsRadio = (RadioButton) findViewById(R.id.disease_peds_rb);
        this.diseaseListView = (ListView) findViewById(R.id.body_area_list_container).findViewById(R.id.listview);
        this.diseaseListView.setDivider(null);
        this.diseaseListView.setOnItemClickListener(new DiseaseListItemClickListener(this));
        this.emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        this.emptyLayout.setOnTouchListener(this);
        this.contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        this.networkTip = (LinearLayout) findViewById(R.id.network_tip);
        // The network tip is shown only when connected.
        if (NetworkUtil.isNetworkConnected(this.activity)) {
            this.networkTip.setVisibility(View.VISIBLE);
        } else {
            this.networkTip.setVisibility(View.GONE);
        }
        Resources resources = getBaseContext().getResources();
        this.selectedColor = resources.getColorStateList(R.color.base_blue);
        this.normalColor = resources.getColorStateList(R.color.base_grey_2);
        DialogBuilder builder = new DialogBuilder(this.activity);
        builder.setTitle(getString(R.string.dialog_hint_title));
        builder.setMessage(new StringBuffer().append("<body>").append(getResources().getString(R.string.dialog_hint_content_1)).append("<br>").append(getResources().getString(R.string.dialog_hint_content_2)).append("<br>").append(getResources().getString(R.string.dialog_hint_content_3)).append("<br>").append(getResources().getString(R.string.dialog_hint_content_4)).append("<br>").append("</body>").toString());
        builder.setNegativeButton(R.string.general_cancel, new DiseaseListCancelListener(this));
        builder.setPositiveButton(R.string.general_confirm, new NetworkSettingsListener(this));
        this.alertDialog = builder.build();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The previously selected button goes grey and the new one takes the selected colour. This
        // listener is attached only by showDiseases, which sets the adapter in the same call, and
        // by onTouch when the adapter is non-null. When online, the loaded list is re-split for
        // the new tab. When offline, the error page replaces it and the tip is hidden.
        RadioButton currentRB = (RadioButton) findViewById(checkedId);
        switch (checkedId) {
            case R.id.disease_peds_rb:
                isAdultMode = false;
                if (this.selectedRadioButton != null) {
                    Log.e("test", "tempIv!=null");
                    this.selectedRadioButton.setTextColor(getResources().getColor(R.color.base_grey_2));
                }
                this.selectedRadioButton = currentRB;
                currentRB.setTextColor(this.selectedColor);
                break;
            case R.id.disease_adult_rb:
                Log.e("test", "onCheckedChanged 1");
                isAdultMode = true;
                if (this.selectedRadioButton != null) {
                    this.selectedRadioButton.setTextColor(getResources().getColor(R.color.base_grey_2));
                }
                this.selectedRadioButton = currentRB;
                currentRB.setTextColor(this.selectedColor);
                break;
        }
        if (NetworkUtil.isNetworkConnected(this.activity)) {
            showContent();
            changeAdapter(this.adapter, this.diseases, isAdultMode);
            this.adapter.notifyDataSetChanged();
            return;
        }
        showError(R.string.disease_list_error, R.string.disease_list_hint, R.drawable.ic_chart_null);
        this.networkTip.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_disease_list);
        initAnimFromIntent();
        ViewHelper.setTitleRes(this, R.string.choose_disease);
        ViewHelper.showBackButton(this).setOnClickListener(new BackClickListener(this));
        ViewHelper.showFirstImageButton(this, R.drawable.tab_share_selector).setOnClickListener(new DiseaseListMenuClickListener(this));
        onPostInit();
        this.handler = new DiseaseListHandler(this);
        // Created after the handler it uses, and before the first request, so showDiseases can
        // attach it.
        loadingView = ViewUtils.createLoadMoreFooter(this.context, this.handler, new LoadMoreRunnable(this));
        // The first page is requested before the current tab button is coloured.
        requestDiseases(this.pageSize, this.pageIndex);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.selectedRadioButton = (RadioButton) findViewById(this.radioGroup.getCheckedRadioButtonId());
        this.selectedRadioButton.setTextColor(this.selectedColor);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.v("onTouch", "ACTION_DOWN");
                if (NetworkUtil.isNetworkConnected(this.activity)) {
                    if (this.adapter != null && this.shownPageIndex == this.pageIndex) {
                        this.radioGroup.setOnCheckedChangeListener(this);
                        showContent();
                        changeAdapter(this.adapter, this.diseases, isAdultMode);
                        this.adapter.notifyDataSetChanged();
                    } else {
                        requestDiseases(this.pageSize, this.pageIndex);
                    }
                    this.networkTip.setVisibility(View.VISIBLE);
                    break;
                } else {
                    showError(R.string.disease_list_error, R.string.disease_list_hint, R.drawable.ic_chart_null);
                    this.networkTip.setVisibility(View.GONE);
                    break;
                }
        }
        return false;
    }
}
