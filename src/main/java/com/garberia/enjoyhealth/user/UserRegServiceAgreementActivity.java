/*
 * Shows an HTML page from the app's assets in a WebView, with JavaScript on and links routed to a
 * Java object named "linklistner". onCreate reads the path and title extras, sets the title and
 * wires the back and agree buttons. It then binds the WebView and configures and loads it in
 * onPostInit.
 */
package com.garberia.enjoyhealth.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

public class UserRegServiceAgreementActivity extends MyActivity {
    WebView webView;
    private String path;
    private String title = null;

	// makes every link in the page call back into the "linklistner" interface
	void injectLinkListener() {
		// Runs as a javascript: URL, so it changes only the anchors present when it runs; links
		// added later keep their default behaviour.
		this.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"a\"); for(var i=0;i<objs.length;i++)  { objs[i].onclick=function()      {        window.linklistner.openLink(this.href);      }  }})()");
	}

	// the agree button only closes the page: nothing keeps an "agreed" state
	void acceptAgreement() {
		finish();
	}

	@Override
	protected final void bindViews() {
		this.webView = ((WebView) findViewById(R.id.webView));
	}

	@Override
	@SuppressLint("JavascriptInterface")
	protected final void onPostInit() {
    	super.onPostInit();
    	this.webView.getSettings().setJavaScriptEnabled(true);//使Web与JavaScript进行交互
    	this.webView.getSettings().setSupportZoom(false);
    	this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
    	this.webView.setWebViewClient(new AgreementWebViewClient(this));
    	String url = "file:///android_asset/" + this.path;
    	this.webView.loadUrl(url);
    	this.webView.addJavascriptInterface(new AgreementContext(this, this), "linklistner");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		// Must run before the title check below, because it sets title from the intent.
		initAnimFromIntent();
        //// 设置标题
        if (this.title != null)
        	ViewHelper.setTitleText(this, this.title);
        else
        	ViewHelper.setTitleRes(this, R.string.title_activity_service_protocol);
		
		ViewHelper.showBackButton(this).setOnClickListener(new CloseAgreementClickListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.logo_agreement_sel).setOnClickListener(new AgreeClickListener(this));
		// bindViews must run before onPostInit, which uses webView.
		bindViews();
		onPostInit();
	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		Intent intent = getIntent();
		this.path = intent.getStringExtra("path");
		this.title = intent.getStringExtra("title");
	}
}
