package com.garberia.enjoyhealth.registration;

final class AddSucceededTask implements Runnable {
  AddSucceededTask(RegistrationResultHandler handler) {
    this.handler = handler;
  }

  /**
   * Notifies the session with 4003, saves the card, then closes the activity.
   */
  @Override
  public final void run() {
    this.handler.activity.session.sendMessage(4003);
    this.handler.activity.session.saveCard(this.handler.activity.card);
    this.handler.activity.finish();
  }
  private final RegistrationResultHandler handler;
}
