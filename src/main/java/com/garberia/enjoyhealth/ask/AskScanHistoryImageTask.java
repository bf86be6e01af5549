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
  private final List avatarUrls;
  private final List avatarFileNames;
  
  AskScanHistoryImageTask(AskScanHistoryActivity activity, List avatarUrls, List avatarFileNames)
  {
    this.activity = activity;
    this.avatarUrls = avatarUrls;
    this.avatarFileNames = avatarFileNames;
  }
  
  @Override
  public final void run()
  {
    if (avatarUrls != null)
    {
      // With pageNumber 3 and pageSize 10 the loop starts at index 19, while page 1 starts at 0.
      // avatarFileNames must be at least as long as avatarUrls.
      int startIndex = (-1 + activity.pageNumber) * activity.pageSize - 1;
      for (int j = activity.pageNumber == 1 ? 0 : startIndex; j < avatarUrls.size(); j++)
      {
        new ImageDownloader();
        ImageDownloader.loadPhoto((String)avatarUrls.get(j), (String)avatarFileNames.get(j));
        ResponseParser.sendResult(activity.remoteResultHandler, 5556, Integer.valueOf(j));
      }
    }
  }
}
