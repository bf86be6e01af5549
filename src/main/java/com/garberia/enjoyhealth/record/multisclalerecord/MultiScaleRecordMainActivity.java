/*
 * Shows one family member's body composition history as two scroll-linked row lists plus a trend
 * chart. onCreate resolves the family, either from Config or from the familyId extra, binds the
 * views and builds the parallel label arrays. It then calls loadRecords, which queries BodyDao and
 * rebuilds both adapters and the chart; only after that is the message handler created and
 * registered with Config. The month tabs change monthRange and reload. Row taps, long-press
 * deletion and the delete listener all index records, bodyDbs and both adapters by
 * MyHorizontalScrollView.selectedIndex, so these lists must stay in the same order.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.adapter.RecordChartBuilder;
import com.garberia.enjoyhealth.record.dao.BodyDao;
import com.garberia.enjoyhealth.record.dao.impl.BodyDaoImpl;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.ItemActionListener;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.LeftAdapter;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.MXRecord_ChartView_Time;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.MyHorizontalScrollView;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.MyView;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.PageChangeListener;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.RightAdapter;
import com.garberia.enjoyhealth.user.database.FamilyDao;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.Config;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.date.DateRangeUtil;
import com.garberia.util.common.DateUtil;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.record.BodyComposition;
import com.garberia.util.entity.user.Family;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiScaleRecordMainActivity extends MyActivity implements View.OnClickListener,
        ItemActionListener, PageChangeListener {
    /**
     * Package-visible so DeleteRecordListener can delete rows through it; it is created in
     * onCreate before the first loadRecords.
     */
    BodyDao recordDao = null;
    private Family currentFamily = null;

    /**
     * Per-record rows for the left list, replaced on each loadRecords; entry i matches bodyDbs
     * entry i and row i of both adapters.
     */
    List records = new ArrayList();
    /**
     * Per-date averages since monthRange months ago; only the chart reads them.
     */
    private List bodyCompositions = new ArrayList();
    private LinearLayout chartContainer;
    private TextView oneMonthTab, threeMonthTab, sixMonthTab, twelveMonthTab;
    /**
     * itemNames, itemCategories and itemUnits are parallel arrays of ten chart items, filled in
     * onCreate before loadRecords uses them.
     */
    private String[] itemNames;
    private String[] itemCategories;
    private String[] itemUnits;
    /**
     * Eleven map keys: data0 to data9 line up with the ten items, and data10 carries each
     * average's day offset.
     */
    private String[] dataKeys;
    private TextView unitView1, unitView2, unitView3, unitView4;
    /**
     * Months covered by the chart; it starts at 1, and the tabs set it only to 1, 3, 6 or 12.
     */
    private int monthRange = 1;
    private ScrollView scrollView;
    private TextView titleText;
    private MyView leftChartView, rightChartView;
    private View emptyView;
    @SuppressWarnings("rawtypes")
    List bodyDbs = new ArrayList();
    private Config appConfig;
    private int familyId = -1;
    private FamilyDao familyDao; // 家庭成员信息操作类
    LeftAdapter leftChartAdapter;
    RightAdapter rightChartAdapter;
    private int pageIndex = 0;
    private int pageCount = 0;
    View frontView;
    View backView;
    ViewFlipper flipper; // 用于切换
    /**
     * FlipToggleListener switches this between 2 and -1; the starting 2 matches the
     * change_main_roller_btn image set in onCreate.
     */
    int flipState = 2;
    private Handler refreshHandler;
    private String title;
    private Toast toast;
    View tipView;
    /**
     * When true, the next message 0 handled by ActivityMessageHandler also reloads records and
     * resets this flag to false.
     */
    boolean pendingRefresh = false;
    /**
     * Static, so every instance shares it. It becomes true when onPageChanged starts a delayed
     * load, and while it is true a long press opens no delete dialog.
     */
    public static boolean loadingMore = false;
    ImageButton flipButton;
    /**
     * Rebuilds the screen from the database for familyId and monthRange; the views, dataKeys and
     * label arrays from onCreate must already be set.
     */
    final void loadRecords() {

        records = recordDao.listCompositionsByFamilyId(familyId);
        bodyDbs = recordDao.listBodiesByFamilyId(familyId);
        bodyCompositions = recordDao.listAveragesByDate(familyId, DateRangeUtil.monthsAgo(monthRange));
        // With no records, the old rows are cleared and the empty view replaces the flip
        // button; the chart below is still rebuilt, possibly from an empty averages list.
        if (records == null || records.size() == 0) {
            leftChartView.removeAllViews();
            rightChartView.removeAllViews();
            emptyView.setVisibility(View.VISIBLE);
            flipButton.setVisibility(View.GONE);

        } else {
            // Records exist, so both empty indicators are hidden and the flip button is offered.
            findViewById(R.id.record_data_null).setVisibility(View.GONE);
            emptyView.setVisibility(View.INVISIBLE);
            flipButton.setVisibility(View.VISIBLE);

            leftChartView.removeAllViews();
            // Fresh adapters are made on each reload, so rows that appendRows added to the
            // previous adapters are dropped.
            leftChartAdapter = new LeftAdapter(this, records);
            leftChartAdapter.setListener(this);
            leftChartView.setAdapter(leftChartAdapter);

            rightChartView.removeAllViews();
            // The right adapter takes the family rather than the record list.
            rightChartAdapter = new RightAdapter(MultiScaleRecordMainActivity.this, currentFamily);

            rightChartAdapter.setListener(this);
            rightChartView.setAdapter(rightChartAdapter);

        }

        List<Map<String, Object>> mapList = new ArrayList();
        for (Object obj : bodyCompositions) {
            Map<String, Object> map = new HashMap<String, Object>();

            BodyComposition bodyComposition = (BodyComposition) obj;
            long bodyCompositionDay = DateUtil.toDayNumber(DateUtil.parse(bodyComposition.getRecordDate()));
            long currentDay = DateUtil.toDayNumber(DateUtil.now("yyyy-MM-dd"));
            // Whole days from the average's date to today; above 365, one year is taken off once,
            // so 400 becomes 35 and 800 becomes 435.
            int dayDiff = DateUtil.dayDiff(bodyCompositionDay, currentDay);
            if (dayDiff > 365) {
                dayDiff = dayDiff - 365;
            }

            // Key positions follow the itemNames and itemUnits order, so data7 gets BMR (unit
            // Kcal), data8 the LBM value and data9 the physical age, even though they are put in a
            // different order.
            map.put(dataKeys[0], bodyComposition.getWeight());
            map.put(dataKeys[1], bodyComposition.getBMI());
            map.put(dataKeys[2], bodyComposition.getFat());
            map.put(dataKeys[3], bodyComposition.getVisceralFat());
            map.put(dataKeys[4], bodyComposition.getWater());
            map.put(dataKeys[5], bodyComposition.getMuscle());
            map.put(dataKeys[5], bodyComposition.getMuscle());
            map.put(dataKeys[6], bodyComposition.getBone());
            map.put(dataKeys[8], (bodyComposition.getLBM()));
            map.put(dataKeys[9], (float) bodyComposition.getPhysicalAge());
            map.put(dataKeys[7], (float) bodyComposition.getBMR());
            map.put(dataKeys[10], (float) dayDiff);

            mapList.add(map);
        }

        // Emptied first so each reload leaves a single time view, built for the current
        // monthRange.
        chartContainer.removeAllViews();
        chartContainer.addView(new MXRecord_ChartView_Time(this, monthRange));
        RecordChartBuilder builder = new RecordChartBuilder(MultiScaleRecordMainActivity.this, mapList,
                dataKeys, itemNames, itemUnits, itemCategories, monthRange, currentFamily);
        // A ScrollView holds only one direct child, so its old layout is removed before the
        // builder's new one is added.
        scrollView = (ScrollView) findViewById(R.id.chart_scroll_View);
        scrollView.removeAllViews();
        scrollView.addView(builder.createLayout());

    }

    /**
     * Looks up the flipper and its two faces used by FlipToggleListener; onCreate calls this after
     * initAnimFromIntent.
     */
    @Override
    protected final void bindViews() {
        super.bindViews();
        flipper = (ViewFlipper) findViewById(R.id.operation_layout);
        backView = findViewById(R.id.back_view);
        frontView = findViewById(R.id.front_view);
    }

    /**
     * Both adapters get the same count so the left and right rows stay aligned.
     */
    protected final void appendRows(int count) {
        leftChartAdapter.appendItems(count);
        rightChartAdapter.appendItems(count);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.garberia.enjoyhealth.record.multisclalerecord.myview.PageChangeListener
     * #onPageChanged(com.garberia.enjoyhealth.record.multisclalerecord.myview.MyView
     * , int)
     */
    @Override
    public final void onPageChanged(MyView source, final int position) {
        // appendCount starts at 0 and becomes 5 on the first page change only; later calls leave
        // it as it is.
        if (appendCount == 0)
            appendCount = 5;
        // Whichever list scrolled, the other one moves to the same vertical position so the rows
        // stay side by side.
        if (source == leftChartView) {
            rightChartView.scrollTo(0, position);
        } else {
            leftChartView.scrollTo(0, position);
        }
        // The bottom counts as reached once position is at least content height minus view height;
        // with 1200 of content and 400 visible, that is from 800 on.
        if (position >= rightChartView.getContentHeight() - rightChartView.getHeight()) {
            if (LeftAdapter.allLoaded) {
                // A single Toast is created on first use and shown again on later bottom hits.
                if (toast == null)
                    toast = Toast.makeText(this, R.string.record_chart_allRecordLoaded, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                loadingMore = true;
                tipView.setVisibility(View.VISIBLE);

                // RefreshTask runs after 3000 ms on refreshHandler, which exists only once
                // onCreate has finished.
                refreshHandler.postDelayed(new RefreshTask(this), 3000);
            }
        }
    }

    protected final void hideTip() {
        tipView.setVisibility(View.GONE);
    }

    /**
     * Resolves the family before loadRecords queries by familyId; titleText must already be set,
     * as onCreate does first.
     */
    @Override
    protected final void initAnimFromIntent() {
        super.initAnimFromIntent();

        if (appConfig.getFamily() != null) {
            loadFamilyInfo();
        } else {
            familyDao = new FamilyDaoImpl(this);// 应该用对应的接口去接收对应的类
            // Without a family in Config, the familyId extra is used (-1 if absent), and the
            // loaded family is stored in Config so later calls take the first branch.
            familyId = getIntent().getIntExtra("familyId", -1);
            currentFamily = familyDao.getById(familyId);
            appConfig.setFamily(currentFamily);
            title = getString(R.string.fn04);
            titleText.setText(title);
        }

    }

	/**
	 * Kept so DeleteRecordListener can dismiss it after deleting.
	 */
	Dialog deleteDialog;
	int appendCount;
    @Override
    public final boolean onItemLongClick() {

        // While more rows are loading no dialog opens, but true is still returned.
        if (!loadingMore) {
            // The selected row is tinted in both lists while the dialog is up.
            leftChartAdapter.getListLayout().getChildAt(MyHorizontalScrollView.selectedIndex)
                    .setBackgroundColor(getResources().getColor(R.color.transparent_dk_red));
            rightChartAdapter.getListLayout().getChildAt(MyHorizontalScrollView.selectedIndex)
                    .setBackgroundColor(getResources().getColor(R.color.transparent_dk_red));

            DialogBuilder deleteDialogBuilder = new DialogBuilder(context);
            deleteDialogBuilder.setMessage(context.getResources().getString(
                    R.string.dialog_delete_old_record));

            deleteDialogBuilder.setPositiveButton(context.getString(R.string.app_ok),
                    new DeleteRecordListener(this));
            deleteDialogBuilder.setNegativeButton(getString(R.string.app_cancel),
                    new ResetColorClickListener(this));

            deleteDialog = deleteDialogBuilder.build();
            // Runs after OK too, because DeleteRecordListener dismisses the dialog itself.
            deleteDialog.setOnDismissListener(new ResetColorDismissListener(this));
            deleteDialog.show();
        }

        return true;
    }

    /**
     * Clears the handler that onCreate registered with Config before finishing, then plays the
     * slide-right transition.
     */
    @Override
    public void finish() {
        appConfig.setRefreshHandler(null);
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onItemClick() {

        Intent intent = new Intent(this, BCResultActivity.class);
        // Sends the selected row's bodyDbs entry as the ListBodyDB extra with Flag 2; the cast
        // fails unless that entry is Serializable.
        intent.putExtra("ListBodyDB", (Serializable) bodyDbs.get(MyHorizontalScrollView.selectedIndex));
        intent.putExtra("Flag", 2);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        return false;
    }

    /**
     * For tab clicks, all four tabs are reset to the plain look, then the clicked one is
     * highlighted and monthRange is set to 1, 3, 6 or 12.
     */
    @Override
    public void onClick(View v) {
        oneMonthTab.setBackgroundDrawable(null);
        threeMonthTab.setBackgroundDrawable(null);
        sixMonthTab.setBackgroundDrawable(null);
        twelveMonthTab.setBackgroundDrawable(null);
        oneMonthTab.setTextColor(getResources().getColor(R.color.tab_text_bk));
        threeMonthTab.setTextColor(getResources().getColor(R.color.tab_text_bk));
        sixMonthTab.setTextColor(getResources().getColor(R.color.tab_text_bk));
        twelveMonthTab.setTextColor(getResources().getColor(R.color.tab_text_bk));
        switch (v.getId()) {
        case R.id.record_tab1:
            monthRange = 1;
            oneMonthTab.setBackgroundResource(R.drawable.record_chart_table_select);
            oneMonthTab.setTextColor(getResources().getColor(R.color.lg_white));
            break;
        case R.id.record_tab2:
            monthRange = 3;
            threeMonthTab.setBackgroundResource(R.drawable.record_chart_table_select);
            threeMonthTab.setTextColor(getResources().getColor(R.color.lg_white));
            break;
        case R.id.record_tab3:
            monthRange = 6;
            sixMonthTab.setBackgroundResource(R.drawable.record_chart_table_select);
            sixMonthTab.setTextColor(getResources().getColor(R.color.lg_white));
            break;
        case R.id.record_tab4:
            monthRange = 12;
            twelveMonthTab.setBackgroundResource(R.drawable.record_chart_table_select);
            twelveMonthTab.setTextColor(getResources().getColor(R.color.lg_white));
            break;
        default:
            break;
        }
        // Runs for any click, so an unknown id still reloads with the current range.
        loadRecords();

    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mx_activity_multiscalerecord_main);

        // The application object is the shared Config that holds the current family and the
        // refresh handler.
        appConfig = (Config) getApplicationContext();

        recordDao = new BodyDaoImpl(this);
        titleText = ViewHelper.setTitleText(activity, "");
        ImageButton back = ViewHelper.showBackButton(activity);
        back.setOnClickListener(new MainFinishListener(this));
        flipButton = ViewHelper.showFirstImageButton(activity, R.drawable.change_main_roller_btn);
        flipButton.setOnClickListener(new FlipToggleListener(this));
        // initAnimFromIntent writes to titleText, so it must follow setTitleText above; the family
        // it resolves is the one loadRecords queries.
        initAnimFromIntent();
        bindViews();

        unitView3 = (TextView) findViewById(R.id.unit3);
        unitView2 = (TextView) findViewById(R.id.unit2);
        unitView4 = (TextView) findViewById(R.id.unit4);
        unitView1 = (TextView) findViewById(R.id.unit1);

        emptyView = findViewById(R.id.empty_text);
        leftChartView = (MyView) findViewById(R.id.leftView);
        rightChartView = (MyView) findViewById(R.id.rightView);
        tipView = findViewById(R.id.refresh_tip);
        leftChartView.setListener(this);
        rightChartView.setListener(this);

        unitView3.setText("kg");
        unitView2.setText("kg");
        unitView1.setText("kg");
        unitView4.setText("Kcal");

        // Ten item labels; the units, categories and keys below use the same positions.
        itemNames = new String[] { getString(R.string.bc01), getString(R.string.bc12),
                getString(R.string.bc02), getString(R.string.bc03), getString(R.string.bc04),
                getString(R.string.bc05), getString(R.string.bc11), getString(R.string.bc06),
                getString(R.string.bc08), getString(R.string.bc07) };
        itemUnits = new String[] { "kg", "--", "%", "", "%", "%", "kg", "Kcal", "Kg", "" };
        // The categories are color resources read as strings: the first four items are basicIndex,
        // the next three sportIndex and the last three healthIndex.
        itemCategories = new String[] {

                this.getString(R.color.basicIndex), this.getString(R.color.basicIndex),
                this.getString(R.color.basicIndex), this.getString(R.color.basicIndex),
                this.getString(R.color.sportIndex), this.getString(R.color.sportIndex),
                this.getString(R.color.sportIndex), this.getString(R.color.healthIndex),
                this.getString(R.color.healthIndex), this.getString(R.color.healthIndex) };
        dataKeys = new String[] { "data0", "data1", "data2", "data3", "data4", "data5", "data6",
                "data7", "data8", "data9", "data10" };
        chartContainer = (LinearLayout) findViewById(R.id.chartTable);
        oneMonthTab = (TextView) findViewById(R.id.record_tab1);
        threeMonthTab = (TextView) findViewById(R.id.record_tab2);
        sixMonthTab = (TextView) findViewById(R.id.record_tab3);
        twelveMonthTab = (TextView) findViewById(R.id.record_tab4);
        oneMonthTab.setOnClickListener(this);
        threeMonthTab.setOnClickListener(this);
        sixMonthTab.setOnClickListener(this);
        twelveMonthTab.setOnClickListener(this);
        loadRecords();

        // Created after the first load and registered with Config so it can be reached from there;
        // finish() unregisters it.
        refreshHandler = new ActivityMessageHandler(this);

        appConfig.setRefreshHandler(refreshHandler);
    }

	/**
	 * Requires appConfig.getFamily() to be non-null; familyId then follows that family.
	 */
	final void loadFamilyInfo() {
        // Also run for message 0, so a family change in Config updates familyId, though records
        // reload only with pendingRefresh or message 2.
        currentFamily = appConfig.getFamily();
        familyId = currentFamily.getFamilyId();
        title = getString(R.string.fn04);
        titleText.setText(title);
    }

	/* (non-Javadoc)
	 * @see android.app.Activity#onRestart()
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
	}

}
