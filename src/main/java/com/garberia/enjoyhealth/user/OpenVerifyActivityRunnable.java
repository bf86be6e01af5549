/*
 * Opens UserVerifyActivity with a slide transition. It passes Flag 1, plus the find-password
 * screen's phone and countryCode as the Phone and Code extras.
 */
package com.garberia.enjoyhealth.user;

import android.content.Intent;
import android.util.Log;

import com.garberia.enjoyhealth.R;

final class OpenVerifyActivityRunnable implements Runnable {
    final FindPwdHandler handler;

    OpenVerifyActivityRunnable(FindPwdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Log.v("UserFindPWDActivity::initHandler", "UserFindPWDActivity —>UserVerifyActivity");

        Intent intent = new Intent(this.handler.activity.context, UserVerifyActivity.class);
        intent.putExtra("Flag", 1);
        // phone and countryCode are read when this runs, not when FindPwdHandler created the
        // runnable.
        intent.putExtra("Phone", this.handler.activity.phone);
        intent.putExtra("Code", this.handler.activity.countryCode);
        this.handler.activity.startActivity(intent);

        Log.v("UserFindPWDActivity —>UserVerifyActivity", "phoneString=" + this.handler.activity.phone);
        // Called right after startActivity so the slide applies to this screen change.
        this.handler.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
