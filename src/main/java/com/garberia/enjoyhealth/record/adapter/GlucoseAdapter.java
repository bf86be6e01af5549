/*
 * Lists blood glucose records in glucose_list_item rows. Each date is prefixed with a label picked
 * by the record's during value, and rows are striped by position. The value is then colored
 * against limits that also depend on during.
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
import com.garberia.util.entity.record.Glucose;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 血糖测量集合
 */
@SuppressLint("ResourceAsColor")
public final class GlucoseAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context        context;
    /**
     * Each element is cast to Glucose in getView, so the list must hold only that type.
     */
    private List           records;

    public GlucoseAdapter(Context context, List records) {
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
        View view = this.inflater.inflate(R.layout.glucose_list_item, null);
        TextView glucose_date_line1 = (TextView) view.findViewById(R.id.glucose_date_line1);
        TextView glucose = (TextView) view.findViewById(R.id.glucose);
        Glucose data = (Glucose) this.records.get(position);
        // A during of 1 selects fasting_name, and every other value, 0 included, selects
        // breakfast_name. The label is joined to the date text with two spaces.
        String type=data.getDuring()==1?context.getResources().getString(R.string.fasting_name):context.getResources().getString(R.string.breakfast_name);
        // 今天
        String today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        // 昨天
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, -1);
        String yestoday = DateFormat.format("yyyy-MM-dd", (c.getTime())).toString();
        // A date part matching today or yesterday shows that word plus the first five characters
        // of the time part. Otherwise only the date part follows the label.
        String[] date = data.getRecordDate().split(" ");
        if (today.equals(date[0])) {
            glucose_date_line1.setText(type+"  "+context.getResources().getString(R.string.today) + " " +date[1].substring(0, 5));
        } else if (yestoday.equals(date[0])) {
        	glucose_date_line1.setText(type+"  "+context.getResources().getString(R.string.yesterday) + " " + date[1].substring(0, 5));
        } else {
            glucose_date_line1.setText(type+"  "+date[0]);
        }
        glucose.setText(Float.toString(data.getGlu()));
        // Even positions take itemColor1 and odd ones itemColor2, striping both cells alike.
        if (position % 2 == 0) {
        	glucose_date_line1.setBackgroundResource(R.color.itemColor1);
        	glucose.setBackgroundResource(R.color.itemColor1);
        } else {
        	glucose_date_line1.setBackgroundResource(R.color.itemColor2);
        	glucose.setBackgroundResource(R.color.itemColor2);
        }
        // Both branches color values below 3.9 ys_item_color2. The upper limit is 5.9 when during
        // is 1 and 8.9 otherwise, so 7.0 turns ys_item_color3 for during 1 but keeps the default
        // color for during 2.
        if(data.getDuring()==1){
        	if (data.getGlu()>5.9 || data.getGlu()==5.9) {
        		glucose.setTextColor(context.getResources().getColor(R.color.ys_item_color3));
			}else if (data.getGlu()<3.9) {
				glucose.setTextColor(context.getResources().getColor(R.color.ys_item_color2));
			}
        }else {
        	if (data.getGlu()>8.9f || data.getGlu()==8.9f) {
        		glucose.setTextColor(context.getResources().getColor(R.color.ys_item_color3));
			}else if (data.getGlu()<3.9) {
				glucose.setTextColor(context.getResources().getColor(R.color.ys_item_color2));
			}
        }
        return view;
    }
}
