/*
 * Keeps guide navigation inside the WebView. On a load error for a URL carrying a '#' fragment, it
 * reloads the page without that fragment.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.result;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MoreUserGuideWebViewClient
        extends WebViewClient
{
    final MoreUserGuideActivity activity;

    MoreUserGuideWebViewClient(MoreUserGuideActivity activity)
    {
        this.activity = activity;
    }

    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        if (failingUrl.contains("#")) {
            // The first piece's length is the index of the first '#', so "a.htm#top" gives 5 and
            // the reload uses "a.htm".
            int pos = failingUrl.split("#")[0].length();
            failingUrl = failingUrl.substring(0, pos);

            view.loadUrl(failingUrl);
            try {
                Thread.sleep(400L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            view.goBack();view.goBack();
        }
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Returning true tells the WebView the URL was handled, after it has been loaded here in
        // the same view.
        view.loadUrl(url);
        return true;
    }
}
