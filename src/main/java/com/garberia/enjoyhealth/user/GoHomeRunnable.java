/*
 * ResetPasswordHandler posts this one second after a successful registration. It opens
 * HomeActivity, finishes UserSetPWDActivity and applies the push-left transition.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;

import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;

final class GoHomeRunnable implements Runnable {
    final ResetPasswordHandler handler;

    GoHomeRunnable(ResetPasswordHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        this.handler.activity.startActivity(new Intent(this.handler.activity.activity, HomeActivity.class));
        this.handler.activity.finish();
        this.handler.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
