/*
 * Shows cholesterol records as rows of the glucose_list_item layout, putting the date in its date
 * cell and the getTCH value in its value cell. Recent records are labeled as today or yesterday
 * with a time, rows are striped by position, and out-of-range values are recolored.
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
import com.garberia.util.entity.record.Cholesterol;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description : 胆固醇
 * 
 */
@SuppressLint("ResourceAsColor")
public final class CholesterolAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Each element is cast to Cholesterol in getView, so the list must hold only that type.
	 */
	private List records;

	public CholesterolAdapter(Context context, List records) {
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
		TextView glucose_date_line1 = (TextView) view
				.findViewById(R.id.glucose_date_line1);
		TextView glucose = (TextView) view.findViewById(R.id.glucose);
		Cholesterol data = (Cholesterol) this.records.get(position);
		// 今天
		String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
		// 昨天
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.DATE, -1);
		String yestoday = DateFormat.format("yyyy-MM-dd", (c.getTime()))
				.toString();
		// A date part equal to today or yesterday becomes that localized word plus the first five
		// characters of the time part. Any other record shows only its date part, so only recent
		// records need a time part.
		String[] date = data.getRecordDate().split(" ");
		if (today.equals(date[0])) {
			glucose_date_line1.setText(context.getResources().getString(
					R.string.today)
					+ " " + date[1].substring(0, 5));
		} else if (yestoday.equals(date[0])) {
			glucose_date_line1.setText(context.getResources().getString(
					R.string.yesterday)
					+ " " + date[1].substring(0, 5));
		} else {
			glucose_date_line1.setText(date[0]);
		}
		glucose.setText(Float.toString(data.getTCH()));
		// Even positions take itemColor1 and odd positions itemColor2, for example position 2 is
		// itemColor1.
		if (position % 2 == 0) {
			glucose_date_line1.setBackgroundResource(R.color.itemColor1);
			glucose.setBackgroundResource(R.color.itemColor1);
		} else {
			glucose_date_line1.setBackgroundResource(R.color.itemColor2);
			glucose.setBackgroundResource(R.color.itemColor2);
		}
		// Each row is newly inflated, so a value between the limits keeps the layout's text color.
		// 6.0 turns ys_item_color3, 2.5 turns ys_item_color2 and 4.0 is untouched.
		if (data.getTCH() > 5.17 || data.getTCH() == 5.17) {
			glucose.setTextColor(context.getResources().getColor(
					R.color.ys_item_color3));
		} else if (data.getTCH() < 2.8f) {
			glucose.setTextColor(context.getResources().getColor(
					R.color.ys_item_color2));
		}
		return view;
	}

}
