/*
 * Handles taps on the family member list, whose positions run one ahead of the families index.
 * What a tap does depends on FamilyMainActivity's static chooseMode and editMode flags and on the
 * activity's isFamilyManager. A tap either opens AddUserActivity to edit the member, or makes the
 * member current by writing it to config and AppSettings and then leaves the screen. When a member
 * has a known birthday and an age under 7, a notice dialog is shown instead. After a change the
 * adapter is refreshed, so its row ticks follow the stored current id.
 */
package com.garberia.enjoyhealth.user.family;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.user.Family;
import com.garberia.util.ui.ToastUtil;

final class FamilyItemClickListener implements AdapterView.OnItemClickListener 
{
	/**
	 * The screen whose lists, adapter, config and dialog this listener reads and changes; it keeps
	 * no state of its own.
	 */
	final FamilyMainActivity activity;
	
	FamilyItemClickListener(FamilyMainActivity activity)
	{
		this.activity = activity;
	}
	
    /*
	 * 条目监听
	 */
    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id)
    {
    	 // Taps do nothing while the dialog is showing.
    	 if(activity.dialog == null || !activity.dialog.isShowing()){
     		 // In choose mode a tap picks which member is current, or opens the editor when
     		 // editMode is on.
     		 if(FamilyMainActivity.chooseMode)
     		 {
     			 // Check icon of the tapped row; it gets the tick directly below, alongside the
     			 // adapter refresh.
     			 ImageView imageview = (ImageView)v.findViewById(R.id.imageView2);
     			 Log.d("test","选择家庭成员=============================");
     			 if(activity.families != null){
     				// Position 1 maps to families[0]. currentFamily is set here even when the tap
     				// later ends in the editor or the notice dialog.
     				activity.currentFamily = (Family)activity.families.get(position-1);
     				 
     				Log.v("test::2-1", activity.currentFamily.toString());
     			 }
     			 // A tap on the member already stored as current goes to the else branch further
     			 // down: a toast outside editMode, the editor inside it.
     			 if(AppSettings.getCurrentFamilyId(activity.context) != activity.currentFamily.getFamilyId()){
     				 
     				 if(activity.currentFamily != null){
     					
     					// A birthday counts as missing when it is null, empty or the literal
     					// string "null"; such members skip the age check entirely.
     					if(activity.currentFamily.getBirthday() == null || activity.currentFamily.getBirthday().equals("") || activity.currentFamily.getBirthday().equals("null"))
     					{
     						if(FamilyMainActivity.editMode){
     							Intent intent = new Intent(activity.context, AddUserActivity.class);
     							// 是否添加家庭成员
     							intent.putExtra("isAdd", false);
     							// 通过家庭ID查找家庭成员
     							intent.putExtra("id", ((Family)activity.families.get(position-1)).getFamilyId());
     							// Sends the families index, so a tap on list position 3 sends 2.
     							intent.putExtra("position", position-1);
     							activity.startActivity(intent);
     							activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
     						}else {
     							// Stores the member in config and its id in AppSettings. The
     							// adapter's getView compares each row with this stored id to draw
     							// ticks, so the id is written before notifyDataSetChanged.
     							activity.config.setCurrentFamily(activity.currentFamily);
     							AppSettings.setCurrentFamilyId(activity.context, activity.currentFamily.getFamilyId());

     							activity.adapter.notifyDataSetChanged();
     							imageview.setBackgroundResource(R.drawable.family_selected_tick);
     							Log.v("test::2-2", activity.currentFamily.toString());
     							activity.finish();
     							activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
     						}
     					} 
     				   else
     				   {
     						 
     					new DateUtil();
     							        // An age of 7 or more gets the same handling as a missing
     							        // birthday. An age of 6, for example, shows the notice
     							        // dialog and leaves config and AppSettings unchanged.
     							        if(DateUtil.getAge(
     							            activity.currentFamily.getBirthday()) >= 7)
     						{
     							if(FamilyMainActivity.editMode)
     							{
     								Intent intent = new Intent(activity.context, AddUserActivity.class);
     								// 是否添加家庭成员
     								intent.putExtra("isAdd", false);
     								// 通过家庭ID查找家庭成员
     								intent.putExtra("id", ((Family)activity.families.get(position-1)).getFamilyId());
     								intent.putExtra("position", position-1);
     								activity.startActivity(intent);
     								activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
     							}else {
     								activity.config.setCurrentFamily(activity.currentFamily);
     								AppSettings.setCurrentFamilyId(activity.context, activity.currentFamily.getFamilyId());

     								activity.adapter.notifyDataSetChanged();
     								imageview.setBackgroundResource(R.drawable.family_selected_tick);
     								Log.v("test::2-2", activity.currentFamily.toString());
     								activity.finish();
     							activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
     							}
     							
     						} 
     						else
     						{
     							FamilyMainActivity.showNoticeDialog(activity);
     						}
     					}
     				}
     		}
     		else
     		{
     			if(!FamilyMainActivity.editMode)
     			{
     				ToastUtil.show(activity.context, R.string.more_user_has_choiced);
     			} 
     			else
     			{
     				Intent intent = new Intent(activity.context, com.garberia.enjoyhealth.user.family.adduser.AddUserActivity.class);
     				intent.putExtra("isAdd", false);
     				intent.putExtra("id", ((Family)activity.families.get(position-1)).getFamilyId());
     				intent.putExtra("position", position-1);
     				activity.startActivity(intent);
     				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
     			}
     		}
     		}
     		else
     		{
     			// Outside choose mode, a manager's tap only edits members, under the same birthday
     			// and age rule as above.
     			if(activity.isFamilyManager)
     			{
     				// Positions past the end of families do nothing; with three members, position
     				// 4 gives index 3 and is ignored.
     				if(position-1 < activity.families.size())
     				{
     					Log.v("test::1-1", (new StringBuilder()).append(position-1).toString());
     					if(
     							((((((Family)activity.families.get(position - 1)).getBirthday() == null)))
     					        || 
     								((((Family)activity.families.get(position - 1)).getBirthday().equals("")))) 
     					        || 
     								((((Family)activity.families.get(position - 1)).getBirthday().equals("null"))))
     					{
     						Intent intent = new Intent(activity.context, AddUserActivity.class);
     						// 是否添加家庭成员
     						intent.putExtra("isAdd", false);
     						// 通过家庭ID查找家庭成员
     						intent.putExtra("id", ((Family)activity.families.get(position-1)).getFamilyId());
     						intent.putExtra("position", position-1);
     						activity.startActivity(intent);
     					activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
     					}
     					else
     					{
     						new DateUtil();
     						if(DateUtil.getAge(
     							    ((Family)activity.families.get(position - 1)).getBirthday()) >= 7)
     						{
     							Intent intent = new Intent(activity.context, AddUserActivity.class);
     							// 是否添加家庭成员
     							intent.putExtra("isAdd", false);
     							// 通过家庭ID查找家庭成员
     							intent.putExtra("id", ((Family)activity.families.get(position-1)).getFamilyId());
     							intent.putExtra("position", position-1);
     							activity.startActivity(intent);
     							activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
     						} 
     						else
     						{
     							FamilyMainActivity.showNoticeDialog(activity);
     						}
     					}
     				}
     			} 
     			else
     			{
     				// A non-manager tap makes the member current with no birthday or age check,
     				// then leaves the screen.
     				Log.d("test","选择家庭成员=============================");
     				if(activity.families != null){
         				activity.currentFamily = (Family)activity.families.get(position-1);   				
         				Log.v("test::2-1", activity.currentFamily.toString());
         			 }
     				if(activity.currentFamily != null )
     				{
     					activity.config.setCurrentFamily(activity.currentFamily);
     					AppSettings.setCurrentFamilyId(activity.context, activity.currentFamily.getFamilyId());

     					Log.v("test::2-2", activity.currentFamily.toString());
     				}
     				
     				// With no target the screen only closes. Otherwise useAnimTypeOne runs, the target
     				// starts with animType as the "anim" extra, and this screen closes.
     				if(activity.config.getTargetActivity() == null)
     				{
     					activity.finish();
     				} else
     				{
     					Log.v("test::2-3", activity.currentFamily.toString());
     					int anim = activity.animType;
     					Intent intent = new Intent(activity.context, activity.config.getTargetActivity());
     					intent.putExtra("anim", anim);
     					FamilyMainActivity.useAnimTypeOne(activity);
     					activity.startActivity(intent);
     					activity.finish();
     				}
     				// Cleared after either branch so a later visit does not reuse the old target.
     				activity.config.setTargetActivity(null);
     			}
     		}
     	  }
    }
}
