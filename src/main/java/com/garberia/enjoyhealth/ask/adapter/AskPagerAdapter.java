/*
 * Pages through images decoded from file paths, one new ImageView per page, inside a ViewPager.
 * setImagePaths must be called before the pager asks for a count, since getCount reads the list
 * size. Each page view is both added to the container and returned as its key, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class AskPagerAdapter extends PagerAdapter {

	private Context context;
	private List imagePaths;

	public AskPagerAdapter(Context context) {
		this.context = context.getApplicationContext();
	}

	public final void setImagePaths(List imagePaths) {
		this.imagePaths = imagePaths;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public int getCount() {
		return imagePaths.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		try {
			// If decoding runs out of memory, the page keeps an empty ImageView.
			imageView.setImageBitmap(BitmapFactory
					.decodeFile((String) imagePaths.get(position)));
		} catch (OutOfMemoryError error) {
			error.printStackTrace();
		}

		((ViewPager) container).addView(imageView, 0);
		return imageView;
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}
}
