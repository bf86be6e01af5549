package com.umeng.fb;

import android.app.Activity;

/**
 * Stand-in for the Umeng feedback SDK, whose feedback service can't be had here: asking for the
 * feedback screen opens nothing.
 */
public class FeedbackAgent {

	public FeedbackAgent(Activity activity) {
	}

	public void startFeedbackActivity() {
	}
}
