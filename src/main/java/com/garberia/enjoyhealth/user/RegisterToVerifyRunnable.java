package com.garberia.enjoyhealth.user;

import android.content.Intent;

import com.garberia.enjoyhealth.R;

final class RegisterToVerifyRunnable implements Runnable {

    final RegisterHandler handler;

    RegisterToVerifyRunnable(RegisterHandler handler) {
        this.handler=handler;
    }

    @Override
    public final void run() {
        // Passes phone and countryCode as Phone and Code. No Flag is set, so the verify
        // screen reads its default 0.
        Intent intent = new Intent(handler.activity.context, UserVerifyActivity.class);
        intent.putExtra("Phone", handler.activity.phone);
        intent.putExtra("Code", handler.activity.countryCode);
        handler.activity.startActivity(intent);
        handler.activity.overridePendingTransition(R.anim.myalpha, R.anim.myalpha2);

    }

}
