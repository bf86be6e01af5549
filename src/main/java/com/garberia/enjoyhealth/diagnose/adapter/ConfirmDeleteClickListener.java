/*
 * Carries out a confirmed deletion. It removes the complaint from the application-wide status map,
 * rebuilds the adapter from that map, updates the count button and posts the map to Config's data
 * handler.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.Config;
import com.garberia.util.entity.diagnose.ChiefComplaint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.os.Message;

 final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener{
		final ChiefComplaintAdapter adapter;
			private final View v;
			private final int groupPosition;
			private final ChiefComplaint complaint;
			ConfirmDeleteClickListener(ChiefComplaintAdapter adapter,View v,int groupPosition,ChiefComplaint complaint){
				this.adapter = adapter;
				this.v = v;
				this.groupPosition = groupPosition;
				this.complaint = complaint;
			}
			public void onClick(DialogInterface dialog, int which) {
				adapter.confirmDialog.dismiss();
				Config config = (Config) adapter.context
						.getApplicationContext();
				v.getTag();

				v.setBackgroundColor(adapter.context.getResources().getColor(R.color.mx_dialog_delete_bg_color));
				
				//定义一个Map保存改变后的数据，然后发送给activity更新UI
				Map complaintsMap = config.getStatusMap();
				if(complaintsMap == null){
					complaintsMap = new HashMap();
				}
				// groupPosition was captured when the row was bound; it indexes the adapter's
				// current group names.
				List subList = (List) complaintsMap.get(adapter.groupNames.get(groupPosition));
				// A missing group gets an empty list, which is removed again below because its
				// size stays zero.
				if(subList == null){
					subList = new ArrayList();
					complaintsMap.put(adapter.groupNames.get(groupPosition), subList);
				}
				
				// Removal goes through ChiefComplaint's equals; a complaint not in the list leaves
				// the list unchanged.
				subList.remove(complaint);
			
				// Empty groups are dropped, so the list no longer shows their header.
				if(subList.size() == 0){
					complaintsMap.remove(adapter.groupNames.get(groupPosition));
				}else{
					complaintsMap.put(adapter.groupNames.get(groupPosition), subList);
				}
				
				//更新
				adapter.setComplaints(complaintsMap);
				adapter.notifyDataSetChanged();
				
				config.setStatusMap(complaintsMap);
				// Sums every remaining list. With groups of 2 and 1 complaints, deleting the lone
				// one gives 2, shown as the label followed by (2).
				int complaintCount = 0;
				Collection<List> values = complaintsMap.values();
				for(List<ChiefComplaint> list : values){
					complaintCount += list.size();
				}
				adapter.countButton.setText(adapter.context.getResources().getString(R.string.diagnose_empty_symptom)+"("+complaintCount+")");
        		Message msg = new Message();
        		msg.what = 0;
        		msg.obj = complaintsMap;
        		config.getDataHandler().sendMessage(msg);
			}
		}
