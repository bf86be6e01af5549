/*
 * Turns blood pressure records into list rows. getCount sizes the list from the records given to
 * the constructor. getView inflates a new blood_pressure_list_item row for a position and fills
 * its date, systolic, diastolic and heart-rate cells. It then stripes the row by position and
 * recolors any reading outside its band, taking the strings and colors from the stored context.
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
import com.garberia.util.entity.record.RecordBP;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class BloodPressureAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context        context;
    /**
     * Read by position in getView, where each element is cast to RecordBP, so any other element
     * type throws ClassCastException.
     */
    private List           records;

    public BloodPressureAdapter(Context context, List records) {
        this.records = records;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return this.records.size();
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.blood_pressure_list_item, null);
        TextView blood_pressure_date_line1 = (TextView) view.findViewById(R.id.blood_pressure_date_line1);
        TextView sbp = (TextView) view.findViewById(R.id.sbp);
        TextView dbp = (TextView) view.findViewById(R.id.dbp);
        TextView hr = (TextView) view.findViewById(R.id.hr);
        RecordBP recordBP = (RecordBP) this.records.get(position);
        // 今天
        String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        // 昨天
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, -1);
        String yestoday = DateFormat.format("yyyy-MM-dd", (c.getTime())).toString();
        // The record date is split on spaces into a date part and a time part. For today or
        // yesterday the time part must have at least five characters, so 08:30:15 shows as the
        // today string plus 08:30. Older records show only the date part.
        String[] date = recordBP.getRecordDate().split(" ");
        if (today.equals(date[0])) {
            blood_pressure_date_line1.setText(context.getResources().getString(R.string.today) + " " + date[1].substring(0, 5));
        } else if (yestoday.equals(date[0])) {
            blood_pressure_date_line1.setText(context.getResources().getString(R.string.yesterday) + " " + date[1].substring(0, 5));
        } else {
            blood_pressure_date_line1.setText(date[0]);
        }
        sbp.setText(Integer.toString(recordBP.getSbp()));
        dbp.setText(Integer.toString(recordBP.getDbp()));
        hr.setText(Integer.toString(recordBP.getHr()));
        // Even positions get itemColor1 and odd ones get itemColor2, so position 3 is itemColor2.
        // All four cells are painted so the whole row stripes.
        if (position % 2 == 0) {
            blood_pressure_date_line1.setBackgroundResource(R.color.itemColor1);
            sbp.setBackgroundResource(R.color.itemColor1);
            dbp.setBackgroundResource(R.color.itemColor1);
            hr.setBackgroundResource(R.color.itemColor1);
        } else {
            blood_pressure_date_line1.setBackgroundResource(R.color.itemColor2);
            sbp.setBackgroundResource(R.color.itemColor2);
            dbp.setBackgroundResource(R.color.itemColor2);
            hr.setBackgroundResource(R.color.itemColor2);
        }
        // A fresh row is inflated per call, so an in-range reading just keeps the layout's text
        // color. Systolic 140 or 150 turns ys_item_color3, 85 turns ys_item_color2, and 120 is
        // untouched.
        if (recordBP.getSbp() > 140 || recordBP.getSbp() == 140) {
            sbp.setTextColor(context.getResources().getColor(R.color.ys_item_color3));
        } else if (recordBP.getSbp() < 90) {
            sbp.setTextColor(context.getResources().getColor(R.color.ys_item_color2));
        }
        // Diastolic uses 90 and 50 the same way: 95 turns ys_item_color3, 45 turns ys_item_color2
        // and 70 is untouched.
        if (recordBP.getDbp() > 90 || recordBP.getDbp() == 90) {
            dbp.setTextColor(context.getResources().getColor(R.color.ys_item_color3));
        } else if (recordBP.getDbp() < 50) {
            dbp.setTextColor(context.getResources().getColor(R.color.ys_item_color2));
        }
        // Heart rate uses 100 and 60: 100 turns ys_item_color3 and 55 turns ys_item_color2.
        if (recordBP.getHr() > 100 || recordBP.getHr() == 100) {
            hr.setTextColor(context.getResources().getColor(R.color.ys_item_color3));
        } else if (recordBP.getHr() < 60) {
            hr.setTextColor(context.getResources().getColor(R.color.ys_item_color2));
        }
        return view;
    }
}
