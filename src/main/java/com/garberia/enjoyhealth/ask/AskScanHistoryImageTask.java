package com.garberia.enjoyhealth.ask;

import com.garberia.util.image.ImageDownloader;
import com.garberia.util.json.ResponseParser;

import java.util.List;

/**
 * Downloads avatars and posts each finished index as 5556 so that single row can refresh.
 */
final class AskScanHistoryImageTask
  implements Runnable
{
  final AskScanHistoryActivity activity;
  private final List draftItems;
  private final List archivedItems;
  
  AskScanHistoryImageTask(AskScanHistoryActivity paramAskScanHistoryActivity, List paramList1, List paramList2)
  {
    activity = paramAskScanHistoryActivity;
    draftItems = paramList1;
    archivedItems = paramList2;
  }
  
  @Override
  public final void run()
  {
    if (draftItems != null)
    {
      // With pageNumber 3 and pageSize 10 the loop starts at index 19, while page 1 starts at 0.
      // archivedItems must be at least as long as draftItems.
      int i = (-1 + activity.pageNumber) * activity.pageSize - 1;
      for (int j = activity.pageNumber == 1 ? 0 : i; j < draftItems.size(); j++)
      {
        new ImageDownloader();
        ImageDownloader.loadPhoto((String)draftItems.get(j), (String)archivedItems.get(j));
        ResponseParser.sendResult(activity.footerHandler, 5556, Integer.valueOf(j));
      }
    }
  }
}
