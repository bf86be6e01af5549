/*
 * VerifyHandler posts this when the forgot-password code check succeeds. It opens
 * UserSetPWDActivity with the extras Flag, Phone and VerifyCode taken from UserVerifyActivity and
 * applies the push-left transition, without finishing UserVerifyActivity.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;

import com.garberia.enjoyhealth.R;

final class GoSetPasswordRunnable implements Runnable {
    final VerifyHandler handler;

    GoSetPasswordRunnable(VerifyHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        Intent i = new Intent(this.handler.activity.context, UserSetPWDActivity.class);
        i.putExtra("Flag", this.handler.activity.flag);
        i.putExtra("Phone", this.handler.activity.phone);
        i.putExtra("VerifyCode", this.handler.activity.verifyCode);
        this.handler.activity.startActivity(i);
        this.handler.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
