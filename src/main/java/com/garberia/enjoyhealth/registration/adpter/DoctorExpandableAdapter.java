/*
 * Binds a list of doctors as groups and each doctor's works as children of an expandable list.
 * Group rows show name, rank and a three-state availability badge computed from the works'
 * available counts. Child rows show time, remaining and booked counts, and get a WorkClickListener
 * that fills the shared SubmitGuaHaoOrder and opens the confirmation screen. When lastFlag is set,
 * the final visible row swaps its hint view for the last-row variant: the last group while
 * collapsed, or its last child while expanded. The package-private fields are read directly by
 * WorkClickListener.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.Config;
import com.garberia.util.entity.registration.Doctor;
import com.garberia.util.entity.registration.SubmitGuaHaoOrder;
import com.garberia.util.entity.registration.Work;

import java.util.Iterator;
import java.util.List;

public final class DoctorExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Elements are Doctor objects whose getWorks() lists Work objects; group and child positions
	 * index these lists directly.
	 */
	List doctors;
	Context context;
	Activity activity;
	private LayoutInflater inflater;
	/**
	 * One order object shared by every WorkClickListener created here; each accepted click
	 * overwrites its doctor and work fields.
	 */
	SubmitGuaHaoOrder order;
	Config config;
	/**
	 * Unboxed in the last-row checks, so it must be non-null when the final group or child is
	 * bound.
	 */
	private Boolean lastFlag;// 是否在最后一项显示提示信息

	/**
	 * 构造方法
	 * 
	 * @param ctx
	 *            上下文对象
	 * @param d
	 *            医生
	 * @param a
	 *            预约页面
	 * @param o
	 *            预约处理对象
	 * @param flag
	 *            是否最后选中重点显示提示信息
	 */
	public DoctorExpandableAdapter(Context ctx, List d, Activity a,
			SubmitGuaHaoOrder o, Boolean flag) {
		this.doctors = d;
		this.context = ctx;
		this.activity = a;
		this.lastFlag = flag;
		this.order = o;
		this.inflater = ((LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.config = ((Config) this.context.getApplicationContext());
	}

	/**
	 * 得到指定组中的指定孩子的数据
	 */
	public final Object getChild(int groupPosition, int childPosition) {
		return ((Doctor) this.doctors.get(groupPosition)).getWorks().get(
				childPosition);
	}

	/**
	 * 获取 ID 与指定组中的指定孩子 ID 相关联的数据
	 */
	public final long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which is why hasStableIds reports false.
		return childPosition;
	}

	/**
	 * 获取子项的View
	 */
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		WorkChildHolder holder;
		View v;
		// The holder is created only with a freshly inflated row and stored as its tag; recycled
		// rows reuse it.
		if (convertView == null) {// 布局执行
			holder = new WorkChildHolder(this);
			v = this.inflater.inflate(R.layout.registration_work_child, parent,
					false);
			holder.root = (RelativeLayout) v.findViewById(R.id.rlRoot);
			holder.timeView = ((TextView) v.findViewById(R.id.tvTime));
			holder.availableView = ((TextView) v
					.findViewById(R.id.tvAvailability));
			holder.orderCountView = ((TextView) v.findViewById(R.id.tvOrdercnt));
			holder.arrowView = ((ImageView) v.findViewById(R.id.ivArrow));
			holder.bookHintView = ((TextView) v.findViewById(R.id.tvBooking));
			holder.lastBookHintView = ((TextView) v
					.findViewById(R.id.tvBookingLast));
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (WorkChildHolder) convertView.getTag();
		}
		// 从数据中获取挂号工作内容
		Work work = (Work) ((Doctor) this.doctors.get(groupPosition)).getWorks()
				.get(childPosition);
		// 设置时间
		holder.timeView.setText(work.getStart_time() + "-" + work.getEnd_time());
		// -1 marks an unknown count and is shown as 0 remaining.
		if (work.getAvailable_count() == -1) {// 剩余预约个数是-1
			holder.availableView.setText(this.context
					.getString(R.string.registration_works_available)
					+ "0");
		} else {
			holder.availableView.setText(this.context
					.getString(R.string.registration_works_available)
					+ work.getAvailable_count());
		}
		// 已有预约个数
		holder.orderCountView.setText(this.context
				.getString(R.string.registration_works_order_count)
				+ work.getOrder_count());
		// The arrow appears only when a booking can be started, the same greater-than-zero test
		// WorkClickListener applies.
		if (work.getAvailable_count() > 0) {
			holder.arrowView.setVisibility(View.VISIBLE);
		} else
			holder.arrowView.setVisibility(View.GONE);
		// 最后选择此项的时候
		if ((groupPosition + 1 == this.doctors.size())
				&& (((Doctor) this.doctors.get(groupPosition)).getWorks()
						.size() == childPosition + 1) && (this.lastFlag)) {
			// Example: with 3 doctors, the third having 2 works, and lastFlag true, only child (2,
			// 1) shows the last hint; every other child shows the normal one.
			holder.bookHintView.setVisibility(View.GONE);
			holder.lastBookHintView.setVisibility(View.VISIBLE);
		} else {
			holder.bookHintView.setVisibility(View.VISIBLE);
			holder.lastBookHintView.setVisibility(View.GONE);
		}
		// A new listener is attached on every bind so a recycled row never keeps the positions of
		// the row it showed before; the available count is captured now, at bind time.
		holder.root.setOnClickListener(new WorkClickListener(this, groupPosition,
				childPosition, work.getAvailable_count()));
		return v;
	}

	/**
	 * 获取指定的组中的孩子数
	 */
	public final int getChildrenCount(int groupPosition) {
		return ((Doctor) this.doctors.get(groupPosition)).getWorks().size();
	}

	/**
	 * 获取与给定组关联的数据
	 */
	public final Object getGroup(int groupPosition) {

		return this.doctors.get(groupPosition);
	}

	/**
	 * 获取组数
	 */
	public final int getGroupCount() {
		return this.doctors.size();
	}

	/**
	 * 获取与给定组关联的 ID
	 */
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * 获取组的View
	 */
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		DoctorGroupHolder holder;
		View v;
		if (convertView == null) {
			holder = new DoctorGroupHolder(this);

			v = this.inflater.inflate(R.layout.registration_doctor_group,
					parent, false);
			holder.root = (RelativeLayout) v.findViewById(R.id.group);
			holder.nameView = ((TextView) v.findViewById(R.id.tvDoctorName));
			holder.rankView = ((TextView) v.findViewById(R.id.tvDoctorRank));
			holder.statusView = ((TextView) v.findViewById(R.id.tvDoctorStatus));
			holder.hintView = ((TextView) v.findViewById(R.id.group_bottom_line));
			holder.lastHintView = ((TextView) v.findViewById(R.id.group_bottom_line2));
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (DoctorGroupHolder) convertView.getTag();
		}

		holder.nameView.setText(((Doctor) this.doctors.get(groupPosition))
				.getName());
		holder.rankView.setText(((Doctor) this.doctors.get(groupPosition))
				.getRank());
		// knownCount counts works with a known count up to the first with spare slots; sum holds
		// that first positive count, not a total.
		int knownCount = 0;
		int sum = 0;
		// 统计有号源信息的排班，并取第一个有剩余号的排班的剩余数
		Iterator it = ((Doctor) this.doctors.get(groupPosition)).getWorks().iterator();

		// Example: counts -1, 0, 3 skip the -1, count the 0, then stop at 3 with knownCount 2 and
		// sum 3, giving the has-available badge; counts -1, -1 leave knownCount 0 and give the
		// no-works badge.
		while (it.hasNext()) {
			Work work = (Work) it.next();
			if (work.getAvailable_count() == -1) {
				continue;
			}
			knownCount++;
			if (work.getAvailable_count() > 0) {
				sum = work.getAvailable_count();
				break;
			}
		}
		// Three outcomes: some positive count, only zero counts, or no known count at all.
		if (knownCount > 0) {
			if (sum > 0) {
				holder.statusView.setText(this.context
						.getString(R.string.registration_doctor_status_has_available));
				holder.statusView
						.setBackgroundDrawable(this.context.getResources()
								.getDrawable(
										R.drawable.registration_doctor_status_available_bg));
			} else {
				holder.statusView.setText(this.context
						.getString(R.string.registration_doctor_status_no_available));
				holder.statusView
						.setBackgroundDrawable(this.context.getResources()
								.getDrawable(
										R.drawable.registration_doctor_status_no_available_bg));
			}
		} else {
			holder.statusView
					.setText(this.context
							.getString(R.string.registration_doctor_status_no_works));
			holder.statusView.setBackgroundDrawable(this.context.getResources()
					.getDrawable(
							R.drawable.registration_doctor_status_no_works_bg));
		}
		// A collapsed last group carries the last hint itself; once expanded, its last child
		// carries it instead, as set in getChildView.
		if ((groupPosition + 1 == this.doctors.size()) && (!isExpanded)
				&& (this.lastFlag)) {
			holder.hintView.setVisibility(View.GONE);
			holder.lastHintView.setVisibility(View.VISIBLE);
		} else {
			holder.hintView.setVisibility(View.VISIBLE);
			holder.lastHintView.setVisibility(View.GONE);
		}
		return v;
	}

	/**
	 * ID 是否稳定
	 */
	public final boolean hasStableIds() {
		return false;
	}

	/**
	 * 是否孩子可选择。
	 */
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable through the list; clicks are handled by the listener set on
		// each child's root view.
		return false;
	}
}
