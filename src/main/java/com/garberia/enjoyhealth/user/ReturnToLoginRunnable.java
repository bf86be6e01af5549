/*
 * ResetPasswordHandler posts this one second after a successful forgot-password reset. It opens
 * UserLoginActivity, finishes UserSetPWDActivity and applies the push-left transition.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;

import com.garberia.enjoyhealth.R;

final class ReturnToLoginRunnable implements Runnable {
    final ResetPasswordHandler handler;

    ReturnToLoginRunnable(ResetPasswordHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        this.handler.activity.startActivity(new Intent(this.handler.activity.context, UserLoginActivity.class));
        this.handler.activity.finish();
        this.handler.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
