/*
 * Runnable that posts AskTopicSubListenerRunnable to the activity's uiHandler, so the list's click
 * listener is attached on that handler's thread.
 */
package com.garberia.enjoyhealth.ask;

final class AskTopicSubSetupRunnable implements Runnable {

	final AskTopicSubActivity activity;

	AskTopicSubSetupRunnable(AskTopicSubActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.uiHandler.post(new AskTopicSubListenerRunnable(this));
	}
}
