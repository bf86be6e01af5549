/*
 * List adapter that draws a DeviceInfo list, the same list object the activity appends to, so
 * notifyDataSetChanged is enough to show new entries. Each row shows a name, an address and a dot
 * that is dark only for the selected position. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.garberia.enjoyhealth.btprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.btprint.device.DeviceInfo;

import java.util.List;

public final class DeviceAdapter extends BaseAdapter {
	/**
	 * Per adapter, so each list keeps its own value; the last call to this adapter's
	 * setSelectedPosition decides which of its rows gets the dark dot. -1 matches no row.
	 */
	private int selectedPosition = -1;
	private List items;
	private LayoutInflater inflater;

	public DeviceAdapter(Context context, List list) {
		this.items = list;
		this.inflater = LayoutInflater.from(context);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * The row count follows the live list size at each call.
	 */
	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder = null;
		// A new row is inflated and its three child views are cached in a ViewHolder tag; a
		// recycled row reuses them, so every field is set below either way.
		if (convertView == null) {
			vHolder = new ViewHolder(this);
			convertView = this.inflater.inflate(R.layout.device_info, null);
			vHolder.nameText = ((TextView) convertView
					.findViewById(R.id.device_name_text));
			vHolder.detailText = ((TextView) convertView
					.findViewById(R.id.device_detail_text));
			vHolder.iconView = ((ImageView) convertView
					.findViewById(R.id.icon));
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		vHolder.nameText
				.setText(((DeviceInfo) this.items.get(position)).getName());
		vHolder.detailText.setText(((DeviceInfo) this.items.get(position))
				.getAddress());
		if (selectedPosition == position)
			vHolder.iconView.setBackgroundResource(R.drawable.black_dot);
		else {
			vHolder.iconView.setBackgroundResource(R.drawable.dot);
		}
		return convertView;
	}

}
