/*
 * Shows attachment images in a swipeable pager. It reads the image strings, a start index and a
 * page mode from the intent, and turns them into a list of paths for AskPagerAdapter. onPostInit
 * then moves the pager to the start index.
 */
package com.garberia.enjoyhealth.ask;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.adapter.AskPagerAdapter;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.image.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class AskDocImageShowActivity extends MyActivity 
{
	private String[] imageUrls;
	private int num;
	private ViewPager viewPager;
	private AskPagerAdapter pagerAdapter;
	/**
	 * With page equal to 1, the strings are used as given. Any other value, including the default
	 * 0 when the extra is absent, maps each string to a local file.
	 */
	private int page;
	
	@Override
	protected final void bindViews() 
	{
		viewPager = (ViewPager)findViewById(R.id.up_viewpager);
		pagerAdapter = new AskPagerAdapter(this);
		List list = new ArrayList();
		if (page == 1)
		{
			for (int i = 0; i < imageUrls.length; i++)
				list.add(imageUrls[i]);
		} else
		{
			// map each URL to the file of the same name in the photo directory
			for (int i = 0; i < imageUrls.length; i++)
			{
				// The last segment after "/" is kept, so a URL ending in "/img/b.jpg" becomes
				// PHOTO_DIR + "/b.jpg". A string with no "/" is kept whole.
				String[] parts = imageUrls[i].split("/");
				String fileName = parts[parts.length - 1];
				list.add(ImageHelper.PHOTO_DIR + "/" + fileName);
			}
		}
		pagerAdapter.setImagePaths(list);
		viewPager.setAdapter(pagerAdapter);
	}
	@Override
	protected final void initAnimFromIntent() 
	{
		super.initAnimFromIntent();
		Bundle bundle = getIntent().getExtras();
		imageUrls = bundle.getStringArray("image_url");
		num = bundle.getInt("num");
		page = bundle.getInt("page", 0);
	}
	@Override
	protected final void onPostInit() 
	{
		// This runs after bindViews has set the adapter.
		viewPager.setCurrentItem(num);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_show_pic_view);
		initAnimFromIntent();
		bindViews();
		onPostInit();
	}

	/**
	 * The empty body replaces the parent's version, so no close transition runs from this screen.
	 */
	@Override
	protected final void playCloseTransition() 
	{
	}
	
}
