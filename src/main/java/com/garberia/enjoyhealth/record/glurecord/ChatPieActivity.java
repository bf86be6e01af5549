/*
 * Draws a glucose line chart and two three-band pie charts for the current family, with four
 * period tabs that reload the data. onCreate loads readings through GlucoseStore, binds the views,
 * then onPostInit builds the chart and pies from glucoseList. Each tab click resets periodDays,
 * periodOffset and glucoseList and calls onPostInit again to rebuild everything. Readings whose
 * during equals 1 feed the fasting pie and all others feed the after-meal pie, each split into
 * high, mid and low shares. After the first draw the page registers two handlers with the shared
 * config.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.glurecord.myview.GlucoseChartView;
import com.garberia.enjoyhealth.record.myview.PieView;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.user.Family;

import java.util.List;

/**
 * 该Activity用于显示折线图和饼状图
 * 
 */
public class ChatPieActivity extends MyActivity implements View.OnClickListener {

	/** 折线图和饼图类型 */
	public static int TYPE_CHAT = 0, TYPE_PIE = 1;

	/** 本页面的时间段 Tab */
	private TextView weekTab, fortnightTab, threeMonthTab, yearTab;
	/** 饼图所在的视图 */
	private View beforeView, afterView;

	/**
	 * The fasting pie and its cut-off labels go into the after* views, and the after-meal pie into
	 * the before* views.
	 */
	private LinearLayout beforePieContainer, afterPieContainer;
	private TextView beforeHighLabel, afterHighLabel, beforeHighPercent,
			afterHighPercent, beforeMidLabel, afterMidLabel, beforeMidPercent,
			afterMidPercent, beforeLowLabel, afterLowLabel, beforeLowPercent,
			afterLowPercent;

	Context pageContext;
	private GlucoseStore glucoseDao;
	/**
	 * Set in initAnimFromIntent and on each tab click, and read by onPostInit, whose casts expect
	 * Glucose elements.
	 */
	private List glucoseList;
	Handler refreshHandler;
	private Family family;
	/**
	 * Read once from the config's family and reused by every tab reload.
	 */
	private int familyId;

	/** 折线图的显示天数和起始偏移 */
	private int periodDays = 12, periodOffset = 0;

	private Handler completeHandler;

	ViewFlipper flipper;
	private LinearLayout chartContainer;

	@Override
	protected final void bindViews() {
		super.bindViews();
		flipper = (ViewFlipper) findViewById(R.id.flipper);
		chartContainer = (LinearLayout) findViewById(R.id.chart);
		beforeView = findViewById(R.id.before_sugar_pie);
		afterView = findViewById(R.id.after_sugar_pie);
		// Both pie layouts use the same child ids, so each label, percent and container is looked
		// up inside beforeView or afterView rather than in the whole page.
		beforeHighLabel = (TextView) beforeView.findViewById(R.id.high_label);
		beforeHighPercent = (TextView) beforeView
				.findViewById(R.id.high_percent);
		beforeMidLabel = (TextView) beforeView.findViewById(R.id.mid_label);
		beforeMidPercent = (TextView) beforeView.findViewById(R.id.mid_percent);
		beforeLowLabel = (TextView) beforeView.findViewById(R.id.low_label);
		beforeLowPercent = (TextView) beforeView.findViewById(R.id.low_percent);
		beforePieContainer = (LinearLayout) beforeView
				.findViewById(R.id.pie_container);
		afterHighLabel = (TextView) afterView.findViewById(R.id.high_label);
		afterHighPercent = (TextView) afterView.findViewById(R.id.high_percent);
		afterMidLabel = (TextView) afterView.findViewById(R.id.mid_label);
		afterMidPercent = (TextView) afterView.findViewById(R.id.mid_percent);
		afterLowLabel = (TextView) afterView.findViewById(R.id.low_label);
		afterLowPercent = (TextView) afterView.findViewById(R.id.low_percent);
		afterPieContainer = (LinearLayout) afterView
				.findViewById(R.id.pie_container);
		weekTab = (TextView) findViewById(R.id.week_tab);
		fortnightTab = (TextView) findViewById(R.id.fortnight_tab);
		threeMonthTab = (TextView) findViewById(R.id.three_month_tab);
		yearTab = (TextView) findViewById(R.id.year_tab);
		// All four tabs share onClick, which tells them apart by view id.
		weekTab.setOnClickListener(this);
		fortnightTab.setOnClickListener(this);
		threeMonthTab.setOnClickListener(this);
		yearTab.setOnClickListener(this);
	}

	@Override
	protected final void initAnimFromIntent() {
		// The first load uses period 0, matching the week tab's defaults of 12 days and offset 0;
		// later reloads reuse familyId.
		glucoseDao = new GlucoseStore(this);
		family = this.config.getFamily();
		familyId = family.getFamilyId();
		glucoseList = glucoseDao.listByPeriod(0, familyId);
		pageContext = this;
	}

	@Override
	protected final void onPostInit() {
		super.onPostInit();
		// 清空内容容器
		chartContainer.removeAllViews();
		beforePieContainer.removeAllViews();
		afterPieContainer.removeAllViews();
		// pageContext is set in initAnimFromIntent, which onCreate runs first.
		chartContainer.addView(
		// 绘画折线部分
				new GlucoseChartView(pageContext, glucoseList, periodOffset,
						periodDays));
		// 绘画饼状图部分
		float afterMealCount = 0f, fastingCount = 0f, fastingHigh = 0f, fastingLow = 0f, fastingMid = 0f;
		int afterMealHighs = 0, afterMealMids = 0, afterMealLows = 0, fastingHighs = 0, fastingMids = 0, fastingLows = 0;
		// Any during value other than 1 counts as after a meal. A null glu throws
		// NullPointerException at floatValue.
		for (int i = 0; i < this.glucoseList.size(); i++) {
			Float glu = ((Glucose) this.glucoseList.get(i)).getGlu();
			int during = ((Glucose) this.glucoseList.get(i)).getDuring();
			if (during == 1) {// 餐前（空腹）
				// Fasting cut-offs are 3.9 and 5.9: 6.2 counts high, 3.9 mid, 3.8 low. The float
				// is widened to double, and 5.9f widens to just above 5.9, so a stored 5.9 counts
				// as high.
				if (glu.floatValue() >= 5.9d) {
					fastingHighs += 1;
				} else if (glu.floatValue() < 3.9d) {
					fastingLows += 1;
				} else {
					fastingMids += 1;
				}
				fastingCount += 1;
			} else {// 餐后
				// After-meal cut-offs are 3.9 and 8.9, so 7.0 counts mid. Here 8.9f widens to just
				// below 8.9, so a stored 8.9 counts as mid rather than high.
				if (glu.floatValue() >= 8.9d) {
					afterMealHighs += 1;
				} else if (glu.floatValue() < 3.9d) {
					afterMealLows += 1;
				} else {
					afterMealMids += 1;
				}
				afterMealCount += 1;
			}
		}
		// The counts are floats, so these are float divisions: 3 high out of 4 fasting readings
		// gives fastingHigh = 0.75. With no readings of a kind its ratios are 0.
		fastingHigh = fastingCount == 0 ? 0f : fastingHighs / fastingCount;
		fastingLow = fastingCount == 0 ? 0f : fastingLows / fastingCount;
		fastingMid = fastingCount == 0 ? 0f : fastingMids / fastingCount;
		float afterMealHigh = afterMealCount == 0 ? 0f : afterMealHighs / afterMealCount, afterMealLow = afterMealCount == 0 ? 0f : afterMealLows / afterMealCount, afterMealMid = afterMealCount == 0 ? 0f : afterMealMids / afterMealCount;
		// The fasting ratios go to the after* views and the after-meal ratios to the before*
		// views, matching the labels set below.
		afterPieContainer.addView(new PieView(this, R.string.first_glu_record_pie_fasting, fastingHigh, fastingMid, fastingLow));
		beforePieContainer.addView(new PieView(this, R.string.first_glu_record_pie_postprandial, afterMealHigh, afterMealMid, afterMealLow));
		// 添加标签文字
		afterHighLabel.setText("\u22655.9");
		afterMidLabel.setText("3.9-5.9");
		afterLowLabel.setText("\uff1c3.9");
		beforeHighLabel.setText("\u22658.9");
		beforeMidLabel.setText("3.9-8.9");
		beforeLowLabel.setText("\uff1c3.9");
		// The cast truncates: three equal thirds each show 33% and sum to 99%.
		afterHighPercent.setText((int) (100 * fastingHigh) + "%");
		afterMidPercent.setText((int) (100 * fastingMid) + "%");
		afterLowPercent.setText((int) (100 * fastingLow) + "%");
		beforeHighPercent.setText((int) (100 * afterMealHigh) + "%");
		beforeMidPercent.setText((int) (100 * afterMealMid) + "%");
		beforeLowPercent.setText((int) (100 * afterMealLow) + "%");
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View v) {
		// The cast holds because only the four TextView tabs have this listener.
		TextView t = (TextView) v;
		// Every tab is first reset to the unselected look and then the clicked one is highlighted,
		// so exactly one tab looks selected.
		weekTab.setBackgroundDrawable(null);
		fortnightTab.setBackgroundDrawable(null);
		yearTab.setBackgroundDrawable(null);
		threeMonthTab.setBackgroundDrawable(null);
		weekTab.setTextColor(getResources().getColor(R.color.chaticon_txt_nor));
		fortnightTab.setTextColor(getResources().getColor(
				R.color.chaticon_txt_nor));
		yearTab.setTextColor(getResources().getColor(R.color.chaticon_txt_nor));
		threeMonthTab.setTextColor(getResources().getColor(
				R.color.chaticon_txt_nor));
		t.setBackgroundResource(R.drawable.chatpie_mid);
		t.setTextColor(getResources().getColor(R.color.white));
		// Each case sets the chart window and reloads glucoseList with the same number as its
		// offset; for example, the year tab gives offset 365, 365 days and listByPeriod(365). An
		// id outside the four cases keeps the current data but still redraws.
		switch (v.getId()) {
		case R.id.week_tab:
			periodDays = 12;
			periodOffset = 0;
			glucoseList = glucoseDao.listByPeriod(0, familyId);
			break;
		case R.id.fortnight_tab:
			periodOffset = 12;
			periodDays = 12;
			glucoseList = glucoseDao.listByPeriod(12, familyId);
			break;
		case R.id.three_month_tab:
			periodOffset = 84;
			periodDays = 84;
			glucoseList = glucoseDao.listByPeriod(84, familyId);
			break;
		case R.id.year_tab:
			periodOffset = 365;
			periodDays = 365;
			glucoseList = glucoseDao.listByPeriod(365, familyId);
			break;
		}
		// Rebuilds the chart, the pies and the percentages from the new list.
		onPostInit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chatpie);
		// initAnimFromIntent runs before bindViews and onPostInit because onPostInit reads
		// glucoseList and pageContext as well as the bound views.
		initAnimFromIntent();
		bindViews();
		onPostInit();
		// 注册刷新用的Handler
		this.refreshHandler = new ChatPieHandler(this);
		this.config.setUpdateHandler(refreshHandler);
		// GLURecordMainActivity.finish sets this complete handler back to null.
		this.completeHandler = new ChatPieRefreshHandler(this);
		this.config.setCompleteHandler(completeHandler);
	}
}
