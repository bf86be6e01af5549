/*
 * Displays one bundled HTML page, named by the path extra, in a WebView under the title extra or a
 * default title. JavaScript is enabled and a Java object is exposed to the page under the name
 * linklistner, so page links can be handed back to the app. The title bar back and menu buttons
 * get listeners bound to this activity.
 */
package com.garberia.enjoyhealth.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

public class VipServicesDetailActivity extends MyActivity {

    WebView webView;
    private String path;
    private String title = null;

    /**
     * 为页面中的链接注入点击事件，交给linklistner打开
     */
    void injectLinkListener() {
        // Sets onclick on every a element in the current document to call linklistner.openLink
        // with the link's href, so it covers only anchors present when it runs and relies on the
        // interface name matching.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"a\"); for(var i=0;i<objs.length;i++)  { objs[i].onclick=function()      {        window.linklistner.openLink(this.href);      }  }})()");
    }

    @Override
    protected final void bindViews() {
        webView = (WebView) findViewById(R.id.wv_services_detail);
    }

    /**
     * 获取Intent传入的数据
     */
    @Override
    protected final void initAnimFromIntent() {
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        title = intent.getStringExtra("title");
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("JavascriptInterface")
    @Override
    protected final void onPostInit() {
        super.onPostInit();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        String url = "file:///android_asset/web_services_detail/" + path;

        webView.loadUrl(url);

        // 添加java接口以让页面中的链接交给APP打开
        webView.addJavascriptInterface(new ServiceDetailHelper(this, this), "linklistner");
        webView.setWebViewClient(new ServiceDetailWebViewClient(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
		 * 设置布局
		 */
        setContentView(R.layout.activity_services_detail);
        /*
         * 初始化数据
		 */
        initAnimFromIntent();
        /*
         * 设置标题栏
		 */
        if (title != null) {
            // initAnimFromIntent must run first because title is read here.
            ViewHelper.setTitleText(this, title);
        } else {
            ViewHelper.setTitleRes(this, R.string.app_service_detail);
        }
        ViewHelper.showBackButton(this).setOnClickListener(new ServiceDetailBackListener(this));
        ViewHelper.showFirstImageButton(this, R.drawable.btn_menu).setOnClickListener(new ServiceDetailClickListener(this));
        /*
		 * 初始化UI组件
		 */
        bindViews();
        /*
		 * 数据配置
		 */
        onPostInit();
    }


}
