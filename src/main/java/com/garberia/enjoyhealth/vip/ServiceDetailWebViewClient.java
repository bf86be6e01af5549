/*
 * WebView callbacks for the service detail page. They keep JavaScript enabled and, once each page
 * finishes, ask the activity to inject its link listener. The error and URL-loading overrides only
 * defer to WebViewClient, so the WebView loads every link itself.
 */
package com.garberia.enjoyhealth.vip;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ServiceDetailWebViewClient extends WebViewClient {

    ServiceDetailWebViewClient(VipServicesDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
        // This runs after JavaScript is enabled and the base callback has returned, so injection
        // happens on a finished page with scripts allowed.
        activity.injectLinkListener();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
    
    final VipServicesDetailActivity activity;

}
