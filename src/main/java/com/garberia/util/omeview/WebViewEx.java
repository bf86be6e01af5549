package com.garberia.util.omeview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The report page view of the print screen.
 */
public class WebViewEx extends WebView {
	public WebViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
