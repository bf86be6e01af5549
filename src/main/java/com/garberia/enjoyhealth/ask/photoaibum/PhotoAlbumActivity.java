/*
 * Builds the album list from the device's external image store. It reads every image row, groups
 * the rows by bucket into PhotoAlbum objects, and shows them in a grid through AlbumListAdapter.
 * AlbumItemClickListener reads the package-private albums field to open the tapped album.
 */
package com.garberia.enjoyhealth.ask.photoaibum;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.photoaibum.adapter.AlbumListAdapter;
import com.garberia.enjoyhealth.ask.photoaibum.model.PhotoAlbum;
import com.garberia.enjoyhealth.ask.photoaibum.model.PhotoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PhotoAlbumActivity extends Activity {
	List albums;
	private GridView gridView;
	/**
	 * The column order is fixed: the loop reads _ID, BUCKET_ID and BUCKET_DISPLAY_NAME by index 3,
	 * 4 and 5, so any reorder here breaks it.
	 */
	private static final String[] projection = {
			MediaStore.Images.Media.DISPLAY_NAME,
			android.provider.MediaStore.Images.ImageColumns.LATITUDE,
			android.provider.MediaStore.Images.ImageColumns.LONGITUDE,
			android.provider.MediaStore.Images.ImageColumns._ID,
			MediaStore.Images.Media.BUCKET_ID,
			MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
	AdapterView.OnItemClickListener itemClickListener = new AlbumItemClickListener(
			this);;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo_aibum_list);

		gridView = (GridView) findViewById(R.id.gridview);

		List list = new ArrayList();
		final Cursor cursor = MediaStore.Images.Media.query(
				getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection);
		// Maps bucket id to its PhotoAlbum, so all images sharing a bucket land in one album.
		final Map map = new HashMap();
		while (cursor.moveToNext()) {
			final String id = cursor.getString(3);
			// The variable called name holds the bucket id, not a display name; the display name
			// is read into aibumName.
			final String name = cursor.getString(4);
			final String aibumName = cursor.getString(5);
			if (!map.containsKey(name)) {
				final PhotoAlbum model = new PhotoAlbum();
				model.setName(aibumName);
				// The first image seen in a bucket becomes its cover, whose id AlbumListAdapter
				// later uses to fetch a thumbnail.
				model.setBitmap(Integer.parseInt(id));
				model.setCount("1");
				model.getBitList().add(new PhotoItem(Integer.valueOf(id)));
				map.put(name, model);
			} else {
				final PhotoAlbum albumModel = (PhotoAlbum) map.get(name);
				// The count is kept as a string, so it is parsed and rewritten on each hit: a
				// third image in a bucket turns "2" into "3".
				int con = Integer.parseInt(albumModel.getCount());
				albumModel.setCount(String.valueOf(con + 1));
				albumModel.getBitList().add(new PhotoItem(Integer.valueOf(id)));
			}
		}
		cursor.close();
		// HashMap iteration order is unspecified, so the album order in the grid is not tied to
		// bucket or name.
		final Iterator it = map.keySet().iterator();
		while (it.hasNext()) {
			final String key = (String) it.next();
			final PhotoAlbum model = (PhotoAlbum) map.get(key);
			list.add(model);
		}

		albums = list;
		gridView.setAdapter(new AlbumListAdapter(albums, this));
		gridView.setOnItemClickListener(itemClickListener);
	}
}
