/*
 * Runs the member query off the UI thread and then, back on it, swaps in the result. The loaded
 * list replaces activity.families and isRefreshing is cleared. A fresh FamilyListAdapter is built
 * and set on the list, which reloads avatars for the new members.
 */
package com.garberia.enjoyhealth.user.family;

import android.os.AsyncTask;

import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.family.adapter.FamilyListAdapter;

/**
 * Reloads the member list. An empty search box takes all members from the config; otherwise
 * members are matched by name through the DAO.
 */
final class FamilyLoadTask extends AsyncTask
{

	final FamilyMainActivity activity;

	FamilyLoadTask(FamilyMainActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	private static <T> T cast(Object o)
	{
		return (T) o;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		Object loaded;
		if(activity.searchEdit.getText().toString().equals("")){
 			loaded = activity.config.getFamilies();
 		}else{
 			// The DAO is created on the first search and kept on the activity for later searches.
 			if(activity.familyDao == null){
 				activity.familyDao = new FamilyDaoImpl(activity);
 			}
 			loaded = activity.familyDao.getByName(activity.searchEdit.getText().toString());
 		}
		return loaded;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		activity.families = cast(result);
		Void voidResult = null;
		activity.isRefreshing = false;
		activity.adapter = new FamilyListAdapter(activity, 
			    activity.families, false);
		activity.listView.setAdapter(
			    activity.adapter);
		super.onPostExecute(voidResult);
	}
}
