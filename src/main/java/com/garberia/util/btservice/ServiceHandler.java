/*
 * Android Handler holding a MyService reference; the package constructor ignores its tag and
 * delegates to the private one, and handleMessage acts on no message code.
 */
package com.garberia.util.btservice;

import android.os.Handler;
import android.os.Message;

final class ServiceHandler extends Handler {
	final MyService service;

	private ServiceHandler(MyService service) {
		super();
		this.service = service;
	}

	ServiceHandler(MyService service, byte tag) {
		this(service);
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		}
	}
}
