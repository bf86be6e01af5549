/*
 * Handles a tap on a whole symptom row. Expanding sets clickCount to 2 so the getChildrenCount
 * call after notifyDataSetChanged keeps the static expandAll flag rather than resetting it;
 * otherwise toggling the box from the row's ViewHolder fires CheckChangeListener, just as a direct
 * tap would.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.view.View;

import com.garberia.enjoyhealth.diagnose.holder.ViewHolder;

// 未展开时点击第6行（显示更多）展开全部症状，否则切换该行复选框
final class RowClickListener implements View.OnClickListener {
	final SymptomListAdapter adapter;
	private final int position;

	RowClickListener(final SymptomListAdapter adapter,
			final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		if ((!SymptomListAdapter.expandAll) && (this.position == 5)) {
			SymptomListAdapter.expandAll = true;
			this.adapter.clickCount = 2;
			this.adapter.notifyDataSetChanged();
		} else {
			ViewHolder holder = (ViewHolder) view.getTag();
			holder.checkBox.toggle();
			view.setTag(holder);
		}
	}
}
