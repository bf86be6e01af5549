package com.garberia.enjoyhealth.vip;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * The "linklistner" object of the detail page's JavaScript: a link tapped in the page opens in a
 * new detail screen.
 */
public final class ServiceDetailHelper {
    private Context context;

    public ServiceDetailHelper(VipServicesDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * The bundled pages link only to each other, so the file name at the end of the link is the
     * page to open.
     */
    @JavascriptInterface
    public void openLink(String url) {
        Intent intent = new Intent(context, VipServicesDetailActivity.class);
        intent.putExtra("path", url.substring(url.lastIndexOf('/') + 1));
        activity.startActivity(intent);
    }

    final VipServicesDetailActivity activity;
}
