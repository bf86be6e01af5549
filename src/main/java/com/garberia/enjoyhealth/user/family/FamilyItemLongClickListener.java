/*
 * Long-pressing a member row stores its families index (list position minus one) in
 * selectedPosition and opens the delete dialog; rows past the end of the list do nothing. False is
 * returned in both cases, so the event is reported as not consumed.
 */
package com.garberia.enjoyhealth.user.family;

import android.view.View;
import android.widget.AdapterView;

final class FamilyItemLongClickListener implements AdapterView.OnItemLongClickListener 
{
	final FamilyMainActivity activity;
	FamilyItemLongClickListener(FamilyMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
		if(position-1 >= activity.families.size())
		{
			return false;
		}
		activity.selectedPosition = position - 1;
		FamilyMainActivity.showDeleteDialog(activity);
		return false;
    }
}
