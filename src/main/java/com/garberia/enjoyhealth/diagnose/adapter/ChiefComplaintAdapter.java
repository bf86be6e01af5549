/*
 * Feeds an expandable list with complaints grouped under names, taken from a map of group name to
 * complaint list. setComplaints must run before the list queries the adapter, because it fills the
 * group names and per-group child lists that every other method reads. Each child row gets a
 * long-click listener that opens a delete dialog. The delete listeners reach back into this
 * adapter's package-visible fields (context, groupNames, confirmDialog, countButton) and call
 * setComplaints again after a deletion.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.util.ViewHolder;
import com.garberia.util.Config;
import com.garberia.util.entity.diagnose.ChiefComplaint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ChiefComplaintAdapter extends BaseExpandableListAdapter {
	private Config config;
	Context context;
	List groupNames;
	private Map complaintsByGroup;
	private List childComplaints;
	private LayoutInflater inflater;
	/**
	 * Delete dialog now shown; the long-click listener sets it and either dialog button dismisses
	 * it.
	 */
	Dialog confirmDialog;
	
	/**
	 * Shows the total complaint count after a deletion.
	 */
	Button countButton;
	public ChiefComplaintAdapter(Context context, Button countButton) {
		super();
		this.countButton = countButton;
		this.context = context;
		// Requires the application object to be a Config, or the cast throws.
		config = (Config) context.getApplicationContext();
		inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Group i pairs with child list i only while the map's key and value views iterate in the same
	 * order, as they do for a HashMap. Each child list is copied, so later edits to the map's
	 * lists don't reach the adapter until this runs again.
	 */
	public void setComplaints(Map complaintsByGroup) {
		this.complaintsByGroup = complaintsByGroup;
		groupNames = new ArrayList(complaintsByGroup.keySet());
		// 初始化子分组数据
		childComplaints = new ArrayList();
		Collection values = complaintsByGroup.values();
		for (Iterator it = values.iterator(); it.hasNext();) {
			List list = new ArrayList();
			List<ChiefComplaint> subComplaints = (List) it.next();
			for (ChiefComplaint subComplaint : subComplaints) {
				list.add(subComplaint);
			}
			childComplaints.add(list);
		}
	}

	
	public Object getChild(int groupPosition, int childPosition) {
		return ((List) childComplaints.get(groupPosition))
				.get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	
	/**
	 * Finds the subviews on every call, reused rows included, and hides the group title and arrow
	 * so the shared layout shows just the indented complaint name. The long-click listener is
	 * replaced on each bind, so it carries the complaint the row now shows.
	 */
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChiefComplaint complaint = (ChiefComplaint) ((List) childComplaints
				.get(groupPosition)).get(childPosition);
		ViewHolder viewHolder = new ViewHolder();
		LinearLayout view;
		if (convertView == null) {
			view = (LinearLayout) inflater.inflate(R.layout.diseaselistl, parent, false);

		} else {
			view = (LinearLayout) convertView;
		}
		viewHolder.checkBox = (CheckBox) view.findViewById(R.id.chb_chief_chilren);
		viewHolder.container = (LinearLayout) view.findViewById(R.id.dis_ch_ll);
		viewHolder.titleView = (TextView) view.findViewById(R.id.firsttitle);
		viewHolder.subtitleView = (TextView) view.findViewById(R.id.docsub);
		
		viewHolder.arrowView = (ImageView) view.findViewById(R.id.yindao);
		viewHolder.arrowView.setVisibility(View.GONE);
		
		viewHolder.statusIcon = (ImageView) view.findViewById(R.id.gou1);

		viewHolder.subtitleView.setText(complaint.getCc_Name());
		
		viewHolder.subtitleView.setPadding(30, 0, 0, 0);
		viewHolder.subtitleView.setVisibility(View.VISIBLE);
		
		viewHolder.titleView.setVisibility(View.GONE);
		view.setBackgroundResource(R.color.et_edge);
		
		view.setOnLongClickListener(new ComplaintLongClickListener(this, groupPosition,complaint));
		view.setTag(viewHolder);
		return view;
	}

	
	public int getChildrenCount(int groupPosition) {
		return ((List) childComplaints.get(groupPosition)).size();
	}


	public Object getGroup(int groupPosition) {
		return groupNames.get(groupPosition);
	}

	
	public int getGroupCount() {
		return groupNames.size();
	}

	
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	
	/**
	 * Shows the group name in item_tv3 and picks the arrow drawable from isExpanded. Group keys
	 * must be CharSequence for the cast below.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LinearLayout view;
		if (convertView == null) {
			view = (LinearLayout) inflater.inflate(R.layout.diseaselistl, parent, false);
		} else {
			view = (LinearLayout) convertView;
		}
		

		TextView subtitle = (TextView)view.findViewById(R.id.firsttitle);
		final TextView title = (TextView)view.findViewById(R.id.item_tv3);
		final ImageView arrow = (ImageView) view.findViewById(R.id.yindao);
		title.setVisibility(View.VISIBLE);
		subtitle.setVisibility(View.GONE);
		if (isExpanded) {
			arrow.setBackgroundResource(R.drawable.shangpian);
		} else {
			arrow.setBackgroundResource(R.drawable.xiapian);
		}
		title.setText((CharSequence)groupNames.get(groupPosition));
		title.setGravity(Gravity.LEFT);
		
		
		view.setBackgroundResource(R.drawable.ze_anniu);

		return view;
	}

	/**
	 * Ids are positions, which shift when a group is deleted, so they are not stable.
	 */
	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
}
