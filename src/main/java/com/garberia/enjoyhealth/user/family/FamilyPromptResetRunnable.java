/*
 * Re-enables the member list and ends its refresh animation; FamilyPromptTask posts it three
 * seconds after a refresh starts.
 */
package com.garberia.enjoyhealth.user.family;

final class FamilyPromptResetRunnable implements Runnable 
{
	final FamilyPromptTask task;
	
	FamilyPromptResetRunnable(FamilyPromptTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
    {
        task.activity.listView.setEnabled(true);
        task.activity.listView.onRefreshComplete();
    }
}
