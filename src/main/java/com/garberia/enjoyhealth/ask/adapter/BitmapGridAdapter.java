package com.garberia.enjoyhealth.ask.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.Config;

import java.util.List;

/**
 * Photo grid over bitmaps. With fewer than five bitmaps, one extra cell follows them for adding a
 * photo.
 */
public final class BitmapGridAdapter extends BaseAdapter {

	private Context context;
	Config config;
	private List bitmaps;
	private LayoutInflater inflater;

	public BitmapGridAdapter(Context context, List bitmaps) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.bitmaps = bitmaps;
		// The application context must be a Config, or this cast throws.
		config = (Config) context.getApplicationContext();
	}

	public final int getCount() {
		// For example, 3 bitmaps give 4 cells, while 5 or more give exactly one cell per bitmap.
		if (bitmaps.size() < 5) {
			return bitmaps.size() + 1;
		} else {
			return bitmaps.size();
		}
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		BitmapViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new BitmapViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_photo, null);
			viewHolder.label = (TextView) convertView
					.findViewById(R.id.photo_bitmap);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BitmapViewHolder) convertView.getTag();
		}

		viewHolder.label.setVisibility(View.VISIBLE);
		viewHolder.label.setOnClickListener(null);
		// setOnClickListener makes the label clickable, which would keep photo taps from the grid
		viewHolder.label.setClickable(false);

		// Below five bitmaps, position equals size only on the extra cell. That cell is hidden
		// when the list is empty or holds three or four bitmaps, and shows the add icon for one or two.
		if (bitmaps.size() < 5) {
			if (bitmaps.size() != position) {
				viewHolder.label.setBackgroundDrawable(new BitmapDrawable(
						(Bitmap) bitmaps.get(position)));
			} else if (position == 0 || position >= 3) {
				viewHolder.label.setVisibility(View.GONE);
			} else {
				viewHolder.label.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.ic_photo_grey600_48dp));
				viewHolder.label.setOnClickListener(new PhotoAddClickListener(
						this));
			}
		} else {
			viewHolder.label.setBackgroundDrawable(new BitmapDrawable(
					(Bitmap) bitmaps.get(position)));
		}
		return convertView;
	}
}
