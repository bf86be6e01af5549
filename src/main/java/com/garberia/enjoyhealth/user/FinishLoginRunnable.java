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
        if (this.handler.activity.config.getTargetActivity() != null) {
            // For the record screen only the next page index 1 is set. The family screen starts
            // only when another target is set and isFamilyManager is true.
            if (this.handler.activity.config.getTargetActivity() == RecordMainActivity.class) {
                this.handler.activity.config.setNextPage(1);
            } else if (this.handler.activity.isFamilyManager) {
                Intent intent = new Intent(this.handler.activity.context, FamilyMainActivity.class);
                intent.putExtra("isFamilyManager", this.handler.activity.isFamilyManager);
                this.handler.activity.startActivity(intent);
            }
        }
        this.handler.activity.finish();
    }
}
