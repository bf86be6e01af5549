package com.garberia.util.btservice;

import android.os.Binder;

/**
 * Binder given to local clients so that they can call MyService directly.
 */
public final class ServiceBinder extends Binder {
	final MyService service;

	public ServiceBinder(MyService service) {
		super();
		this.service = service;
	}

	/** Return the MyService this binder is bound to. */
	public final MyService getService() {
		return this.service;
	}
}
