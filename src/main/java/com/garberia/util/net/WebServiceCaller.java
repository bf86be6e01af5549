package com.garberia.util.net;

import android.content.Context;
import android.util.Log;

import com.garberia.enjoyhealth.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Calls a method of the web service: the parameters are POSTed as a form to
 * <address>/<MethodName> and the reply body (JSON text) is returned, or null on any failure.
 * The address is the "serviceAddress" setting of the "EnjoyHealt" preferences, else the
 * string resource service_address; the member photo host is set the same way.
 */
public final class WebServiceCaller {
	private static Context appContext;

	/** Called by the application object at start. */
	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	/** The address of the web service. */
	public static String getServiceAddress() {
		return appContext.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString(
				"serviceAddress", appContext.getString(R.string.service_address));
	}

	/** The host of the member photos: setting "photoAddress", else string photo_address. */
	public static String getPhotoAddress() {
		return appContext.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString(
				"photoAddress", appContext.getString(R.string.photo_address));
	}

	public static String callWebService(String method, Map<?, ?> params) {
		HttpURLConnection connection = null;
		try {
			StringBuilder form = new StringBuilder();
			if (params != null) {
				for (Map.Entry<?, ?> entry : params.entrySet()) {
					if (entry.getValue() == null) {
						continue;
					}
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				}
			}
			byte[] body = form.toString().getBytes("UTF-8");
			connection = (HttpURLConnection) new URL(getServiceAddress() + "/" + method).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} catch (Exception e) {
			Log.d("test", "callWebService " + method + "::" + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public static String call(String method, Map<?, ?> params) {
		return callWebService(method, params);
	}
}
