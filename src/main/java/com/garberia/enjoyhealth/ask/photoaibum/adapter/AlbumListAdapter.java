/*
 * Feeds the album grid. Each cell shows an album's cover thumbnail and a label made of the name
 * and the image count. Rows are reused through a ViewHolder stored as the view's tag, so lookups
 * by id happen only when a row is first inflated.
 */
package com.garberia.enjoyhealth.ask.photoaibum.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.photoaibum.model.PhotoAlbum;

import java.util.List;

/**
 * The Class AlbumListAdapter.
 *
 */
public final class AlbumListAdapter extends BaseAdapter {
private List albums;
private Context context;
/**
 * Holds only the holder of the row most recently bound; it is reassigned on every getView call.
 */
private ViewHolder holder;

/**
 * Instantiates a new album list adapter.
 *
 * @param albums the albums
 * @param context the context
 */
public AlbumListAdapter(List albums,Context context){
	this.albums=albums;
	this.context=context;
}
/* (non-Javadoc)
 * @see android.widget.Adapter#getCount()
 */
@Override
public final int getCount() {
	return albums.size();
}

/* (non-Javadoc)
 * @see android.widget.Adapter#getItem(int)
 */
@Override
public final Object getItem(int position) {
	return albums.get(position);
}

/* (non-Javadoc)
 * @see android.widget.Adapter#getItemId(int)
 */
@Override
public final long getItemId(int position) {
	// The position doubles as the id, since albums carry no stable id of their own.
	return position;
}

/* (non-Javadoc)
 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
 */
@Override
public final View getView(int position, View convertView, ViewGroup parent) {
	// A recycled row already carries its holder in its tag, so inflation and findViewById happen
	// only for new rows.
	if (convertView==null) {
		convertView=(LinearLayout) LayoutInflater.from(context).inflate(R.layout.album_item, null);
		holder=new ViewHolder();
		holder.thumbnail=(ImageView) convertView.findViewById(R.id.img_Thumbnail);
		holder.label=(TextView) convertView.findViewById(R.id.txt_name);
		convertView.setTag(holder);
	}else {
		holder=(ViewHolder) convertView.getTag();
	}
	// The thumbnail is fetched on the calling thread for every bind, using the cover image id set
	// when the album was built.
	final Bitmap bmp=MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), ((PhotoAlbum) albums.get(position)).getBitmap(), MediaStore.Images.Thumbnails.MICRO_KIND,null);
	holder.thumbnail.setImageBitmap(bmp);
	// The label reads, for example, "Camera ( 12 )" for an album named Camera holding 12 images.
	holder.label.setText(((PhotoAlbum) albums.get(position)).getName()+" ( "+((PhotoAlbum) albums.get(position)).getCount()+" )");
	return convertView;
}
}
