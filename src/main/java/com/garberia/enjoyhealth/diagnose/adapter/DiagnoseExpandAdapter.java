/*
 * Backs an expandable list where each group is a section title and holds exactly one child: that
 * section's full text, taken from childTexts at the group's position. Group rows show a section
 * icon, a bold title and an expand arrow. Child rows show the text over several lines. Both row
 * kinds inflate the same layout and hide the parts they don't use.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.image.DensityUtil;
import com.garberia.enjoyhealth.diagnose.util.ViewHolder;

import java.util.Arrays;
import java.util.List;

public final class DiagnoseExpandAdapter extends BaseExpandableListAdapter {
	public static boolean highlighted = false;
	private Activity activity;
	private LayoutInflater inflater;
	private List groups;
	/**
	 * Static, so each new adapter replaces the texts every instance reads; index i must match
	 * groups index i.
	 */
	public static List childTexts;
	
	public DiagnoseExpandAdapter(Activity activity, List groups, List childTexts) {
		super();
		this.activity = activity;
		this.groups = groups;
		this.childTexts = childTexts;
		inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Returns the group's text for any childPosition, since each group has one child.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		return childTexts.get(groupPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Finds the subviews on every call, reused or not, and hides the title and arrow so only
	 * docsub shows.
	 */
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		LinearLayout view;
		if (convertView == null) {
			view = (LinearLayout) inflater.inflate(R.layout.diseaselistl, parent, false);
		} else {
			view = (LinearLayout) convertView;
		}

		TextView subtitleView = (TextView)view.findViewById(R.id.docsub);
		
//		通病条目个性设置
			subtitleView.setPadding(10, 0, 10, 0);
		
		subtitleView.setVisibility(View.VISIBLE);
		view.setBackgroundResource(R.color.et_edge);
		view.findViewById(R.id.firsttitle).setVisibility(View.GONE);
		view.findViewById(R.id.yindao).setVisibility(View.GONE);
		
		// Multiline with no ellipsis, so long texts show in full instead of being cut to one line.
		subtitleView.setSingleLine(false);
		subtitleView.setEllipsize(null); // 展开
		subtitleView.setText((String) childTexts.get(groupPosition));
		// Overrides the inflated height so the row matches its parent.
		view.getLayoutParams().height=LinearLayout.LayoutParams.FILL_PARENT;
		return view;
	}

	/**
	 * One child per group, matching getChild and getChildView.
	 */
	public int getChildrenCount(int groupPosition) {
		return 1;
	}


	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LinearLayout view;
		if (convertView == null) {
			view = (LinearLayout) inflater.inflate(R.layout.diseaselistl, parent, false);
		} else {
			view = (LinearLayout) convertView;
		}

		// A fresh holder on each call only groups the lookups; it isn't stored as the tag.
		ViewHolder holder = new ViewHolder();
		holder.iconView = (ImageView)view.findViewById(R.id.icon);
		holder.iconView.setVisibility(View.VISIBLE);
		// Icons are fixed per section: the group's title is looked up in disease_section, since
		// empty sections are left out and positions shift. A title not found there keeps the
		// layout's icon or the one left on a reused view.
		switch(Arrays.asList(activity.getResources().getStringArray(R.array.disease_section))
				.indexOf(groups.get(groupPosition))){
		case 0:
			holder.iconView.setImageResource(R.drawable.wpzt);
			break;
		case 1:
			holder.iconView.setImageResource(R.drawable.jttshz);
			break;
		case 2:
			holder.iconView.setImageResource(R.drawable.qqssf);
			break;
		case 3:
			holder.iconView.setImageResource(R.drawable.fqjn);
			break;
		case 4:
			holder.iconView.setImageResource(R.drawable.wjfjn);
			break;
		case 5:
			holder.iconView.setImageResource(R.drawable.gjjn);
			break;
		case 6:
			holder.iconView.setImageResource(R.drawable.shybb);
			break;
		case 7:
			holder.iconView.setImageResource(R.drawable.ydyb);
			break;
		}
		// The section title goes in firsttitle with a left margin from
		// DensityUtil.dip2px(activity, 10), 20 sp text and a synthetic bold stroke.
		holder.subtitleView = (TextView)view.findViewById(R.id.firsttitle);
		((LinearLayout.LayoutParams)holder.subtitleView.getLayoutParams())
			.setMargins(DensityUtil.dip2px(activity, 10), 0, 0, 0);
		holder.subtitleView.setTextSize(20);
		holder.subtitleView.getPaint().setFakeBoldText(true);
		
		
		
		view.findViewById(R.id.firsttitle).setVisibility(View.GONE);
		holder.subtitleView.setVisibility(View.VISIBLE);
		holder.subtitleView.setText((CharSequence)groups.get(groupPosition));
		
		holder.arrowView = (ImageView) view.findViewById(R.id.yindao);
		
		// Sizes the arrow to its content, overriding the size the layout gives it.
		holder.arrowView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
		holder.arrowView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
		
		
		childTexts.get(groupPosition);
		if (isExpanded) {
			holder.arrowView.setBackgroundResource(R.drawable.shangpian);
		} else {
			holder.arrowView.setBackgroundResource(R.drawable.xiapian);
		}
		
		// The tag holds the group position as an Integer for code that reads it from the row.
		view.setTag(groupPosition);
		view.setBackgroundResource(R.drawable.bt2_bg);
		return view;
	}

	/**
	 * Ids are positions, so they hold only while the groups list keeps its order.
	 */
	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
}
