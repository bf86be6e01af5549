/*
 * Binds a list of AnswerDTO replies to rows of a reply-list layout, one row per list element.
 * getView reuses a recycled row when one is given and caches its three text views in an
 * AnswerViewHolder stored as the row's tag, so view lookups run once per row view.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.ask.AnswerDTO;

import java.util.List;

public final class AnswerListAdapter extends BaseAdapter {

	public static boolean footerState = false;
	private List answers;
	private Context context;
	private LayoutInflater inflater;

	public AnswerListAdapter(Context context, List answers) {
		this.context = context;
		this.answers = answers;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Only swaps the list reference; a caller must call notifyDataSetChanged afterwards for the
	 * shown rows to change.
	 */
	public final void setData(List answers) {
		this.answers = answers;
	}

	public final int getCount() {
		return answers.size();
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
					R.layout.listitem_ask_answer_detail_replycontentlist,
					parent, false);
		} else {
			view = (RelativeLayout) convertView;
		}

		// The holder is found through the tag rather than through convertView being null, so any
		// row without a tag gets its views looked up once and cached.
		AnswerViewHolder viewHolder = (AnswerViewHolder) view.getTag();
		if (viewHolder == null) {
			viewHolder = new AnswerViewHolder();
			viewHolder.usernameView = (TextView) view
					.findViewById(R.id.listitem_ask_answer_detail_replycontentlist_username);
			viewHolder.contentView = (TextView) view
					.findViewById(R.id.listitem_ask_answer_detail_replycontentlist_content);
			viewHolder.dateView = (TextView) view
					.findViewById(R.id.listitem_ask_answer_detail_replycontentlist_date);
			view.setTag(viewHolder);
		}

		// Each element must be an AnswerDTO and position must be below the list size, or the cast
		// or get throws.
		AnswerDTO answerDTO = (AnswerDTO) answers.get(position);
		viewHolder.usernameView.setText(answerDTO.getUsername());
		viewHolder.usernameView.getPaint().setFakeBoldText(true);
		viewHolder.contentView.setText(answerDTO.getContent());
		viewHolder.dateView.setText(DateUtil.formatDate(answerDTO.getCreated_date()));
		return view;
	}
}
