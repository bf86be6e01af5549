/*
 * Runnable that starts HomeActivity from the loading page and then finishes it; unlike the GIF
 * variant, its target class is fixed.
 */
package com.garberia.enjoyhealth;

import android.content.Intent;

final class StartHomeRunnable
	implements Runnable
{
	final LoadPageActivity activity;

	StartHomeRunnable(LoadPageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		this.activity.startActivity(new Intent(this.activity,
				HomeActivity.class));
		this.activity.overridePendingTransition(-1, -1);
		this.activity.finish();
	}
}
