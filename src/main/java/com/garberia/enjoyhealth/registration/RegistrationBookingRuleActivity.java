/*
 * Shows the booking rules from a bundled HTML asset in a WebView, with JavaScript enabled and zoom
 * off, and reports pause and resume to Umeng analytics.
 */
package com.garberia.enjoyhealth.registration;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.ViewHelper;
import com.umeng.analytics.MobclickAgent;

public class RegistrationBookingRuleActivity extends MyActivity {
    private WebView webView;

    @Override
    protected final void bindViews() {
        super.bindViews();
        this.webView = (WebView) findViewById(R.id.registration_booking_rule_webview);
    }

    @Override
    protected final void onPostInit() {
        super.onPostInit();
        // Page scripts may also open windows on their own, because automatic window opening is
        // enabled below.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);//设置文本的大小
        this.webView.loadUrl("file:///android_asset/web_registration/GuaHaoBookingRules.htm");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_booking_rule);
        ViewHelper.setTitleRes(this, R.string.registration_booking_rule_txt);
        ViewHelper.showBackButton(this).setOnClickListener(new BookingRuleFinishListener(this));
        // The layout must be set before bindViews looks up the WebView, and bindViews must run
        // before onPostInit loads the page into it.
        bindViews();
        onPostInit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
