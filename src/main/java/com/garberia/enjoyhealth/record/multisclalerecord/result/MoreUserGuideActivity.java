/*
 * Shows the bundled HTML user guide in a WebView. onCreate sets the layout, then onPostInit finds
 * the WebView, configures it and loads the guide from the app assets. After that the title is set
 * and the back button closes the screen through MoreUserGuideCloseListener, while link loads and
 * load errors go through MoreUserGuideWebViewClient.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.result;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

public class MoreUserGuideActivity extends MyActivity
{

    private WebView webView;

    private String url;

    @Override
    protected final void onPostInit()
    {
        super.onPostInit();
        this.url = getIntent().getStringExtra("url");
        this.webView = (WebView) findViewById(R.id.more_Help_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        String uri = "";
        // The "url" extra is appended verbatim after the page name, so a value such as "#intro"
        // yields ".../UserGuide_CN.htm#intro"; with no extra the bare page loads.
        if (url != null)
        {
            uri = "file:///android_asset" + "/web/UserGuide_CN.htm" + this.url;
        }
        else
        {
            uri = "file:///android_asset" + "/web/UserGuide_CN.htm";
        }
        this.webView.loadUrl(uri);
        this.webView.setWebViewClient(new MoreUserGuideWebViewClient(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before onPostInit, because its findViewById looks the WebView
        // up in it.
        setContentView(R.layout.more_help_webview);
        onPostInit();
        ViewHelper.setTitleRes(this, R.string.more_user_guide_title);
        ViewHelper.showBackButton(this).setOnClickListener(new MoreUserGuideCloseListener(this));
    }
}
