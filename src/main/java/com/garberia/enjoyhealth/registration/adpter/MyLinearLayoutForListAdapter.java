/*
 * Linear layout whose setOnClickListener keeps the listener in the public clickListener field
 * without calling super, so the layout gets no click listener this way; itemLongClickListener is a
 * public field it never sets.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

public class MyLinearLayoutForListAdapter extends LinearLayout {
	
	public MyLinearLayoutForListAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View.OnClickListener clickListener = null;
	public AdapterView.OnItemLongClickListener itemLongClickListener = null;

	/**
	 * 覆写原来方法，只保存传入的OnClickListener
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		clickListener = l;
	}
}
