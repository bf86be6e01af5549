package com.garberia.enjoyhealth.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/**
 * The "linklistner" object of the agreement page: a tapped link opens in the browser.
 */
public final class AgreementContext {
    final UserRegServiceAgreementActivity activity;
    private Context context;

    public AgreementContext(UserRegServiceAgreementActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @JavascriptInterface
    public void openLink(String url) {
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
