/*
 * Shows a family's uric acid readings as a line chart, plus a high/mid/low breakdown drawn as a
 * pie with percentage labels. onCreate loads the records first, then binds views, then builds both
 * charts, because onPostInit needs the records and the containers from those steps. Each tab click
 * reloads the records for a different range and calls onPostInit again. onPostInit clears its
 * containers first, so the new views replace the old ones rather than stacking.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.dao.UricAcidDao;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.enjoyhealth.record.myview.PieView;
import com.garberia.enjoyhealth.record.uarecord.myview.UricAcidView;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.entity.record.UricAcid;
import com.garberia.util.entity.user.Family;

import java.util.List;

public class ChatPieActivity extends MyActivity implements View.OnClickListener {
	// 两种tab
	public static int chatType = 0;
	public static int pieType = 1;
	
	Context chartContext;

	ViewFlipper viewFlipper;

	private UricAcidDao dao;

	private List records;

	private LinearLayout chartContainer;

	private View statsView;

	private TextView highLabel, highPercent, midLabel, midPercent, lowLabel, lowPercent;

	private LinearLayout pieContainer;
	private Family family;
	private int familyId;

	private TextView tab1, tab2, tab3, tab4;
	
	/**
	 * Range values handed to UricAcidView as startDay and dayCount. Tab 1 sets 0 and 12, tab 2
	 * sets 12 and 12, tab 3 sets 84 and 84, and tab 4 sets 365 and 365.
	 */
	private int dayCount = 12;
	private int startDay = 0;

	@Override
	protected final void bindViews() {
		super.bindViews();

		viewFlipper = (ViewFlipper) findViewById(R.id.bodycontainer_flipper);
		chartContainer = (LinearLayout) findViewById(R.id.uarecord_chart);
		statsView = findViewById(R.id.stats_view);
		highLabel = (TextView) statsView.findViewById(R.id.label_high);
		highPercent = (TextView) statsView.findViewById(R.id.high_percent);
		midLabel = (TextView) statsView.findViewById(R.id.label_mid);
		midPercent = (TextView) statsView.findViewById(R.id.mid_percent);
		lowLabel = (TextView) statsView.findViewById(R.id.label_low);
		lowPercent = (TextView) statsView.findViewById(R.id.low_percent);
		pieContainer = (LinearLayout) statsView.findViewById(R.id.pieview);

		tab1 = (TextView) findViewById(R.id.tab1);
		tab2 = (TextView) findViewById(R.id.tab2);
		tab3 = (TextView) findViewById(R.id.tab3);
		tab4 = (TextView) findViewById(R.id.tab4);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		tab4.setOnClickListener(this);
	}

	@Override
	protected final void initAnimFromIntent() {
		dao = new UricAcidStore(this);
		family = config.getFamily();
		familyId = family.getFamilyId();
		// Starts on the first range, the same query that tab 1 repeats.
		records = dao.listByFamilyAndRange(0, familyId);
		chartContext = this;
	}

	@Override
	protected final void onPostInit() {
		super.onPostInit();

		chartContainer.removeAllViews();
		pieContainer.removeAllViews();

		chartContainer.addView(new UricAcidView(chartContext, records, startDay, dayCount));

		// Readings of 0.36 or more count as high, readings below 0.14 as low, and all others as
		// mid, so each record falls in exactly one bucket.
		int low = 0, mid = 0, high = 0;
		for (int i = 0; i < records.size(); i++) {
			UricAcid r = (UricAcid) records.get(i);
			Float ua = r.getUA();
			if (ua >= 0.36)
				high++;
			else if (ua < 0.14)
				low++;
			else
				mid++;
		}
		// With no records every share is 0, so the labels read "0%".
		float fhigh = records.isEmpty() ? 0f : (float) high / records.size();
		float flow = records.isEmpty() ? 0f : (float) low / records.size();
		float fmid = records.isEmpty() ? 0f : (float) mid / records.size();

		pieContainer.addView(new PieView(this, R.string.chrome_color, fhigh, fmid, flow));

		highLabel.setText("≥0.36");
		midLabel.setText("0.14-0.36");
		lowLabel.setText("＜0.14");
		// Percentages are truncated, not rounded. Readings 0.40, 0.36, 0.20 and 0.10 give 2 high,
		// 1 mid and 1 low, shown as 50%, 25% and 25%. Three records with one per bucket give 0.333
		// each, shown as 33%, so the labels can sum to less than 100.
		highPercent.setText((int) (fhigh * 100) + "%");
		midPercent.setText((int) (fmid * 100) + "%");
		lowPercent.setText((int) (flow * 100) + "%");

	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View v) {
		// Only the four tab TextViews register this listener, so the cast holds. All four are
		// reset to the normal look before the clicked one is highlighted, leaving exactly one tab
		// selected.
		final TextView tab = (TextView) v;
		tab1.setBackgroundDrawable(null);
		tab2.setBackgroundDrawable(null);
		tab4.setBackgroundDrawable(null);
		tab3.setBackgroundDrawable(null);
		
		tab1.setTextColor(getResources().getColor(R.color.menu_normal_color));
		tab2.setTextColor(getResources().getColor(R.color.menu_normal_color));
		tab4.setTextColor(getResources().getColor(R.color.menu_normal_color));
		tab3.setTextColor(getResources().getColor(R.color.menu_normal_color));
		
		tab.setBackgroundResource(R.drawable.bloodpressuretab_select_bg);
		tab.setTextColor(getResources().getColor(R.color.ground));
		switch (v.getId()) {
		case R.id.tab1:
			dayCount = 12;
			startDay = 0;
			records = dao.listByFamilyAndRange(0, familyId);
			break;
		case R.id.tab2:
			startDay = 12;
			dayCount = 12;
			records = dao.listByFamilyAndRange(12, familyId);
			break;
		case R.id.tab3:
			startDay = 84;
			dayCount = 84;
			records = dao.listByFamilyAndRange(84, familyId);
			break;
		case R.id.tab4:
			startDay = 365;
			dayCount = 365;
			records = dao.listByFamilyAndRange(365, familyId);
			break;
		}
		// Rebuilds the chart and the pie from the reloaded records and range.
		onPostInit();
	}

	Handler flipHandler;

	private Handler refreshHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.uarecord_chat_main);

		initAnimFromIntent();
		bindViews();
		onPostInit();
		flipHandler = new ChatPieFlipHandler(this);
		// Both handlers are registered on the shared config only after the charts have been built.
		config.setUpdateHandler(flipHandler);

		refreshHandler = new ChatPieRefreshHandler(this);
		config.setCompleteHandler(refreshHandler);
	}
}
