package com.garberia.enjoyhealth.registration;

final class DeleteSucceededTask implements Runnable {
  DeleteSucceededTask(RegistrationResultHandler handler) {
    this.handler = handler;
  }

  /**
   * Sets the config message count to 4004 and closes the activity, saving nothing.
   */
  @Override
  public final void run() {
    this.handler.activity.config.setResultCode(4004);
    this.handler.activity.finish();
  }
  private final RegistrationResultHandler handler;
}
