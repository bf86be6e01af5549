/*
 * Shows a list of AskDocHistoryDTO records, each row with an avatar, username, date, title and
 * reply text. Avatars come from AppState as a separate list, built in the constructor and rebuilt
 * by refresh, which then redraws the list. getView matches avatars to records by position and
 * falls back to the default photo when the avatar list is shorter or holds null there. Rows are
 * inflated once and their views cached in a DocHistoryViewHolder tag.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.entity.ask.AskDocHistoryDTO;
import com.garberia.util.omeview.OvalHollowImageView;

import java.util.List;

public final class DocHistoryAdapter extends BaseAdapter {

	/**
	 * Drawables by row position, parallel to records; getView tolerates this list being shorter
	 * than records.
	 */
	public List avatars;
	private LayoutInflater inflater;
	private List records;

	public DocHistoryAdapter(Context context, List docHistories) {

		this.avatars = null;
		this.records = docHistories;
		inflater = LayoutInflater.from(context);
		avatars = AppState.loadAvatars(context, docHistories);
	}

	/**
	 * Rebuilds the avatar list through AppState for the given position and then redraws every row;
	 * which avatars change is decided inside AppState.
	 */
	public final void refresh(Context context, int position) {
		this.avatars = AppState.reloadAvatars(context, this.records, position);
		notifyDataSetChanged();
	}

	public final int getCount() {
		return records.size();
	}

	public final Object getItem(int position) {
		return ((AskDocHistoryDTO) records.get(position));
	}

	public final long getItemId(int position) {
		// Row ids are record ids, not positions.
		return ((AskDocHistoryDTO) records.get(position)).getId();
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		DocHistoryViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new DocHistoryViewHolder();
			convertView = inflater.inflate(
					R.layout.listitem_docreport_question, null);
			viewHolder.root = (LinearLayout) convertView
					.findViewById(R.id.listitem_docreport_question_root);
			viewHolder.avatar = (OvalHollowImageView) convertView
					.findViewById(R.id.listitem_docreport_question_avatar);
			viewHolder.usernameText = (TextView) convertView
					.findViewById(R.id.listitem_docreport_question_name);
			viewHolder.statusLayout = (LinearLayout) convertView
					.findViewById(R.id.listitem_docreport_question_status_layout);
			viewHolder.dateText = (TextView) convertView
					.findViewById(R.id.listitem_docreport_question_date);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.listitem_docreport_question_title);
			viewHolder.replyText = (TextView) convertView
					.findViewById(R.id.listitem_docreport_question_date_reply);
			viewHolder.badge = (ImageView) convertView
					.findViewById(R.id.listitem_docreport_question_img);
			// The badge is hidden and the status layout shown only when a row view is first
			// inflated; reused rows keep these settings because getView never changes them
			// afterwards.
			viewHolder.badge.setVisibility(View.GONE);
			viewHolder.statusLayout.setVisibility(View.VISIBLE);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DocHistoryViewHolder) convertView.getTag();
		}

		// Example: with 3 records and 2 avatars, row 2 shows me_photo.
		if (this.avatars.size() > position && this.avatars.get(position) != null) {
			viewHolder.avatar.setImageDrawable((Drawable) this.avatars
					.get(position));
		} else {
			viewHolder.avatar.setImageResource(R.drawable.me_photo);
		}

		viewHolder.usernameText.setText(((AskDocHistoryDTO) records
				.get(position)).getAsk_username());
		viewHolder.dateText.setText(((AskDocHistoryDTO) records.get(position))
				.getAsk_date_time());
		viewHolder.titleText.setText(((AskDocHistoryDTO) records.get(position))
				.getAsk_title());
		viewHolder.replyText.setText(((AskDocHistoryDTO) records.get(position))
				.getAsk_reply());
		return convertView;
	}
}
