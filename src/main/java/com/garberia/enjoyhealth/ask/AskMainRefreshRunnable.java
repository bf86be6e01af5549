/*
 * Runs AskMainActivity.syncTopics for the held activity, with the static synced flag raised around
 * the call.
 */
package com.garberia.enjoyhealth.ask;

final class AskMainRefreshRunnable implements Runnable {
	final AskMainActivity activity;
	AskMainRefreshRunnable(AskMainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run(){
		// synced is true only while syncTopics runs.
		AskMainActivity.synced = true;
		AskMainActivity.syncTopics(activity);
		AskMainActivity.synced = false;
	}
}
