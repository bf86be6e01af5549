package com.garberia.enjoyhealth.ask.photoaibum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens the clicked album in PhotoActivity.
 */
final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoAlbumActivity activity;
	AlbumItemClickListener(PhotoAlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		final Intent intent = new Intent(activity, PhotoActivity.class);
		// position indexes the same list the grid adapter shows. PhotoAlbum must be Serializable for
		// this cast to succeed.
		intent.putExtra("aibum", (Serializable) activity.albums.get(position));
		activity.startActivity(intent);
	}
}
