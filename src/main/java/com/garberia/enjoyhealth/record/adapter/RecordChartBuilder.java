/*
 * Builds a vertical LinearLayout holding one MXRecord_ChartView per label, each chart given every
 * record, its label, unit, the display mode and a two-value range row. The ranges come from
 * RangeCalculator when the family member's profile is filled in, otherwise from a fixed fallback.
 * createLayout fills the container made in the constructor and returns it.
 */
package com.garberia.enjoyhealth.record.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.myview.MXRecord_ChartView;
import com.garberia.util.calculate.RangeCalculator;
import com.garberia.util.entity.user.Family;

import java.util.List;

/**
 * Description : 图表创建工具类
 */
public final class RecordChartBuilder {
	private LayoutInflater inflater;
	private LinearLayout container;
	private Context context;
	private Activity activity;
	private List records;
	private String[] labels;
	private String[] units;
	private String[] dates;
	private String[] types;
	private int mode;
	/**
	 * Row i holds the range passed to the chart for label i.
	 */
	private float[][] ranges;

	public RecordChartBuilder(Activity activity, List records, String[] labels, String[] units, String[] dates, String[] types, int mode, Family member) {
		this.context = activity.getApplicationContext();
		this.activity = activity;
		this.records = records;
		this.labels = labels;
		this.units = units;
		this.dates = dates;
		this.types = types;
		this.mode = mode;
		this.inflater = LayoutInflater.from(this.context);
		this.container = new LinearLayout(this.context);
		this.container.setOrientation(LinearLayout.VERTICAL);
		// Falls back when birthday is null, empty or "null", or when height or weight is not
		// positive. The fallback has ten rows, but only the first three are set to 1 and 180,
		// leaving the rest at 0.
		if ((member.getBirthday() == null || member.getBirthday().equals("") | member.getBirthday().equals("null") | member.getBirthday().equals("null") | member.getHeight() <= 0 | (member.getWeight() <= 0.0F))) {
			this.ranges = new float[10][2];
			this.ranges[0] = new float[] { 1.0F, 180.0F };
			this.ranges[1] = new float[] { 1.0F, 180.0F };
			this.ranges[2] = new float[] { 1.0F, 180.0F };
		} else {
			this.ranges = RangeCalculator.calculate(member);
		}
	}

	public final LinearLayout createLayout() {
		// The loop stops at labels.length - 1, so the last label gets no chart: four labels give
		// three charts tagged 0, 1 and 2. units and ranges need at least that many entries.
		for (int i = 0; i < this.labels.length - 1; i++) {
			View view = this.inflater.inflate(R.layout.record_chart_item, null);
			LinearLayout layout = (LinearLayout) view.findViewById(R.id.RecordChartLayout);
			layout.addView(new MXRecord_ChartView(this.activity, this.records, this.labels[i], this.units[i], this.mode, this.ranges[i]));
			view.setTag(Integer.valueOf(i));
			this.container.addView(view, i);
		}
		return this.container;
	}
}
