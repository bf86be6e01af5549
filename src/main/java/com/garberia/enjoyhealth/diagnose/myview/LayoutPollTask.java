/*
 * Timer task that sends a LAYOUT_READY message on each tick, so the layout check runs on the
 * handler's thread and not on the timer thread.
 */
package com.garberia.enjoyhealth.diagnose.myview;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

final class LayoutPollTask extends TimerTask {
  private final Handler handler;
  final MyBodyModelView view;

  LayoutPollTask(MyBodyModelView view, Handler handler) {
	  this.view = view;
	  this.handler = handler;
  }

	@Override
	public final void run() {
		Message message = new Message();
		message.what = MyBodyModelView.LAYOUT_READY;
		this.handler.sendMessage(message);
	}
}
