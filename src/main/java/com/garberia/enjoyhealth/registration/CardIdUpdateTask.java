package com.garberia.enjoyhealth.registration;

import android.util.Log;

final class CardIdUpdateTask implements Runnable {
  CardIdUpdateTask(RegistrationResultHandler handler, int cardId) {
    this.handler = handler;
    this.cardId=cardId;
  }

  /**
   * The card id is set before setCard so the saved card carries it. The activity closes last.
   */
  @Override
  public final void run() {
    this.handler.activity.card.setCardId(this.cardId);
    this.handler.activity.config.setResultCode(4002);
    this.handler.activity.config.setCard(this.handler.activity.card);
    Log.d("aTest","pre:cardId:"+this.handler.activity.card.getCardId());
    this.handler.activity.finish();
  }
  private final int cardId;
  private final RegistrationResultHandler handler;
}
