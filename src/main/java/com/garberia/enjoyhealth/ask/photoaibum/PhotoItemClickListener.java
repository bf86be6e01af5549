/*
 * Handles a tap on a photo cell. It flips that photo's selection flag, moves the shared counter by
 * one in step with it, then shows the new count and redraws the grid.
 */
package com.garberia.enjoyhealth.ask.photoaibum;

import android.view.View;
import android.widget.AdapterView;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {PhotoItemClickListener(PhotoActivity activity) {this.activity = activity;}final PhotoActivity activity;
    @Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
    	// PhotoGridAdapter maps the grid position directly to an index in
    	// getBitList.
    	if (activity.album.getBitList().get(position).isSelected()) {
    		activity.album.getBitList().get(position).setSelected(false);
    		activity.selectedCount--;
    	}else {
    		activity.album.getBitList().get(position).setSelected(true);
    		activity.selectedCount++;
		}
    	activity.countView.setText(activity.selectedCount + "");
    	// Redrawing makes PhotoGridAdapter call setChecked again, so the cell's check mark matches
    	// the flipped flag.
    	activity.adapter.notifyDataSetChanged();
	}
}
