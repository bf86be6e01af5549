/*
 * Runnable that starts whichever activity class the loading page holds in homeActivityClass, then
 * finishes the loading page.
 */
package com.garberia.enjoyhealth;

import android.content.Intent;

/**
 * It does not check homeActivityClass, so that field must already be set when run() executes.
 */
final class StartHomeGifRunnable
	implements Runnable
{
	final LoadPageGifActivity activity;

	StartHomeGifRunnable(LoadPageGifActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		this.activity.startActivity(new Intent(this.activity, this.activity.homeActivityClass));
		this.activity.overridePendingTransition(-1, -1);
		this.activity.finish();
	}
}
