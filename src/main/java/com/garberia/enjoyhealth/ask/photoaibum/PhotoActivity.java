/*
 * Shows every photo of one album in a grid and keeps a running count of how many are selected. The
 * album arrives as the "aibum" intent extra. PhotoItemClickListener reads and changes the
 * package-private album, selectedCount, countView and adapter fields directly, so onCreate must
 * set them all before any click.
 */
package com.garberia.enjoyhealth.ask.photoaibum;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.photoaibum.adapter.PhotoGridAdapter;
import com.garberia.enjoyhealth.ask.photoaibum.model.PhotoAlbum;

public class PhotoActivity extends Activity {
	private GridView gridView;
	int selectedCount = 0;
	TextView countView;
	PhotoAlbum album;
	PhotoGridAdapter adapter;
	private AdapterView.OnItemClickListener itemClickListener = new PhotoItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo_aibum);
		countView = (TextView) findViewById(R.id.count);

		// getExtras() and the "aibum" entry must both be present, or this line fails.
		album = (PhotoAlbum) this.getIntent().getExtras().get("aibum");

		// Seeds the counter from selection flags the album already carries, so the count shown
		// matches the check marks drawn by PhotoGridAdapter.
		for (int i = 0; i < album.getBitList().size(); i++) {
			if (album.getBitList().get(i).isSelected()) {
				selectedCount++;
			}
		}

		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new PhotoGridAdapter(this, album);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
		countView.setText(selectedCount + "");
	}
}
