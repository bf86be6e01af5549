/*
 * Backs a two-level expandable symptom list: setSymptoms takes a map from group name to complaint
 * list and builds parallel group and child lists plus an unchecked state per complaint, which
 * getChildView reads when binding rows and setChecked updates and mirrors into Config. A collapsed
 * group shows five complaints and a show-more row, governed by the static expandAll flag, the
 * clickCount counter advanced in getChildrenCount, and MXSymptomListActivity.tag. Row, checkbox
 * and detail-icon taps go to RowClickListener, CheckChangeListener and ShowDetailClickListener,
 * the last relying on collectDetails. groupByBodyArea builds a name-to-list map of the same shape.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.MXSymptomListActivity;
import com.garberia.enjoyhealth.diagnose.holder.ViewHolder;
import com.garberia.util.Config;
import com.garberia.util.entity.diagnose.ChiefComplaint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ExpandableListViewAdapter 症状列表
 */
 public final class SymptomListAdapter extends BaseExpandableListAdapter {
		//是否展开显示全部症状
		public static boolean expandAll = false; 
		
		private LayoutInflater inflater;
		private List<String> groupNames;
		private List<List<ChiefComplaint>> childLists;

		/**
		 * Static, so all adapter instances share it. Keys come from complaintKey and values are
		 * Booleans; it is null until setSymptoms first runs, and setChecked and getChildView both
		 * depend on it being set.
		 */
		public static Map checkedStates;
		private Map symptomMap;
		/**
		 * getChildView builds rows only when this is 2; for any other value it returns null.
		 */
		public static int displayMode;
		/**
		 * title and the two lists below hold the output of collectDetails; index i of listTitles
		 * names the section whose text is at index i of listContents.
		 */
		String title;
		/**
		 * Advanced and reset by getChildrenCount; RowClickListener sets it to 2 so the next count
		 * keeps an expansion.
		 */
		int clickCount = 0;
		List listTitles = new ArrayList();
		List listContents = new ArrayList();
		Context context;

		private Config config;

		/**
		 * The application object must be a Config, since this cast and the one in setChecked
		 * depend on it; ShowDetailClickListener also needs the context to be an Activity.
		 */
		public SymptomListAdapter(Context context) {
			this.context = context;
		config = (Config) context.getApplicationContext();
			this.inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		// 得到所有症状项的选中状态
		public static Map getCheckedStates() {
			return checkedStates;
		}

		/**
		 * Splits a list into runs of consecutive complaints sharing a body area id, keyed by area
		 * name in first-seen order. For ids 1,1,2 named A,A,B: indexes 0 and 1 build run [c0,c1],
		 * index 2 differs so A maps to that run, and being last it also stores B mapped to [c2]. A
		 * later run whose name is already a key replaces that key's list.
		 */
		public static Map groupByBodyArea(List complaints) {
			Map runsByArea = new LinkedHashMap();
			List currentRun = null;
			// The only exit is the return once i reaches the size, so an empty list gives an empty
			// map.
			for (int i = 0; ; i++) {
				if (i >= complaints.size()) {
					return runsByArea;
				}
				if (i - 1 >= 0) {
					if (((ChiefComplaint) complaints.get(i)).getBodyAreaId() == ((ChiefComplaint) complaints
							.get(i - 1)).getBodyAreaId()) {
						if (currentRun == null)
							currentRun = new ArrayList();
						currentRun.add(complaints.get(i));
						// The last element must store the open run itself, since no later area
						// change will do it.
						if (i == -1 + complaints.size())
							runsByArea.put(
									((ChiefComplaint) complaints.get(i))
											.getBodyAreaName(), currentRun);
						continue;
					}
					// An area change closes the run under the previous element's name and starts a
					// new run with this element.
					runsByArea.put(
							((ChiefComplaint) complaints.get(i - 1))
									.getBodyAreaName(), currentRun);
					currentRun = new ArrayList();
					currentRun.add(complaints.get(i));
					if (i == -1 + complaints.size())
						runsByArea.put(
								((ChiefComplaint) complaints.get(i))
										.getBodyAreaName(), currentRun);
					continue;
				}

				if (currentRun == null) {
					currentRun = new ArrayList();
				}
				currentRun.add(complaints.get(i));
				if (i == -1 + complaints.size())
					runsByArea.put(
							((ChiefComplaint) complaints.get(i))
									.getBodyAreaName(), currentRun);

			}
		}

		/**
		 * For area id 3 and complaint id 17 the key is 3_17; complaints equal in both ids share
		 * one checked state.
		 */
		public static String complaintKey(ChiefComplaint complaint) {
			return complaint.getBodyAreaId() + "_"
					+ complaint.getCc_id();
		}

		
		/**
		 * True unless all five text fields (description, pathogeny, examination, differentiation,
		 * treatment) are null or empty; getChildView uses it to show or hide the detail icon.
		 */
		private static boolean hasDetails(ChiefComplaint complaint){
			boolean bool = true;
			String str;
			if ((complaint.getDescription() == null)
					|| (complaint.getDescription().equals(""))) {
				if ((complaint.getPathogeny() == null)
						|| (complaint.getPathogeny().equals(""))) {
					if ((complaint.getExamination() == null)
							|| (complaint.getExamination()
									.equals(""))) {
						if ((complaint.getDifferentiation() == null)
							|| (complaint.getDifferentiation()
									.equals(""))) {
							 str = complaint.getTreatment();
							if ((str == null || str.equals("")))
								 bool = false;
							
						}
					}
				}
			}
			return bool;
			
		}
		
		/**
		 * 设置症状前复选框状态
		 * @param groupPosition
		 * 分组位置
		 * @param complaint
		 *        症状
		 * @param context
		 *        上下文
		 * @param isChecked
		 * 		   复选框此时的状态
		 */
		public final void setChecked(int groupPosition, ChiefComplaint complaint, Context context, boolean isChecked) {
			// Records the state here and mirrors it into Config's selected complaints, grouped by
			// the name of group groupPosition. A complaint with an equal chief complaint id is not
			// added twice. Unchecking drops the group once its list is empty.
			checkedStates.put(complaintKey(complaint), Boolean.valueOf (isChecked));
			// Selections are kept in Config; a missing map is created here and, like any new group
			// list, stored back by setSelectedComplaints at the end.
			Config cf = (Config) context.getApplicationContext();
			Map map = cf.getSelectedComplaints();
			if(map == null){
				map = new HashMap();
			}
			List list = (List)map.get(this.groupNames.get(groupPosition));
			if(list == null){
				list = new ArrayList();
				map.put(this.groupNames.get(groupPosition), list);
			}
			if(isChecked){
				boolean bool = false;
				for(ChiefComplaint com : (List<ChiefComplaint>)list){
					if(complaint.getChiefComplaintId() == com.getChiefComplaintId()){
						bool = true;
					}
				}
				if(!bool){
					list.add(complaint);
				}
			}else{
				System.out.println("checke");
				list.remove(complaint);
				if(list.isEmpty()){
					map.remove(this.groupNames.get(groupPosition));
				}
			}
			cf.setSelectedComplaints(map);
		}
		/**
		 * Rebuilds title, listTitles and listContents for one complaint, adding a section only for
		 * each non-empty field, in a fixed order. For a complaint with only a description and a
		 * treatment, listTitles gets the description and working strings and listContents the two
		 * texts, both at indexes 0 and 1.
		 */
		public void collectDetails(ChiefComplaint cp) {
			/**
			 * 症状解释
			 */
			listTitles.clear();
			listContents.clear();
			System.out.println("getListString");
			title = cp.getCc_Name();
			if (cp.getDescription() != null
					&& !cp.getDescription().equals("")) {
				System.out.println("getDescription != null");
				System.out.println("getDescription=" + cp.getDescription());
				listTitles.add(context.getResources().getString(R.string.description));
				listContents.add(cp.getDescription());
			}
			if (cp.getPathogeny() != null && !cp.getPathogeny().equals("")) {
				System.out.println("getPathogeny != null");
				System.out.println("getPathogeny=" + cp.getPathogeny());
				listTitles.add(context.getResources().getString(R.string.pathogeny));
				listContents.add(cp.getPathogeny());
			}
			if (cp.getExamination() != null
					&& !cp.getExamination().equals("")) {
				System.out.println("getExamination != null");
				System.out.println("getExamination=" + cp.getExamination());
				listTitles.add(context.getResources().getString(R.string.examination));
				listContents.add(cp.getExamination());
			}

			if (cp.getDifferentiation() != null
					&& !cp.getDifferentiation().equals("")) {
				System.out.println("getDifferentiation != null");
				System.out
						.println("getDifferentiation=" + cp.getDifferentiation());
				listTitles.add(context.getResources().getString(R.string.differentiation));
				listContents.add(cp.getDifferentiation());
			}
			if (cp.getTreatment() != null
					&& !cp.getTreatment().equals("")) {
				System.out.println("getTreatment != null");
				System.out.println("getTreatment=" + cp.getTreatment());
				listTitles.add(context.getResources().getString(R.string.working));
				listContents.add(cp.getTreatment());
			}
		}

		

		
		public final void setSymptoms(Map symptomMap) {
			this.symptomMap = symptomMap;
			// A new static map drops earlier checks for every adapter; each complaint then starts
			// unchecked.
			this.checkedStates = new HashMap();
			if (symptomMap != null){
				for (Map.Entry entry : (Set<Map.Entry>) symptomMap.entrySet()) {
					List complaints = (List) entry.getValue();
					for (int i = 0; i < complaints.size(); i++) {
						ChiefComplaint complaint = (ChiefComplaint) complaints.get(i);
						this.checkedStates.put(complaintKey(complaint),
						 false); 
					}
				}
			}
			// keySet and values iterate the same map in the same order, so groupNames.get(i) names
			// childLists.get(i); a null map gives no groups.
			this.groupNames = symptomMap == null ? new ArrayList() : new ArrayList(symptomMap.keySet());
			this.childLists = symptomMap == null ? new ArrayList() : new ArrayList(symptomMap.values());
		}
		
		@Override
		public final Object getChild(int groupPosition, int position) {
			if(expandAll){
				// Returns a whole child list, not a single child. When collapsed, at most the first
				// 10 are returned.
				return this.childLists.get(groupPosition);
			}else{
				List list = (List) this.childLists.get(groupPosition);
				return list.subList(0, Math.min(10, list.size()));
			}
		}

		/**
		 * Ids are plain positions, which hasStableIds reports as stable.
		 */
		@Override
		public final long getChildId(int groupPosition, int position) {
			return position;
		}
		
		@Override
		public final View getChildView(int groupPosition, int position,boolean isLastChild, View convertView, ViewGroup parent) {
			View localView = null;
			
			if (displayMode == 2) {
				LinearLayout rowView = null;
				  
				// The complaint comes straight from the full child list, not from getChild, so
				// positions past the collapsed cut still resolve.
				ChiefComplaint complaint = (ChiefComplaint) ((List) this.childLists.get(groupPosition)).get(position);
				ViewHolder holder = new ViewHolder();
				if (convertView == null){// 如果convertView==null,说明是刚要创建，那就旨在屏幕上添加
					rowView = (LinearLayout) this.inflater.inflate(R.layout.symptom_list_item, parent, false);
				}else{
					rowView = (LinearLayout) convertView;
				}
				holder.checkBox = ((CheckBox) rowView.findViewById(R.id.detail_item_checkbox));// 复选框
				holder.showMoreLayout = ((LinearLayout) rowView.findViewById(R.id.detail_show_more_symptom_press_layout));
				holder.groupTitle = ((TextView) rowView.findViewById(R.id.group_item_title));
				holder.itemTitle = ((TextView) rowView.findViewById(R.id.detail_item_title));// 症状内容
				holder.showMoreText = ((TextView) rowView.findViewById(R.id.detail_show_more_symptom));
				holder.arrowImage = ((ImageView) rowView.findViewById(R.id.list_arrow_img));
				holder.showMoreImage = ((ImageView) rowView.findViewById(R.id.detail_show_more_img_press));
				holder.detailImage = ((ImageView) rowView.findViewById(R.id.detail_right_img));
				// The arrow belongs to group headers, which share this layout in getGroupView.
				holder.arrowImage.setVisibility(View.GONE);
				if(MXSymptomListActivity.tag == 1){
					expandAll = true;			
				}
				if (!expandAll) {// 未展开时只显示前5条和“显示更多”
					// When collapsed, getChildrenCount caps a group at 6 rows, so positions 0 to 4
					// show complaints and position 5, the last, becomes the show-more row that
					// RowClickListener expands.
					if (position < 5) {
						holder.itemTitle.setText(complaint.getCc_Name());
						holder.itemTitle.setVisibility(View.VISIBLE);
						holder.groupTitle.setVisibility(View.GONE);
						holder.showMoreText.setVisibility(View.GONE);
						holder.checkBox.setVisibility(View.VISIBLE);
						holder.checkBox.setFocusable(false);
						holder.checkBox.setFocusableInTouchMode(false);
						if (hasDetails(complaint)) {
							holder.detailImage.setVisibility(View.VISIBLE);
						} else {
							holder.detailImage.setVisibility(View.GONE);
						}
					} else {
						
						holder.groupTitle.setVisibility(View.GONE);
						holder.itemTitle.setVisibility(View.GONE);
						holder.checkBox.setVisibility(View.GONE);
						holder.showMoreText.setVisibility(View.VISIBLE);
						holder.detailImage.setVisibility(View.GONE);
						holder.showMoreText.setText(R.string.show_more_item);//显示更多
						holder.showMoreText.setBackgroundColor(0);
					}
				} else {// 展开全部
					holder.itemTitle.setText(complaint.getCc_Name());
					holder.itemTitle.setVisibility(View.VISIBLE);
					holder.groupTitle.setVisibility(View.GONE);
					holder.showMoreText.setVisibility(View.GONE);
					holder.checkBox.setVisibility(View.VISIBLE);
					holder.checkBox.setFocusable(false);
					holder.checkBox.setFocusableInTouchMode(false);
					if (hasDetails(complaint)) {
						holder.detailImage.setVisibility(View.VISIBLE);
					} else {
						holder.detailImage.setVisibility(View.GONE);
					}
				}
				
				// Listeners are rebuilt on every bind because a recycled row would otherwise act
				// on the complaint and position it showed before.
				holder.detailImage.setOnClickListener(new ShowDetailClickListener(this, complaint));

				// This listener is attached before the state is restored below, so when a recycled
				// box differs from the stored state, setChecked on the box runs it and writes that
				// same state back into checkedStates and Config.
				holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, rowView, groupPosition, complaint, context));

				rowView.setOnClickListener(new RowClickListener(this, position));

				rowView.setTag(holder);
				
				String key1 = complaintKey(complaint);
				
				if (holder.checkBox!= null && this.checkedStates != null) {
					// A complaint key missing from checkedStates would unbox null here, so every
					// shown complaint must have come through setSymptoms.
					holder.checkBox.setChecked((Boolean) this.checkedStates.get(key1));
				}
				rowView.setBackgroundResource(R.color.et_edge);
				if (position == -1 + ((List) this.childLists.get(groupPosition)).size()) {
					rowView.setBackgroundResource(R.color.et_edge);
				}
				if ((!expandAll) && (position == 5)) {
					rowView.setBackgroundResource(R.color.et_edge);
				}
				localView = rowView;
			}else if (displayMode == 1) {
				localView = null;

			}
			return localView;
		}
		
		/**
		 * Each call with clickCount below 2 counts up and collapses the static expandAll; a call
		 * at 2 resets the count and leaves expandAll as it is. After RowClickListener sets 2, the
		 * first call keeps the expansion and the next, with the count back at 0, collapses again
		 * unless MXSymptomListActivity.tag is 1.
		 */
		@Override
		public final int getChildrenCount(int groupPosition) {
			if(clickCount < 2){
				clickCount++;
				expandAll = false;
			}else{
				clickCount = 0;
			}
			if(MXSymptomListActivity.tag == 1){
				expandAll = true;
				clickCount = 0;
			}
			int j = ((List) this.childLists.get(groupPosition)).size();
			// Collapsed groups of 6 or more report 6 rows, five complaints plus show more; 9
			// complaints give 6, 4 give 4, and expanded groups give their full size.
			if (expandAll || j < 6)
				j = ((List) this.childLists.get(groupPosition)).size();
			else {
				j = 6;
			}
			return j;
		}

		
		@Override
		public final Object getGroup(int groupPosition) {
			return this.groupNames.get(groupPosition);
		}

		@Override
		public final int getGroupCount() {
			return this.groupNames.size();
		}

		@Override
		public final long getGroupId(int groupPosition) {
			return groupPosition;
		}

		/**
		 * Group headers reuse the child layout; the arrow shows the expand or indent icon from
		 * isExpanded, and the background sets the header apart.
		 */
		@Override
		public final View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
			LinearLayout layout;
			if(convertView== null){
				layout = (LinearLayout)inflater.inflate(R.layout.symptom_list_item, parent, false);
			}else{
				layout = (LinearLayout)convertView;
			}
			TextView textView = (TextView) layout.findViewById(R.id.group_item_title);
			ImageView imageView = (ImageView) layout.findViewById(R.id.list_arrow_img);
			if (isExpanded) {
				imageView.setBackgroundResource(R.drawable.list_ico_expand);

			} else {
				imageView.setBackgroundResource(R.drawable.list_ico_indent);

			}
			textView.setText((CharSequence) this.groupNames.get(groupPosition));
			layout.setBackgroundResource(R.color.symptom_group_bg);
			return layout;
		}

		@Override
		public final boolean hasStableIds() {
			return true;
		}

		@Override
		public final boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
