/*
 * A list adapter that shows each item's getItemWord text in a newly inflated row, wrapped in a new
 * LinearLayout. The list is raw and is cast to CommonListItem in getItemId and getView, so every
 * element must be of that type.
 */
package com.garberia.enjoyhealth.diagnose.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.MXBodyAreaActivity;
import com.garberia.util.entity.diagnose.CommonListItem;

import java.util.List;

/**
 * the adapter of list item
 *
 */
public final class ItemAdapter extends BaseAdapter {
	// the activity
	private Activity activity;
	// the items
	private List items;
	// the inflater
	private LayoutInflater inflater;
	// the status whether enabled or not
	public static boolean enabled = false;
	// the height of item
	int itemHeight = 0;

	public ItemAdapter(Activity activity, List items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Computed once at construction. A later change to rowHeightFactor is not picked up.
		itemHeight = MXBodyAreaActivity.rowHeightFactor * 10;
	}

	/**
	 * to set items
	 */
	public void setItems(List items) {
		// Only the reference is swapped. As with any BaseAdapter, the list view refreshes only
		// after the caller calls notifyDataSetChanged.
		this.items = items;
	}

	@Override
	public int getCount() {
		// The list must be non-null; an empty list shows no rows.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the item's own _id, not its position in the list.
		return ((CommonListItem) items.get(position)).get_id();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not read, so each call inflates a new row, sets its text and background,
		// and returns it inside a new wrapper layout.
		LinearLayout item = (LinearLayout) inflater.inflate(R.layout.diagnose_common_item, parent, false);

		TextView name = (TextView) item.findViewById(R.id.diagnose_common_item_tv);
		name.setText(((CommonListItem) items.get(position)).getItemWord());

		item.setBackgroundResource(R.drawable.bg_listitem_top_sl);

		LinearLayout layout = new LinearLayout(activity);
		if (items.size() == 1) {
			layout.setPadding(0, 0, 0, 0);
		} else if (items.size() < 6) {
			if (position == 0) {
				layout.setPadding(0, 0, 0, 0);
			} else if (position == items.size() - 1) {
				layout.setPadding(0, 0, 0, 0);
			} else {
				layout.setPadding(0, 0, 0, 0);
			}
		} else if (position == 0) {
			layout.setPadding(0, 0, 0, 0);
		} else if (position == items.size() - 1) {
			layout.setPadding(0, 0, 0, 0);
		} else {
			layout.setPadding(0, 0, 0, 0);
		}

		layout.addView(item);

		return layout;

	}
}
