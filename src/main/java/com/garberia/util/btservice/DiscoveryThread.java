/*
 * Runs a Bluetooth scan for MyService every five seconds while discoveryFlag is set and scanStatus
 * is not -1, with discovering set to true while it loops.
 */
package com.garberia.util.btservice;

import android.util.Log;

final class DiscoveryThread extends Thread {

    DiscoveryThread(MyService service)
    {
        super();
        this.service = service;
    }

    /**
     * MyService runs this body inside a new Thread wrapper, so the same object can be launched
     * again.
     */
    @Override
    public final void run()
    {
        service.discovering = true;
        Log.d("test", "\u5F00\u542F\u641C\u7D22\u7EBF\u7A0B");
        super.run();
        do
        {
            if(!service.discoveryFlag || DiscoveryState.scanStatus == -1)
                break;
            service.discovery();
            try
            {
                sleep(5000L);
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
        } while(true);
        service.discovering = false;
        Log.d("test", "");
    }

    final MyService service;
}
