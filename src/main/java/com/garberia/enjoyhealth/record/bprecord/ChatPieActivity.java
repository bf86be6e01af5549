/*
 * Shows a family's blood-pressure history as a curve chart plus three pies. The pies split
 * systolic, diastolic and heart-rate readings into high, mid and low shares with percentage
 * labels. onCreate loads records, binds views and draws everything, then registers two handlers on
 * config: ChatPieFlipHandler switches the flipper between chart and pie pages, and
 * ChatPieRefreshHandler reloads and redraws. Tab clicks change the time window, reload records and
 * call onPostInit again. onPostInit clears and rebuilds every chart, so it can run repeatedly.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.enjoyhealth.record.dao.BloodPressureDao;
import com.garberia.enjoyhealth.record.myview.BloodPressureCurveChart;
import com.garberia.enjoyhealth.record.myview.HeartRateCurveChart;
import com.garberia.enjoyhealth.record.myview.PieView;
import com.garberia.util.Config;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.user.Family;

import java.util.List;

public class ChatPieActivity extends MyActivity implements View.OnClickListener {

    private LinearLayout systolicPie, diastolicPie, heartRatePie;
    private View diastolicView, systolicView, heartRateView;

    private TextView recentTab, fortnightTab, quarterTab, yearTab;
    /**
     * Span given to the curve chart: 12 for the recent and half-month tabs, 85 for quarter, 365
     * for year.
     */
    private int range = 12;
    /**
     * Also passed as the first argument of listByFamilyAndRange, so the chart and the query share
     * one window start: 0, 12, 84 or 365.
     */
    private int dayOffset = 0;
    /**
     * Untyped list of RecordBP items, each cast when classified in onPostInit.
     */
    private List records;
    /**
     * Context ChatPieFlipHandler uses to load the flipper animations; set to this activity in
     * initAnimFromIntent.
     */
    Context flipperContext;
    private Family family;
    private int familyId;
    private BloodPressureDao recordDao;
    ViewFlipper flipper;
    /**
     * Flipper child indices. ChatPieFlipHandler passes msg.what to setDisplayedChild and compares
     * it with chatTab.
     */
    public static int chatTab = 0;
    public static int pieTab = 1;
    private TextView diastolicHighLabel;
    private TextView diastolicMidLabel;
    private TextView diastolicLowLabel;
    private TextView systolicHighLabel;
    private TextView systolicMidLabel;
    private TextView systolicLowLabel;
    private TextView heartRateHighLabel;
    private TextView heartRateMidLabel;
    private TextView heartRateLowLabel;
    private TextView diastolicHighPercent;
    private TextView diastolicMidPercent;
    private TextView diastolicLowPercent;
    private TextView systolicHighPercent;
    private TextView systolicMidPercent;
    private TextView systolicLowPercent;
    private TextView heartRateHighPercent;
    private TextView heartRateMidPercent;
    private TextView heartRateLowPercent;
    private LinearLayout pieContainer;
    private Handler chatRefreshHandler;
    Handler flipHandler;


    @Override
    protected final void bindViews() {
        super.bindViews();
        flipper = (ViewFlipper) findViewById(R.id.view_flipper);
        pieContainer = (LinearLayout) findViewById(R.id.row_table_lineChat);
        diastolicView = findViewById(R.id.lytDiastolic);
        systolicView = findViewById(R.id.lytSystolic);
        heartRateView = findViewById(R.id.lytHeartRate);
        // The three rows share the same child ids, so each lookup is scoped to its row view.
        // Searching the whole activity would return the first row's widget every time.
        diastolicHighLabel = (TextView) diastolicView.findViewById(R.id.rbr_High_9095);
        diastolicHighPercent = (TextView) diastolicView.findViewById(R.id.rbr_High_percent_9095);
        diastolicMidLabel = (TextView) diastolicView.findViewById(R.id.rbr_Mid_5085);
        diastolicMidPercent = (TextView) diastolicView.findViewById(R.id.rbr_Mid_percent_5085);
        diastolicLowLabel = (TextView) diastolicView.findViewById(R.id.rbr_Low_90);
        diastolicLowPercent = (TextView) diastolicView.findViewById(R.id.rbr_Low_percent_90);
        diastolicPie = (LinearLayout) diastolicView.findViewById(R.id.image_pie);
        systolicHighLabel = (TextView) systolicView.findViewById(R.id.rbr_High_9095);
        systolicHighPercent = (TextView) systolicView.findViewById(R.id.rbr_High_percent_9095);
        systolicMidLabel = (TextView) systolicView.findViewById(R.id.rbr_Mid_5085);
        systolicMidPercent = (TextView) systolicView.findViewById(R.id.rbr_Mid_percent_5085);
        systolicLowLabel = (TextView) systolicView.findViewById(R.id.rbr_Low_90);
        systolicLowPercent = (TextView) systolicView.findViewById(R.id.rbr_Low_percent_90);
        systolicPie = (LinearLayout) systolicView.findViewById(R.id.image_pie);
        heartRateHighLabel = (TextView) heartRateView.findViewById(R.id.rbr_High_9095);
        heartRateHighPercent = (TextView) heartRateView.findViewById(R.id.rbr_High_percent_9095);
        heartRateMidLabel = (TextView) heartRateView.findViewById(R.id.rbr_Mid_5085);
        heartRateMidPercent = (TextView) heartRateView.findViewById(R.id.rbr_Mid_percent_5085);
        heartRateLowLabel = (TextView) heartRateView.findViewById(R.id.rbr_Low_90);
        heartRateLowPercent = (TextView) heartRateView.findViewById(R.id.rbr_Low_percent_90);
        heartRatePie = (LinearLayout) heartRateView.findViewById(R.id.image_pie);
        recentTab = (TextView) findViewById(R.id.tab_recent);
        fortnightTab = (TextView) findViewById(R.id.tab_halfmonth);
        quarterTab = (TextView) findViewById(R.id.tab_quarter);
        yearTab = (TextView) findViewById(R.id.tab_year);
        recentTab.setOnClickListener(this);
        fortnightTab.setOnClickListener(this);
        quarterTab.setOnClickListener(this);
        yearTab.setOnClickListener(this);
    }

    @Override
    protected final void initAnimFromIntent() {
        recordDao = new BloodPressureStore(this);
        family = config.getFamily();
        familyId = family.getFamilyId();
        records = recordDao.listByFamilyAndRange(0, familyId);
        flipperContext = this;
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        // Clearing first keeps repeated calls, from tab clicks and refreshes, from stacking a
        // second chart or pie.
        pieContainer.removeAllViews();
        systolicPie.removeAllViews();
        diastolicPie.removeAllViews();
        heartRatePie.removeAllViews();
        // MODE_OFF selects the blood-pressure chart with bands 90–139 and 50–89, matching the
        // systolic and diastolic mid ranges below. Any other status draws the heart-rate chart
        // with band 60–100.
        if ((config.getStatusCode()) == Config.MODE_OFF) {
            pieContainer.addView(
                    new BloodPressureCurveChart(this, new float[]{40, 200}, new float[][]{{90, 139}, {50, 89}},
                            records, range, dayOffset));
        } else {
            pieContainer.addView(
                    new HeartRateCurveChart(this, new float[]{40, 160}, new float[]{60, 100},
                            records, range, dayOffset));
        }

        int diastolicHigh = 0, diastolicMid = 0, diastolicLow = 0;
        int systolicHigh = 0, systolicMid = 0, systolicLow = 0;
        int heartRateHigh = 0, heartRateMid = 0, heartRateLow = 0;
        // Each record lands in exactly one bucket per measure. Diastolic is high at 90 or above
        // and low below 50; systolic is high at 140 or above and low below 90; heart rate is high
        // at 100 or above and low below 60; everything else is mid. For example, dbp 95, sbp 120,
        // hr 55 counts as diastolic high, systolic mid, heart-rate low.
        for (int i = 0; i < records.size(); i++) {
            if (((RecordBP) records.get(i)).getDbp() >= 90) {
                diastolicHigh++;
            } else if (((RecordBP) records.get(i)).getDbp() < 50) {
                diastolicLow++;
            } else {
                diastolicMid++;
            }
            if (((RecordBP) records.get(i)).getSbp() >= 140) {
                systolicHigh++;
            } else if (((RecordBP) records.get(i)).getSbp() < 90) {
                systolicLow++;
            } else {
                systolicMid++;
            }
            if (((RecordBP) records.get(i)).getHr() >= 100) {
                heartRateHigh++;
            } else if (((RecordBP) records.get(i)).getHr() < 60) {
                heartRateLow++;
            } else {
                heartRateMid++;
            }
        }
        // Fractions from 0 to 1; the three for one measure add up to 1. With an empty list, 0/0 in
        // float gives NaN.
        float DiastolicHighPercent = (float) diastolicHigh / (float) records.size();
        float DiastolicLowPercent = (float) diastolicLow / (float) records.size();
        float DiastolicMidPercent = (float) diastolicMid / (float) records.size();
        float SystolicHighPercent = (float) systolicHigh / (float) records.size();
        float SystolicLowPercent = (float) systolicLow / (float) records.size();
        float SystolicMidPercent = (float) systolicMid / (float) records.size();
        float HrHighPercent = (float) heartRateHigh / (float) records.size();
        float HrLowPercent = (float) heartRateLow / (float) records.size();
        float HrMidPercent = (float) heartRateMid / (float) records.size();
        // Each PieView takes a title string, then the high, mid and low fractions in that order.
        systolicPie.addView(
                new PieView(this, R.string.first_record_pie_sbp, SystolicHighPercent,
                        SystolicMidPercent, SystolicLowPercent));
        diastolicPie.addView(
                new PieView(this, R.string.first_record_pie_dbp, DiastolicHighPercent,
                        DiastolicMidPercent, DiastolicLowPercent));
        heartRatePie.addView(
                new PieView(this, R.string.first_record_pie_hr, HrHighPercent,
                        HrMidPercent, HrLowPercent));
        // These labels repeat the thresholds used in the counting loop, so both must change
        // together.
        diastolicHighLabel.setText("≥90");
        diastolicMidLabel.setText("50-89");
        diastolicLowLabel.setText("＜50");
        systolicHighLabel.setText("≥140");
        systolicMidLabel.setText("90-139");
        systolicLowLabel.setText("＜90");
        heartRateHighLabel.setText("≥100");
        // Produces "60-99", the upper mid bound one below the high threshold.
        heartRateMidLabel.setText("60-" + (100 - 1));
        heartRateLowLabel.setText("＜60");

        // The cast truncates. One record in three is 33.33 and shows 33%, so three equal thirds
        // display 99% in total. A NaN share casts to 0, so an empty list shows 0% everywhere.
        diastolicHighPercent.setText((int) (100f * DiastolicHighPercent) + "%");
        diastolicMidPercent.setText((int) (100f * DiastolicMidPercent) + "%");
        diastolicLowPercent.setText((int) (100f * DiastolicLowPercent) + "%");
        systolicHighPercent.setText((int) (100f * SystolicHighPercent) + "%");
        systolicMidPercent.setText((int) (100f * SystolicMidPercent) + "%");
        systolicLowPercent.setText((int) (100f * SystolicLowPercent) + "%");
        heartRateHighPercent.setText((int) (100f * HrHighPercent) + "%");
        heartRateMidPercent.setText((int) (100f * HrMidPercent) + "%");
        heartRateLowPercent.setText((int) (100f * HrLowPercent) + "%");


    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        TextView tab = (TextView) v;
        // Every tab is reset to plain grey first, then only the tapped one is highlighted, so
        // exactly one tab looks selected.
        recentTab.setBackgroundDrawable(null);
        fortnightTab.setBackgroundDrawable(null);
        yearTab.setBackgroundDrawable(null);
        quarterTab.setBackgroundDrawable(null);
        recentTab.setTextColor(getResources().getColor(R.color.dark_gray));
        fortnightTab.setTextColor(getResources().getColor(R.color.dark_gray));
        yearTab.setTextColor(getResources().getColor(R.color.dark_gray));
        quarterTab.setTextColor(getResources().getColor(R.color.dark_gray));
        tab.setBackgroundResource(R.drawable.bg_tab_sexl);
        tab.setTextColor(getResources().getColor(R.color.White));
        // Each case sets the chart window and reloads with dayOffset as the query's first
        // argument, e.g. quarter uses offset 84 and span 85.
        switch (v.getId()) {
            case R.id.tab_recent:
                range = 12;
                dayOffset = 0;
                records = recordDao.listByFamilyAndRange(0, familyId);
                break;
            case R.id.tab_halfmonth:
                dayOffset = 12;
                range = 12;
                records = recordDao.listByFamilyAndRange(12, familyId);
                break;
            case R.id.tab_quarter:
                dayOffset = 84;
                range = 85;
                records = recordDao.listByFamilyAndRange(84, familyId);
                break;
            case R.id.tab_year:
                dayOffset = 365;
                range = 365;
                records = recordDao.listByFamilyAndRange(365, familyId);
                break;
        }
        // Redraws chart and pies from the new records; the clearing step inside makes this repeat
        // cleanly.
        onPostInit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rbr_chat);
        initAnimFromIntent();
        bindViews();
        onPostInit();
        // Handlers are registered last, so config can reach them only after the first draw is
        // done.
        flipHandler = new ChatPieFlipHandler(this);
        config.setUpdateHandler(flipHandler);
        chatRefreshHandler = new ChatPieRefreshHandler(this);
        config.setCompleteHandler(chatRefreshHandler);
    }
}
