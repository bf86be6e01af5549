/*
 * Region picker: it reads regions.xml from the assets, takes each parsed region's name and lists
 * the names sorted by pinyin. A side bar of initial letters lets the user jump through the list.
 * The steps must run in onCreate's order: parse, then initAnimFromIntent to copy names into
 * regionNames, then bindViews to build, sort and show the entries. Letter touches and row taps go
 * to listener objects given this activity.
 */
package com.garberia.enjoyhealth.user;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.myview.RegionListAdapter;
import com.garberia.enjoyhealth.user.myview.SideBar;
import com.garberia.enjoyhealth.user.util.PinyinComparator;
import com.garberia.enjoyhealth.user.util.PinyinHelper;
import com.garberia.enjoyhealth.user.util.RegionEntry;
import com.garberia.enjoyhealth.user.util.RegionItem;
import com.garberia.enjoyhealth.user.util.RegionParser;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserRegionActivity extends MyActivity {
	ListView regionList;
	private SideBar sideBar;
	private TextView dialogText;
	RegionListAdapter regionAdapter;
	private RegionParser parser;
	private List regions;
	private String[] regionNames;
	private PinyinHelper pinyinHelper;
	private List sortedRegions;
	private PinyinComparator comparator;

	@Override
	protected final void bindViews() {
		super.bindViews();
		this.regionList = ((ListView) findViewById(R.id.region_listview));
		this.sideBar = ((SideBar) findViewById(R.id.sidebar));
		this.dialogText = ((TextView) findViewById(R.id.dialog));
		this.pinyinHelper = PinyinHelper.getInstance();
		this.comparator = new PinyinComparator();
		this.sideBar.setTextView(this.dialogText);
		this.sideBar.setOnTouchingLetterChangedListener(new RegionLetterListener(this));
		this.regionList.setOnItemClickListener(new RegionItemClickListener(this));
		String[] names = this.regionNames;
		List list = new ArrayList();
		// The loop has no condition. It ends through the return once i reaches names.length, after
		// sorting and attaching the adapter; an empty array gives an empty list.
		for (int i = 0;; i++) {
			if (i >= names.length) {
				this.sortedRegions = list;
				Collections.sort(this.sortedRegions, this.comparator);
				this.regionAdapter = new RegionListAdapter(this, this.sortedRegions);
				this.regionList.setAdapter(this.regionAdapter);
				return;
			}
			RegionEntry entry = new RegionEntry();
			entry.setName(names[i]);
			// The sort letter is the first pinyin character in upper case. A name whose pinyin
			// starts with "b" gets "B"; one starting with a digit or symbol gets "#".
			String letter = this.pinyinHelper.toPinyin(names[i]).substring(0, 1).toUpperCase();
			if (letter.matches("[A-Z]"))
				entry.setSortLetters(letter.toUpperCase());
			else
				entry.setSortLetters("#");
			list.add(entry);
		}

	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		int size = this.regions.size();
		String[] names = new String[size];
		// Copies the names in parsed order; sorting happens later in bindViews.
		for (int j = 0; j < size; j++)
			names[j] = ((RegionItem) this.regions.get(j)).getName();
		this.regionNames = names;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_region);
		//// 设置标题
		ViewHelper.setTitleRes(this.activity, R.string.region_choose);
		ViewHelper.showBackButton(this.activity).setOnClickListener(new CloseRegionClickListener(this));
		
		try {
			InputStream stream = getAssets().open("regions.xml");
			this.parser = new RegionParser();
			this.regions = RegionParser.parse(stream);
		} catch (Exception e) {
		}
		initAnimFromIntent();
		bindViews();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.ui_menu_null, R.anim.activity_close_exit);
	}
	
}
