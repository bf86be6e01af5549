/*
 * A print-preview screen that loads a bundled HTML report template into a WebView, with the
 * caller's urlString as its query, and lets the user share the report. onCreate must run
 * initAnimFromIntent, bindViews and onPostInit in that order, because the URL needs the intent
 * extras and the WebView. Background results arrive as handler messages: 0 carries a report file
 * path, and 1 is sent when the share task cannot be started.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.webkit.WebSettings;
import android.widget.ImageButton;

import com.garberia.enjoyhealth.R;
import com.garberia.util.HandlerUtil;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.omeview.WebViewClientEx;
import com.garberia.util.omeview.WebViewEx;
import com.garberia.util.share.ShareUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 通过webView来打印报告类
 */
public class PrintWebValue extends MyActivity {

	private String urlString;
	private WebViewEx webView;
	String objectJsonString;
	/**
	 * When this is 1, familyId is also read from the familyID extra; otherwise familyId stays 0.
	 */
	int flag;
	int familyId;
	/**
	 * 1 selects the assessment template and title; any other value selects the body template.
	 */
	int reportType=0;
	/**
	 * Null or empty means there is no report file yet, and ShareUrlTask must produce one before
	 * sharing.
	 */
	String cachedFilePath=null;
	/**
	 * Nothing is sent while handler is null, for example before onCreate creates the
	 * ResultHandler.
	 */
	void postToHandler(int what, Object obj) {
		Message m = new Message();
		m.what = what;
		m.obj = obj;
		if (handler != null) {
			handler.sendMessage(m);
		}
	}

	// 分享报告内容，附带报告标题和来源
	void shareReport(String content) {
		String reportTitle;
		if (reportType == 1) {
			reportTitle = getResources().getString(R.string.record_value_web_print_tip);
		} else {
			reportTitle = getResources().getString(R.string.record_value_web_print_tip2);
		}
		String source = "来自【" + activity.getResources().getString(R.string.app_name) + "】";
		Log.d("test", "shareStr::" + content);
		// A null title gives an empty prefix; the shared text is the title, the content and the
		// app-name source joined by spaces.
		String prefix = reportTitle == null ? "" : reportTitle;
		ShareUtil.shareText(this, prefix + " " + content + " " + source);
	}

	// 已有报告文件时直接发送，否则在后台生成
	void prepareReportFile() {
		// A non-empty path is posted as message 0 at once; otherwise a progress dialog is shown
		// and ShareUrlTask runs on TaskExecutor.
		if (cachedFilePath != null && !cachedFilePath.equals("")) {
			postToHandler(0, cachedFilePath);
		} else {
			try {
				ProgressDialogManager.show(context, R.string.share_webcreate);
				TaskExecutor.execute(new ShareUrlTask(this));
			} catch (Exception e) {
				e.printStackTrace();
				// If showing the dialog or starting the task throws, message 1 goes to the
				// handler.
				HandlerUtil.sendMessage(1, handler);
			}
		}
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		webView = (WebViewEx) findViewById(R.id.webValView);
		webView.setWebViewClient(new WebViewClientEx(this));

	}



	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();

		Intent intent = getIntent();
		urlString = intent.getStringExtra("urlString");
		reportType= intent.getIntExtra("reportType", 0);
		urlString = intent.getStringExtra("urlString");
		flag = intent.getIntExtra("flag", 0);
		if (flag == 1) {
			familyId = intent.getIntExtra("familyID", 0);
		}
		objectJsonString = intent.getStringExtra("objectJsonString");

	}


	@Override
	protected final void onPostInit() {
		super.onPostInit();
		// The query is appended as is: urlString "id=5" gives ...101_Body_CN.htm?id=5, and a
		// missing extra appends the text null.
		String url="";
		switch(reportType){
		case 1:
			// Only the assessment report replaces the app_printpreview title set in onCreate.
			ViewHelper.setTitleRes(this, R.string.app_ass_report);
			url="file:///android_asset/web_print/101_Assessment_CN.htm?"+urlString;
			break;
		default:
			url="file:///android_asset/web_print/101_Body_CN.htm?"+urlString;
		}
		// JavaScript is enabled for the template page; failures while configuring or loading are
		// printed, not thrown.
		try {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
			webView.loadUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.print_webvalue_main);

		handler = new ResultHandler(this);
		// 设置标题文字
		ViewHelper.setTitleRes(this, R.string.app_printpreview);
		// 返回按钮
		ImageButton backButton = ViewHelper.showBackButton(this);
		backButton.setOnClickListener(new FinishClickListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.share_blue_btn).setOnClickListener(new ShareClickListener(this));
		// 从前一个Activity获得意图对象，初始化视图
		this.initAnimFromIntent();
		this.bindViews();
		// 初始化后调用
		this.onPostInit();
	}

	    /**
	     * Session pause and resume are reported to the Umeng analytics agent with the activity's
	     * context.
	     */
	    @Override
	    protected void onPause() {
	        super.onPause();
	        MobclickAgent.onPause(context);
	    }

	    @Override
	    protected void onResume() {
	        super.onResume();
	        MobclickAgent.onResume(context);
	    }
}
