/*
 * Fills a grid of topic cells, each with an icon and a name from a TopicDTO. Newly inflated cells
 * get a fixed height derived from baseHeight, and recycled cells keep it. Icons come from the
 * topic's image URL when present, otherwise from AskMainActivity.categoryIcons by position, with
 * me_ic_question once the position runs past that array.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskMainActivity;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.entity.ask.TopicDTO;
import com.garberia.util.net.ImageUtil;

import java.util.List;

public final class TopicGridAdapter extends BaseAdapter {

	/**
	 * Taken as dp: getView multiplies it by the screen density.
	 */
	private int baseHeight;
	private Context context;
	private LayoutInflater inflater;
	private List topics;

	public TopicGridAdapter(Context context, List topics, int baseHeight) {
		this.context = context;
		this.topics = topics;
		inflater = LayoutInflater.from(context);
		this.baseHeight = baseHeight;
	}

	public final int getCount() {
		return topics.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout view = null;

		if (convertView == null) {
			view = (RelativeLayout) inflater.inflate(
					R.layout.listitem_ask_topic, parent, false);
			// dp to px, then three quarters of it
			int viewHeight = (int) (((context.getResources()
					.getDisplayMetrics().density * baseHeight + 0.5f) / 4.0f) * 3.0f);
			// Example: density 2.0 and baseHeight 100 give (200 + 0.5) / 4 * 3 = 150.375,
			// truncated to 150 px.
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			layoutParams.height = viewHeight;
			view.setLayoutParams(layoutParams);
		} else {
			view = (RelativeLayout) convertView;
		}

		// The holder is found through the tag, so a row without one gets its views looked up once
		// and cached.
		TopicViewHolder viewHolder = (TopicViewHolder) view.getTag();
		if (viewHolder == null) {
			viewHolder = new TopicViewHolder();
			viewHolder.icon = (ImageView) view
					.findViewById(R.id.listitem_ask_topic_icon);
			viewHolder.nameText = (TextView) view
					.findViewById(R.id.listitem_ask_topic_name);
			view.setTag(viewHolder);
		}

		TopicDTO topicDTO = (TopicDTO) topics.get(position);
		int iconResId = R.drawable.me_ic_question;
		// Example: with four category icons, position 3 gets categoryIcons[3] and position 4 keeps
		// me_ic_question.
		if (AskMainActivity.categoryIcons.length > position) {
			iconResId = AskMainActivity.categoryIcons[position];
		}
		// A non-empty image URL is loaded by ImageUtil with iconResId as its resource argument.
		// Without a URL, the icon view is cleared and shows the category icon as background, or
		// me_ic_question past the array.
		if (!DataCheckUtil.isEmpty(topicDTO.getImg())) {
			ImageUtil.showImage(viewHolder.icon, topicDTO.getImg(), iconResId);
		} else if (position + 1 <= AskMainActivity.categoryIcons.length) {
			// This branch holds exactly when the earlier check picked from categoryIcons, so resID
			// equals iconResId here.
			int resID = AskMainActivity.categoryIcons[position];
			// Clearing the image drawable keeps any image set on a recycled cell by an earlier
			// bind from covering the background icon.
			viewHolder.icon.setImageDrawable(null);
			viewHolder.icon.setBackgroundResource(resID);
		} else {
			viewHolder.icon.setImageDrawable(null);
			viewHolder.icon.setBackgroundResource(iconResId);
		}

		viewHolder.nameText.setText(topicDTO.getName());
		return view;
	}
}
