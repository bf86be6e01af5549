package com.garberia.util.net;

import java.util.HashMap;

/**
 * The web service call under the name the family form uses (see WebServiceCaller).
 */
public final class WebService {
	public static String request(String method, HashMap params) {
		return WebServiceCaller.callWebService(method, params);
	}
}
