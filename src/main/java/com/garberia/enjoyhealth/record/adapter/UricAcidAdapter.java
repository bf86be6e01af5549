/*
 * Shows uric acid records as glucose_list_item rows, using the date cell for the date and the
 * value cell for getUA. Recent records are labeled as today or yesterday with a time, rows are
 * striped by position, and out-of-range values are recolored.
 */
package com.garberia.enjoyhealth.record.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.record.UricAcid;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description : 尿酸
 * 
 */
@SuppressLint("ResourceAsColor")
public final class UricAcidAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Each element is cast to UricAcid in getView, so the list must hold only that type.
	 */
	private List records;

	public UricAcidAdapter(Context context, List records) {
		this.records = records;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return this.records.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = this.inflater.inflate(R.layout.glucose_list_item, null);
		TextView uric_acid_date_line1 = (TextView) view
				.findViewById(R.id.glucose_date_line1);
		TextView uric_acid = (TextView) view.findViewById(R.id.glucose);
		UricAcid data = (UricAcid) this.records.get(position);
		// 今天
		String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
		// 昨天
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.DATE, -1);
		String yestoday = DateFormat.format("yyyy-MM-dd", (c.getTime()))
				.toString();
		// A date part equal to today or yesterday shows that word plus the first five characters
		// of the time part, so only recent records need a time part. Other records show only the
		// date part.
		String[] date = data.getRecordDate().split(" ");
		if (today.equals(date[0])) {
			uric_acid_date_line1.setText(context.getResources().getString(
					R.string.today)
					+ " " + date[1].substring(0, 5));
		} else if (yestoday.equals(date[0])) {
			uric_acid_date_line1.setText(context.getResources().getString(
					R.string.yesterday)
					+ " " + date[1].substring(0, 5));
		} else {
			uric_acid_date_line1.setText(date[0]);
		}
		uric_acid.setText(Float.toString(data.getUA()));
		// Even positions take itemColor1 and odd positions itemColor2, for example position 5 is
		// itemColor2.
		if (position % 2 == 0) {
			uric_acid_date_line1.setBackgroundResource(R.color.itemColor1);
			uric_acid.setBackgroundResource(R.color.itemColor1);
		} else {
			uric_acid_date_line1.setBackgroundResource(R.color.itemColor2);
			uric_acid.setBackgroundResource(R.color.itemColor2);
		}
		// Rows are newly inflated, so in-range values keep the layout's text color. 0.40 turns
		// ys_item_color3, 0.10 turns ys_item_color2 and 0.25 is untouched.
		if (data.getUA() > 0.36 || data.getUA() == 0.36) {
			uric_acid.setTextColor(context.getResources().getColor(
					R.color.ys_item_color3));
		} else if (data.getUA() < 0.14) {
			uric_acid.setTextColor(context.getResources().getColor(
					R.color.ys_item_color2));
		}
		return view;
	}

}
