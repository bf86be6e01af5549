/*
 * Feeds an expandable list in which each group is a Department from the supplied list and its
 * children are that department's DepartmentSub entries. Group and child rows are inflated once and
 * then recycled. The looked-up TextViews are kept in holder objects stored as each row's tag.
 * Counts and items are read from the stored list on every call, so the adapter always reflects the
 * caller's list.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.registration.Department;
import com.garberia.util.entity.registration.DepartmentSub;

import java.util.List;

public final class DepartmentExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private List departments;

	public DepartmentExpandableAdapter(Context context,List list) {
		this.inflater = LayoutInflater.from(context);
		this.departments = list;
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// The group index selects the Department, and the child index then indexes its
		// getDepartmentSub list, so both indexes must be in range.
		Department department = (Department) departments.get(groupPosition);
		List suds = department.getDepartmentSub();
		return suds.get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public final View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		 DepartmentChildHolder holder;
		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// views are looked up once. Otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			holder = new DepartmentChildHolder();
			LinearLayout li = (LinearLayout) inflater.inflate(
					R.layout.registration_department_expand_child, null);
			holder.name = (TextView) li.findViewById(R.id.department_child_name);
			holder.divider = (TextView) li
					.findViewById(R.id.department_child_divider);
			li.setTag(holder);
			convertView = li;
		} else {
			holder = (DepartmentChildHolder) convertView.getTag();
		}

		// Every child except the last shows its divider. For a group with 3 subs, positions 0 and
		// 1 show it and position 2 hides it. Both branches set the visibility because a recycled
		// row keeps its previous state.
		if (childPosition != getChildrenCount(groupPosition) - 1) {
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}

		DepartmentSub sub = (DepartmentSub) getChild(groupPosition,
				childPosition);
		holder.name.setText(sub.getName());
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		Department department = (Department) departments.get(groupPosition);
		List childs = department.getDepartmentSub();
		return childs.size();
	}


	@Override
	public final Object getGroup(int groupPosition) {
		return departments.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return departments.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		 DepartmentGroupHolder holder;
		if (convertView == null) {
			holder = new DepartmentGroupHolder();
			LinearLayout li = (LinearLayout) inflater.inflate(
					R.layout.registration_department_expand_group, null);
			holder.name = (TextView) li.findViewById(R.id.department_group_name);
			li.setTag(holder);
			convertView = li;
		} else {
			holder = (DepartmentGroupHolder) convertView.getTag();
		}

		Department dep = (Department) getGroup(groupPosition);
		holder.name.setText(dep.getName());
		// Group titles use a faux bold paint. It is reapplied on every bind, including on recycled
		// rows.
		holder.name.getPaint().setFakeBoldText(true);
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
