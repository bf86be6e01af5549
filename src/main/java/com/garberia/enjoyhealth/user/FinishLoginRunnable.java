package com.garberia.enjoyhealth.user;

import android.content.Intent;

import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.user.family.FamilyMainActivity;

/**
 * Picks the follow-up screen after login, then always finishes the login screen.
 */
final class FinishLoginRunnable implements Runnable {
    final LoginHandler handler;

    FinishLoginRunnable(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (this.handler.activity.appState.getNextActivityClass() != null) {
            // For the record screen only the next page index 1 is set. The family screen starts
            // only when another target is set and familyManager is true.
            if (this.handler.activity.appState.getNextActivityClass() == RecordMainActivity.class) {
                this.handler.activity.appState.setNextPage(1);
            } else if (this.handler.activity.familyManager) {
                Intent intent = new Intent(this.handler.activity.context, FamilyMainActivity.class);
                intent.putExtra("isFamilyManager", this.handler.activity.familyManager);
                this.handler.activity.startActivity(intent);
            }
        }
        this.handler.activity.finish();
    }
}
