package com.garberia.enjoyhealth.registration;

final class AddSucceededTask implements Runnable {
  AddSucceededTask(RegistrationResultHandler handler) {
    this.handler = handler;
  }

  /**
   * Sets the config message count to 4003, saves the card, then closes the activity.
   */
  @Override
  public final void run() {
    this.handler.activity.config.setResultCode(4003);
    this.handler.activity.config.setCard(this.handler.activity.card);
    this.handler.activity.finish();
  }
  private final RegistrationResultHandler handler;
}
