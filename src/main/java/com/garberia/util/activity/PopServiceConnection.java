/*
 * Connection callbacks for the MyService bind made in PopActivity.onResume. On connect, the
 * service is stored on the activity and in Config, and startConnect runs only when
 * DiscoveryState.scanStatus is 0. On disconnect, the reference is cleared and code 10 is sent
 * through Config.
 */
package com.garberia.util.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.garberia.util.btservice.DiscoveryState;
import com.garberia.util.btservice.ServiceBinder;

final class PopServiceConnection implements ServiceConnection
{
    final PopActivity activity;
    
    PopServiceConnection(PopActivity popActivity) {
        activity=popActivity;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname)
    {
        // Cleared so that onStop does not try to unbind a connection that is already gone.
        activity.boundService = null;
        Log.d("test", "PopActivity -- onServiceDisconnected");
        activity.config.sendIntsToHandler(10, null);
    }

    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        Log.d("test", "PopActivity -- onServiceConnected");
        // The binder must be a ServiceBinder; any other type makes this cast throw
        // ClassCastException.
        activity.boundService = ((ServiceBinder)ibinder).getService();
        activity.config.setService(activity.boundService);
        if (activity.boundService!=null&& DiscoveryState.scanStatus==0){
            Log.d("test", "在onResume()中搜索" + DiscoveryState.scanStatus);
            activity.boundService.startConnect();
        }else{
            Log.d("test", "不符合搜索条件");
        }
    }
}
