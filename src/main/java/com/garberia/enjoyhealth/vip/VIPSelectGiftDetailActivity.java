/*
 * Shows a gift's description page from the app's assets in a WebView. onCreate binds the WebView
 * first. onPostInit then enables JavaScript, turns zoom off, sets normal text size and loads the
 * page picked by the intent's position extra.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

/**
 * 显示礼品的详细信息
 * 
 */

public class VIPSelectGiftDetailActivity extends MyActivity {

	private WebView detailWebView;

	private int position;

	private String htmlFileName;// 加载详细跳转的网页

	@Override
	protected final void bindViews() {
		detailWebView = (WebView) findViewById(R.id.user_detail_info_load_webview);
	}

	@Override
	protected final void initAnimFromIntent() {
		
		
	}

	@Override
	protected final void onPostInit() {
		
		super.onPostInit();	
		
		// 启用支持javascript
		detailWebView.getSettings().setJavaScriptEnabled(true);

		detailWebView.getSettings().setSupportZoom(false);

		WebSettings webSettings = detailWebView.getSettings();

		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置字体大小
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);

		position = getIntent().getIntExtra("position", -1);
	
		// Only positions 0 and 1 choose a page; for any other value htmlFileName keeps its
		// default.
		if (position == 0) {
			htmlFileName = "BlueBP_info.htm";
		} else if (position == 1) {
			htmlFileName = "MultiScale_info.htm";
		}
		 String url = "file:///android_asset/web_product_infor/"+htmlFileName;
		
		
		// The page loads only after all settings are applied, so its scripts run with JavaScript
		// enabled.
		detailWebView.loadUrl(url);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);

		ViewHelper.setTitleRes(this, R.string.frame_detail_title);
		ViewHelper.showBackButton(this).setOnClickListener(
				new SelectGiftDetailCloseListener(this));

		bindViews();
		// Must follow bindViews, because onPostInit uses detailWebView.
		onPostInit();
	}

}
