/*
 * Binds QuestionDTO items to question rows showing title, answer and date. Rows are inflated once
 * with the parent's layout params and reuse a QuestionViewHolder stored in the row's tag. setItems
 * only swaps the list, so callers must call notifyDataSetChanged to redraw.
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
import com.garberia.util.entity.ask.QuestionDTO;

import java.util.List;

public final class QuestionListAdapter extends BaseAdapter {

	public static boolean loadMoreState = false;
	private Context context;
	private LayoutInflater inflater;
	private List questions;

	public QuestionListAdapter(Context context, List questions) {
		this.context = context;
		this.questions = questions;
		inflater = LayoutInflater.from(context);
	}

	public final void setItems(List questions) {
		this.questions = questions;
	}

	public final int getCount() {
		return questions.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		// Row ids are question ids rather than positions.
		return ((QuestionDTO) questions.get(position)).getId();
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout view = null;

		if (convertView == null) {
			view = (RelativeLayout) inflater.inflate(
					R.layout.listitem_ask_question_list_item, parent, false);
		} else {
			view = (RelativeLayout) convertView;
		}

		QuestionViewHolder viewHolder = (QuestionViewHolder) view.getTag();
		if (viewHolder == null) {
			viewHolder = new QuestionViewHolder();
			viewHolder.titleText = (TextView) view
					.findViewById(R.id.listitem_ask_question_list_item_title);
			viewHolder.answerText = (TextView) view
					.findViewById(R.id.listitem_ask_question_list_item_content);
			viewHolder.dateText = (TextView) view
					.findViewById(R.id.listitem_ask_question_list_item_date);
			view.setTag(viewHolder);
		}

		QuestionDTO questionDTO = (QuestionDTO) questions.get(position);
		viewHolder.titleText.setText(questionDTO.getTitle());
		// Only an exactly empty answer string shows the no-answer placeholder; a null answer goes
		// to setText, which shows nothing.
		if (!"".equals(questionDTO.getAnswer())) {
			viewHolder.answerText.setText(questionDTO.getAnswer());
		} else {
			viewHolder.answerText.setText("暂无回答");
		}
		// A missing date clears the field, so a recycled row never keeps the previous question's
		// date.
		if (questionDTO.getCreated_date() != null) {
			viewHolder.dateText.setText(DateUtil.formatDate(questionDTO
					.getCreated_date()));
		} else {
			viewHolder.dateText.setText("");
		}
		// Text color and background are set on every bind, so every row gets the same black date
		// and answered background whatever its answer state.
		viewHolder.dateText.setTextColor(context.getResources().getColor(
				R.color.black));
		view.setBackgroundResource(R.drawable.ask_question_answered_shape);
		return view;
	}
}
