/*
 * Forwards a symptom row's checkbox changes to SymptomListAdapter.setChecked, using the group
 * index, complaint and context captured when getChildView bound the row, so the choice lands in
 * the adapter's checked states and in Config. Each listener serves one bind of one row, and
 * getChildView builds a new one every time it binds.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garberia.enjoyhealth.diagnose.holder.ViewHolder;
import com.garberia.util.entity.diagnose.ChiefComplaint;

	/**
	 * groupPosition is the group index, which setChecked uses to find the group name.
	 */
	final class CheckChangeListener implements
			CompoundButton.OnCheckedChangeListener {
		final SymptomListAdapter adapter;
		private View rowView;
		private int groupPosition;
		private ChiefComplaint complaint;
		private Context context;

		public CheckChangeListener(SymptomListAdapter adapter,final View rowView,final int groupPosition,final ChiefComplaint complaint,final Context
				context) {
			this.adapter = adapter;
			this.rowView = rowView;
			this.groupPosition = groupPosition;
			this.complaint = complaint;
			this.context = context;
		}

		/*
		 * (non-Javadoc)
		 * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
		 */
		@Override
		public final void onCheckedChanged(
				final CompoundButton buttonView,
				final boolean isChecked) {
			// Putting the firing box back into the row's ViewHolder keeps RowClickListener
			// toggling the same box this listener watches.
			ViewHolder holder = (ViewHolder) this.rowView.getTag();
			holder.checkBox = ((CheckBox) buttonView);
			this.adapter.setChecked(this.groupPosition, this.complaint, this.context,
					isChecked);
			this.rowView.setTag(holder);
		}
	}
