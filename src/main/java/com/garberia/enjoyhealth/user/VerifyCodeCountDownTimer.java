/*
 * Locks the resend button for 60 s after a code request and relabels it every second. When time
 * runs out, it restores the button's label, style and clickability. It does nothing until start()
 * is called.
 */
package com.garberia.enjoyhealth.user;

import android.os.CountDownTimer;

import com.garberia.enjoyhealth.R;

final class VerifyCodeCountDownTimer extends CountDownTimer {
    final UserVerifyActivity activity;

    public VerifyCodeCountDownTimer(UserVerifyActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Clickability is restored here because each tick sets it to false again.
        this.activity.resendButton.setClickable(true);
        this.activity.resendButton.setText(R.string.user_register_getcode);
        this.activity.resendButton.setBackgroundResource(R.drawable.btnStyle_yellow_normal);
        int color = this.activity.getResources().getColor(R.color.btn_yellow);
        this.activity.resendButton.setTextColor(color);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.resendButton.setClickable(false);
        // Whole seconds are shown by integer division: 59400 ms gives 59, and 999 ms gives 0.
        this.activity.resendButton.setText(this.activity.resendText + (millisUntilFinished / 1000L) + this.activity.sendingText);
        this.activity.resendButton.setBackgroundResource(R.drawable.btnstyle4_hui_normal);
        int color = this.activity.getResources().getColor(R.color.delgray);
        this.activity.resendButton.setTextColor(color);
    }
}
