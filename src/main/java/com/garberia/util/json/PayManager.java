/*
 * Queues a PayRequestTask on TaskExecutor so the payment call runs off the caller's thread. If
 * queueing throws, the handler gets 4012 at once, the same failure code the task sends.
 */
package com.garberia.util.json;

import android.content.Context;
import android.os.Handler;

import com.garberia.util.Config;
import com.garberia.util.TaskExecutor;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.vip.Pay;

public final class PayManager{
	static Config config;
	
	public static void submitPay(Pay pay, Context context, Handler handler){
		try {
			TaskExecutor.execute(new PayRequestTask(context, pay, handler));
		} catch (Exception e) {
			e.printStackTrace();
			MessageSender.sendMessage(4012, handler,null);
		}
	}
}
