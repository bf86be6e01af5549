/*
 * Moves the pending-record list to its next page by incrementing the activity's pageNumber first
 * and then requesting that page with the activity's pageSize.
 */
package com.garberia.enjoyhealth.registration;

final class PageIncrementTask implements Runnable {
  PageIncrementTask(RegistrationPendingRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.activity.pageNumber = (1 + this.activity.pageNumber);
    RegistrationPendingRecordActivity.requestRecords(this.activity, this.activity.pageSize,
            this.activity.pageNumber);
  }

  private final RegistrationPendingRecordActivity activity;
}
