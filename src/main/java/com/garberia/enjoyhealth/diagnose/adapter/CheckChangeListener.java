package com.garberia.enjoyhealth.diagnose.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garberia.enjoyhealth.diagnose.holder.ViewHolder;
import com.garberia.util.entity.diagnose.ChiefComplaint;

	/**
	 * position holds the group index (the adapter passes its group id), which setChecked uses to
	 * find the group name.
	 */
	final class CheckChangeListener implements
			CompoundButton.OnCheckedChangeListener {
		final SymptomListAdapter adapter;
		private View rowView;
		private int position;
		private ChiefComplaint complaint;
		private Context context;

		public CheckChangeListener(SymptomListAdapter adapter,final View rowView,final int position,final ChiefComplaint complaint,final Context
				context) {
			this.adapter = adapter;
			this.rowView = rowView;
			this.position = position;
			this.complaint = complaint;
			this.context = context;
		}

		/*
		 * (non-Javadoc)
		 * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
		 */
		@Override
		public final void onCheckedChanged(
				final CompoundButton paramCompoundButton,
				final boolean paramBoolean) {
			ViewHolder localViewHolder = (ViewHolder) this.rowView.getTag();
			// Points the holder at the button that actually fired, since a recycled row's holder
			// may differ.
			localViewHolder.checkBox = ((CheckBox) paramCompoundButton);
			this.adapter.setChecked(this.position, this.complaint, this.context,
					paramBoolean);
			this.rowView.setTag(localViewHolder);
		}
	}
