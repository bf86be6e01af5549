package com.garberia.enjoyhealth.ask;

final class AskMainRefreshRunnable implements Runnable {
	final AskMainActivity activity;
	AskMainRefreshRunnable(AskMainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run(){
		// synced is true only while access$1700 runs.
		AskMainActivity.synced = true;
		AskMainActivity.access$1700(activity);
		AskMainActivity.synced = false;
	}
}
