/*
 * Shows the explanation sections of one complaint as title and content pairs taken from two
 * parallel lists, the shape collectDetails produces; position i shows titles.get(i) with
 * contents.get(i).
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;

import java.util.List;

public final class SymptomPresentAdapter extends BaseAdapter {
	private List contents;
	private Context context;
	private LayoutInflater inflater;
	private List titles;

	public SymptomPresentAdapter(Context context, List contents,
			List titles) {
		this.context = context;
		this.titles = titles;
		this.contents = contents;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * The count follows contents, so titles needs at least as many entries.
	 */
	public final int getCount() {
		return this.contents.size();
	}

	/**
	 * getItem is always null and getItemId always 0; rows are built from the lists directly.
	 */
	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// A new view is inflated on every call, and convertView is not reused.
		View itemView = this.inflater.inflate(R.layout.symptom_parse_item,
				null);
		TextView content = (TextView) itemView
				.findViewById(R.id.parse_content_item_title);

		TextView title = (TextView) itemView
				.findViewById(R.id.parse_item_title);

		// Four leading spaces indent the title.
		title.setText("    " + (String) this.titles.get(position));

		content.setText((CharSequence) this.contents.get(position));
		return itemView;
	}
}
