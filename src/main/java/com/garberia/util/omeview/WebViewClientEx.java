package com.garberia.util.omeview;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a report page inside the app's web view.
 */
public class WebViewClientEx extends WebViewClient {
	private final Activity activity;

	public WebViewClientEx(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
