/*
 * Builds share text for the current question and hands it to ShareUtil. The text is the question
 * title, then a link made by wrapping the question id in fixed markers, encoding that with
 * StringEncoder and placing it in an answers URL, and then a suffix naming the app from
 * R.string.app_name.
 */
package com.garberia.enjoyhealth.ask;

import android.util.Log;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.StringEncoder;
import com.garberia.util.share.ShareUtil;

final class ShareClickListener implements View.OnClickListener {
	final AskInfoActivity activity;

	ShareClickListener(AskInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String appName = activity.context.getResources()
				.getString(R.string.app_name);
		String shareStr = "来自【" + appName + "】";
		String sns_info = (new StringBuilder("&OME_@#_")).append(
				activity.questionId).append("_#&_SOFT@").toString();
		StringEncoder encoder = new StringEncoder();
		sns_info = "http://ask.health.example/answers/" + encoder.encode(sns_info) + ".htm";
		Log.d("test", (new StringBuilder("shareStr::")).append(sns_info)
				.toString());
		String title = activity.question.getTitle();
		// A null title becomes empty, so the shared text then starts with a space followed by the
		// link.
		if (title == null)
			title = "";
		title = (new StringBuilder(String.valueOf(title))).append(" ")
				.append(sns_info).append(" ").append(shareStr).toString();
		ShareUtil.share(activity, title);
	}
}
