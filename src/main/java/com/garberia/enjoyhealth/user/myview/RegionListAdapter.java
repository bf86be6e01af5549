/*
 * Binds RegionEntry rows, expected sorted by sort letters, to recycled list rows whose header
 * shows only on the first row of each letter. getView asks getPositionForSection for the first row
 * whose sort letter starts with the same character and shows the catalog view only when that row
 * is the current one. Views are recycled, so its visibility is set in both branches.
 */
package com.garberia.enjoyhealth.user.myview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.RegionEntry;

import java.util.List;

/**
 * 地区列表（已按首字母排序）：每个字母的第一行显示字母标题
 */
public class RegionListAdapter extends BaseAdapter {
	private final Activity activity;
	private final List regions;

	public RegionListAdapter(Activity activity, List regions) {
		this.activity = activity;
		this.regions = regions;
	}

	@Override
	public int getCount() {
		return regions.size();
	}

	@Override
	public Object getItem(int position) {
		return regions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 首字母为 section 的第一行位置，没有则 -1 */
	public int getPositionForSection(int section) {
		// This is a linear scan from the top, and section is matched as a character code, e.g. 66
		// for 'B'.
		for (int i = 0; i < regions.size(); i++)
			if (((RegionEntry) regions.get(i)).getSortLetters().charAt(0) == section)
				return i;
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(R.layout.region_list_item, parent, false);
		RegionEntry entry = (RegionEntry) regions.get(position);
		TextView catalog = (TextView) convertView.findViewById(R.id.user_register_region_selection_catalog);
		TextView title = (TextView) convertView.findViewById(R.id.user_register_region_selection_title);
		String letter = entry.getSortLetters();
		// For example, the rows A, A, B get headers at positions 0 and 2 only.
		if (position == getPositionForSection(letter.charAt(0))) {
			catalog.setVisibility(View.VISIBLE);
			catalog.setText(letter);
		} else {
			catalog.setVisibility(View.GONE);
		}
		title.setText(entry.getName());
		return convertView;
	}
}
