/*
 * Finishes AskScanHistoryActivity when the view this listener is attached to is clicked, so the
 * activity closes.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

final class AskScanHistoryCloseListener
  implements View.OnClickListener
{
  final AskScanHistoryActivity activity;
  
  AskScanHistoryCloseListener(AskScanHistoryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.finish();
  }
}
