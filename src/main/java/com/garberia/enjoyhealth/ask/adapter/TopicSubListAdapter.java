/*
 * Lists topic sub-entries by name, one row per TopicSubDTO, each with the single-item background.
 * Recycled rows are reused, but their views are looked up again on every call.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.ask.TopicSubDTO;

import java.util.List;

public final class TopicSubListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List topics;

	public TopicSubListAdapter(Context context, List topics) {
		this.topics = topics;
		inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return topics.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_ask_topic_sub,
					null);
		}

		LinearLayout topicSubListItemLayout = (LinearLayout) convertView
				.findViewById(R.id.listitem_ask_topic_sub_layout);
		// View.setMinimumHeight takes pixels, so this 50 is not scaled by screen density.
		convertView.setMinimumHeight(50);

		TextView topicNameView = (TextView) convertView
				.findViewById(R.id.listitem_ask_topic_sub_name);
		// Elements must be TopicSubDTO or the cast throws.
		topicNameView
				.setText(((TopicSubDTO) topics.get(position)).getName());
		topicSubListItemLayout
				.setBackgroundResource(R.drawable.me_setting_item_single_bg);
		return convertView;
	}
}
