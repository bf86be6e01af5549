/*
 * Shows an array of strings as rows, highlighting the row at the static selectedPosition.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;

public final class StringListAdapter extends BaseAdapter {
	private boolean flag = true;

	/**
	 * Static, so the selection is shared by every instance and kept when a new adapter is created;
	 * -1 highlights nothing.
	 */
	private static int selectedPosition = -1;// 当前选中的位置

	private String[] items = null;// 列表项字符串数组

	private LayoutInflater inflater;// 布局参数对象

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文对象
	 * @param items
	 *            子项字符串数组
	 */
	public StringListAdapter(Context context, String[] items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * 选择第某个对象
	 */
	public final void setSelectedPosition(int position) {
		selectedPosition = position;
		// Redraws the list so the highlight moves at once.
		notifyDataSetChanged();

	}

	/**
	 * 返回列表项个数
	 */
	public final int getCount() {
		return this.items.length;
	}

	/**
	 * 获取与该列表在给定位置关联的数据
	 */
	public final Object getItem(int position) {
		// No item object is exposed, and getItemId gives 0 for every row.
		return null;
	}

	/**
	 * 获取行标识符与该列表在指定位置相关联。
	 */
	public final long getItemId(int position) {
		return 0L;
	}

	/**
	 * 获取一个View，它显示由指定位置相关联的数据。每次都重新创建View。
	 */
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// convertView is ignored; each call inflates a new row, so no state carries over between
		// positions.
		View view = this.inflater.inflate(R.layout.string_list, null);
		TextView textView = (TextView) view
				.findViewById(R.id.string_list_text);
		view.findViewById(R.id.string_list_radio);
		view.findViewById(R.id.string_list_line);

		// A null entry leaves the text the layout was inflated with.
		if (this.items[position] != null) {
			// 设置列表文字
			textView.setText(this.items[position]);
		}
		// 改变背景
		if (selectedPosition == position) {
			view.setBackgroundResource(R.drawable.item_select);
		} else {
			view.setBackgroundDrawable(null);
		}
		return view;
	}
}
