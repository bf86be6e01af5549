/*
 * Shows one family's cholesterol readings as a line chart and a three-band pie for a time range
 * chosen with four header tabs. onCreate loads records through CholesterolStore, binds the views,
 * then calls onPostInit, which rebuilds both the chart and the pie from the current records,
 * rangeOffset and rangeDays. Each tab click changes those fields, reloads the records and calls
 * onPostInit again. After the first draw it registers two handlers with the shared config.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.CholesterolDao;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.myview.PieView;
import com.garberia.enjoyhealth.record.tchrecord.myview.CholesterolChartView;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.user.Family;

import java.util.List;

public class ChatPieActivity extends MyActivity implements View.OnClickListener {
    Context pageContext;
    private TextView tab0Button;
    private TextView tab1Button;
    private TextView tab2Button;
    private TextView tab3Button;
    /**
     * Raw list of Cholesterol items for the selected range. Each tab click replaces it, and
     * onPostInit reads it.
     */
    private List records;
    /**
     * Passed to CholesterolChartView together with rangeOffset. They start at 12 and 0, the same
     * pair the zero tab sets.
     */
    private int rangeDays = 12;
    private int rangeOffset = 0;
    private CholesterolDao dao;
    private Family family;
    private int familyId;
    /**
     * TCHRecordMainActivity hands these chart-mode values to config.setChartMode. When the user
     * moves directly between chart and pie, it passes -1 instead.
     */
    public static int VIEW_CHAT = 0;
    public static int VIEW_PIE = 1;

    private View pieView;

    private TextView highRangeLabel;
    private TextView highPercentText;
    private TextView midRangeLabel;
    private TextView midPercentText;
    private TextView lowRangeLabel;
    private TextView lowPercentText;
    private LinearLayout pieContainer;
    private LinearLayout chatContainer;
    ViewFlipper viewFlipper;
    private Handler completeHandler;
    Handler chatHandler;

    @Override
    protected final void bindViews() {
        super.bindViews();
        viewFlipper = (ViewFlipper) findViewById(R.id.vfContent);
        chatContainer = (LinearLayout) findViewById(R.id.lnChat);

        // The band labels and percent texts are looked up inside the lnPie view, not the whole
        // window.
        pieView = findViewById(R.id.lnPie);
        highRangeLabel = (TextView) pieView.findViewById(R.id.tvTotalNumber);
        highPercentText = (TextView) pieView.findViewById(R.id.tvTotalPercent);
        midRangeLabel = (TextView) pieView.findViewById(R.id.tvMidNumber);
        midPercentText = (TextView) pieView.findViewById(R.id.tvMidPercent);
        lowRangeLabel = (TextView) pieView.findViewById(R.id.tvLowNumber);
        lowPercentText = (TextView) pieView.findViewById(R.id.tvLowPercent);

        pieContainer = (LinearLayout) pieView.findViewById(R.id.lnPieContainer);

        this.tab0Button = (TextView) findViewById(R.id.btHeaderZero);
        this.tab1Button = (TextView) findViewById(R.id.btHeaderFirst);
        this.tab2Button = (TextView) findViewById(R.id.btHeaderSecond);
        this.tab3Button = (TextView) findViewById(R.id.btHeaderThird);
        this.tab0Button.setOnClickListener(this);
        this.tab1Button.setOnClickListener(this);
        this.tab2Button.setOnClickListener(this);
        this.tab3Button.setOnClickListener(this);
    }

    /**
     * onCreate runs this before bindViews and onPostInit, so records and the DAO exist
     * before anything is drawn.
     */
    @Override
    protected final void initAnimFromIntent() {
        dao = new CholesterolStore(this);
        family = config.getFamily();
        familyId = family.getFamilyId();
        // The first load uses range argument 0, which matches the zero tab and the starting
        // rangeDays and rangeOffset.
        records = dao.listByFamilyAndRange(0, familyId);
        this.pageContext = this;
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        // Both containers are emptied first because this runs again on every tab click. Without
        // this, old charts and pies would pile up in the layout.
        chatContainer.removeAllViews();
        pieContainer.removeAllViews();
        chatContainer.addView(new CholesterolChartView(this.pageContext, this.records, rangeOffset,
                rangeDays));
        int low = 0;
        int moderate = 0;
        int high = 0;

        // Count readings at or above 5.17, below 2.8 and in between
        for (int index = 0; index < records.size(); index++) {
            Float tch = ((Cholesterol) records.get(index)).getTCH();
            if (tch.floatValue() >= 5.17) {
                high++;
                continue;
            }
            if (tch.floatValue() < 2.8) {
                low++;
                continue;
            }
            moderate++;
        }

        // The empty check keeps 0/0 from producing NaN, so an empty range shows 0% in all three
        // bands.
        float highPercent = records.isEmpty() ? 0f : (float) high / records.size();
        float lowPercent = records.isEmpty() ? 0f : (float) low / records.size();
        float moderatePercent = records.isEmpty() ? 0f : (float) moderate / records.size();

        pieContainer.addView(new PieView(this, R.string.first_tch_record_pie, highPercent, moderatePercent, lowPercent));

        highRangeLabel.setText("\u22655.17");
        midRangeLabel.setText("2.8-5.17");
        lowRangeLabel.setText("\uFF1C2.8");
        // Percents are truncated, not rounded. With 1 high reading out of 3, 0.333 × 100 gives
        // 33%, so the three shown values can add up to less than 100.
        highPercentText.setText(((int) (highPercent * 100)) + "%");
        midPercentText.setText(((int) (moderatePercent * 100)) + "%");
        lowPercentText.setText(((int) (lowPercent * 100)) + "%");
    }

    @Override
    public void finish() {
        super.finish();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {

        // The cast holds because only the four header tabs get this listener. All four tabs are
        // reset to no background and white text, then the clicked one is marked.
        TextView tab = (TextView) v;
        this.tab0Button.setBackgroundDrawable(null);
        this.tab1Button.setBackgroundDrawable(null);
        this.tab3Button.setBackgroundDrawable(null);
        this.tab2Button.setBackgroundDrawable(null);
        tab0Button.setTextColor(getResources().getColor(R.color.color_white_ffffff));
        tab1Button.setTextColor(getResources().getColor(R.color.color_white_ffffff));
        tab3Button.setTextColor(getResources().getColor(R.color.color_white_ffffff));
        tab2Button.setTextColor(getResources().getColor(R.color.color_white_ffffff));
        tab.setBackgroundResource(R.drawable.tchrecord_tab_selected);
        tab.setTextColor(getResources().getColor(R.color.color_golden_fff6d3));
        // The zero tab passes 0 to the DAO with offset 0 and 12 days. The other tabs use 12, 84 or
        // 365 as the DAO argument, the offset and the day count alike. An id that matches no tab
        // keeps the current records but still redraws.
        switch (v.getId()) {
            case R.id.btHeaderZero:
                this.rangeDays = 12;
                this.rangeOffset = 0;
                this.records = this.dao.listByFamilyAndRange(0, this.familyId);
                break;
            case R.id.btHeaderFirst:
                this.rangeOffset = 12;
                this.rangeDays = 12;
                this.records = this.dao.listByFamilyAndRange(12, this.familyId);
                break;
            case R.id.btHeaderSecond:
                this.rangeOffset = 84;
                this.rangeDays = 84;
                this.records = this.dao.listByFamilyAndRange(84, this.familyId);
                break;
            case R.id.btHeaderThird:
                this.rangeOffset = 365;
                this.rangeDays = 365;
                this.records = this.dao.listByFamilyAndRange(365, this.familyId);
                break;
            default:
                break;
        }
        onPostInit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: load data, find the views, then draw. The handlers are registered
        // with config only after the first draw.
        setContentView(R.layout.activity_chat_pie);
        initAnimFromIntent();
        bindViews();
        onPostInit();
        chatHandler =new ChatPieFlipHandler(this);
        config.setUpdateHandler(chatHandler);
        this.completeHandler=new ChatPieRefreshHandler(this);
        config.setCompleteHandler(this.completeHandler);
    }


}
