/*
 * Feeds the photo grid of one album. Each position maps straight to the same index in the album's
 * photo list, and the cell shows that photo's micro thumbnail and selection state.
 */
package com.garberia.enjoyhealth.ask.photoaibum.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.garberia.enjoyhealth.ask.photoaibum.PhotoGridItem;
import com.garberia.enjoyhealth.ask.photoaibum.model.PhotoAlbum;

public final class PhotoGridAdapter extends BaseAdapter {
	private Context context;
	private PhotoAlbum album;
	public PhotoGridAdapter(Context context, PhotoAlbum album) {
		this.context = context;
		this.album=album;
	}
	@Override
	public int getCount() {
		return album.getBitList().size();
	}
	@Override
	public Object getItem(int index) {
		return album.getBitList().get(index);
	}
	@Override
	public long getItemId(int index) {
		return index;
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		PhotoGridItem item=null;
		// A recycled view is assumed to be a PhotoGridItem, which holds because this adapter only
		// ever returns that type.
		if (view == null) {
			item = new PhotoGridItem(context);
			// Each new cell gets list-level layout params filling its grid slot.
			item.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			item = (PhotoGridItem) view;
		}
		
		Bitmap bmp = MediaStore.Images.Thumbnails.getThumbnail(
               this.context.getContentResolver(), this.album.getBitList().get(position).getPhotoId(),
               MediaStore.Images.Thumbnails.MICRO_KIND, null);
		
		item.setThumbnail(bmp);
		// The checked state must be set on every bind because a reused cell still shows the mark
		// of the photo it held before.
		item.setChecked(this.album.getBitList().get(position).isSelected());
		return item;
	}
}
