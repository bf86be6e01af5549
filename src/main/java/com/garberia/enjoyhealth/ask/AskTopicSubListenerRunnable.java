/*
 * Runnable, created by AskTopicSubSetupRunnable, that attaches the sub-topic item click listener
 * to the activity's list view.
 */
package com.garberia.enjoyhealth.ask;

final class AskTopicSubListenerRunnable implements Runnable {

	final AskTopicSubSetupRunnable setup;

	AskTopicSubListenerRunnable(AskTopicSubSetupRunnable setup) {
		this.setup = setup;
	}

	public final void run() {
		setup.activity.listView
				.setOnItemClickListener(new AskTopicSubItemClickListener(this));
	}
}
