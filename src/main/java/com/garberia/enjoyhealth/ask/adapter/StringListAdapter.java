/*
 * Shows each element of items as the title of one row, using a layout with a title and a check
 * view. Rows are reused when given, but their views are looked up on every call since no holder is
 * kept.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;

import java.util.List;

public final class StringListAdapter extends BaseAdapter {

	private Context context;
	private List extraList;
	private LayoutInflater inflater;
	private List items;

	public StringListAdapter(Context context, List items, List extraList) {
		this.items = items;
		this.extraList = extraList;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		TextView titleView = null;
		View checkBox = null;

		if (convertView == null) {
			view = inflater.inflate(
					R.layout.listitem_duration, null);
		} else {
			view = convertView;
		}

		titleView = (TextView) view
				.findViewById(R.id.me_setting_listitem_duration_title);
		checkBox = view
				.findViewById(R.id.me_setting_listitem_duration_check);
		// Elements must be CharSequence values such as String, or the cast throws.
		titleView.setText((CharSequence) items.get(position));
		return view;
	}
}
