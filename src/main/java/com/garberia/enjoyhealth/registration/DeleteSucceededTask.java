package com.garberia.enjoyhealth.registration;

final class DeleteSucceededTask implements Runnable {
  DeleteSucceededTask(RegistrationResultHandler handler) {
    this.handler = handler;
  }

  /**
   * Notifies the session with 4004 and closes the activity, saving nothing.
   */
  @Override
  public final void run() {
    this.handler.activity.session.sendMessage(4004);
    this.handler.activity.finish();
  }
  private final RegistrationResultHandler handler;
}
