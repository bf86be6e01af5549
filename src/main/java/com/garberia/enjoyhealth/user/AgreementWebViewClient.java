/*
 * Keeps JavaScript switched on for the agreement WebView at both the start and the end of each
 * page load. After a load finishes, it asks the activity to inject its link listener. Load errors
 * and link clicks go to the default WebViewClient handling.
 */
package com.garberia.enjoyhealth.user;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AgreementWebViewClient extends WebViewClient {
    final UserRegServiceAgreementActivity activity;

    AgreementWebViewClient(UserRegServiceAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
        // injectLinkListener runs after the default handling, on every finished load.
        this.activity.injectLinkListener();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
