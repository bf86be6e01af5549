/*
 * Posted by RegistrationSureOrderHandler after a successful order. It moves on to
 * RegistrationPendingRecordActivity through startActivityWithSelect, taking the activity and
 * context from the handler.
 */
package com.garberia.enjoyhealth.registration;

final class RegistrationOrderSuccessRunnable implements Runnable {
    final RegistrationSureOrderHandler handler;

    RegistrationOrderSuccessRunnable(RegistrationSureOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        RegistrationSureOrderActivity.startActivityWithSelect(this.handler.activity, this.handler.activity.context, RegistrationPendingRecordActivity.class);
    }
}
