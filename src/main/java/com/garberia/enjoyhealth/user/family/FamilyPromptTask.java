/*
 * doInBackground does no work, so all the work happens in onPostExecute on the UI thread. While
 * isRefreshing is set, the list is disabled. With a network connection, UserDataLoader syncs
 * through the activity's mainHandler; without one, a toast reports no network.
 * FamilyPromptResetRunnable re-enables the list three seconds later, whether or not the sync has
 * finished.
 */
package com.garberia.enjoyhealth.user.family;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;
import com.garberia.util.json.UserDataLoader;

/**
 * 获取用户的数据
 *
 */
@SuppressLint("NewApi")
final class FamilyPromptTask extends AsyncTask
{

final FamilyMainActivity activity;
FamilyPromptTask(FamilyMainActivity activity)
{
	this.activity = activity;
}

@Override
protected final Object doInBackground(Object params[])
{
	return null;
}

@Override
protected final void onPostExecute(Object result)
{
	String array[] = (String[])result;
	if(activity.isRefreshing){
	activity.listView.setEnabled(false);/* 刷新期间禁用列表 */
	if(NetworkUtil.isNetworkConnected(activity.context))/* 网络情况 */
	{
		String s = activity.getString(R.string.main_sync_start);
		UserDataLoader.init();
		
		UserDataLoader.syncAll(activity.activity, activity.mainHandler);
	} else
	{
		/* 网络不给力*/
		Toast.makeText(activity.context, R.string.json_checknet_nonet, Toast.LENGTH_SHORT).show();
	}
	
	final FamilyPromptResetRunnable runnable = new FamilyPromptResetRunnable(this); //重置
	// The Handler is created here on the UI thread, so the reset also runs on the UI thread.
	new Handler().postDelayed(runnable, 3000L);
}
	super.onPostExecute(array);
}
}
