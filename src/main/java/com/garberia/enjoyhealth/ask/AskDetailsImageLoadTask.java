/*
 * Downloads the attachment images for the details screen on a worker thread and posts each bitmap
 * to activity.handler. Each URL in activity.attachmentUrls is fetched in order, and a null
 * download is retried through ImageUtil.loadBitmap. The bitmap for index 0, 1 or 2 is sent under
 * code 6661, 6662 or 6663. activity.bitmap is a shared field that every pass overwrites. When
 * attachmentUrls is null, nothing is loaded.
 */
package com.garberia.enjoyhealth.ask;

import com.garberia.enjoyhealth.user.util.ImageUtil;
import com.garberia.util.image.ImageDownloader;
import com.garberia.util.json.ResponseParser;

final class AskDetailsImageLoadTask
  implements Runnable
{
  final AskDetailsActivity activity;
  
  AskDetailsImageLoadTask(AskDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    // An exception from any download or load ends the loop, so the attachments after it are
    // neither loaded nor posted.
    try
    {
      if (activity.attachmentUrls != null)
      {
        for (int i = 0; i < activity.attachmentUrls.length; i++)
        {
          new ImageDownloader();
          activity.bitmap = ImageDownloader.fetchPhoto(activity.attachmentUrls[i]);
          // fall back to the local loader when the download gave nothing
          switch (i)
          {
          case 0: 
            if (activity.bitmap == null) {
              activity.bitmap = ImageUtil.loadBitmap(activity.context, activity.attachmentUrls[i]);
            }
            ResponseParser.sendResult(activity.handler, 6661, activity.bitmap);
            break;
          case 1: 
            if (activity.bitmap == null) {
              activity.bitmap = ImageUtil.loadBitmap(activity.context, activity.attachmentUrls[i]);
            }
            ResponseParser.sendResult(activity.handler, 6662, activity.bitmap);
            break;
          case 2: 
            if (activity.bitmap == null) {
              activity.bitmap = ImageUtil.loadBitmap(activity.context, activity.attachmentUrls[i]);
            }
            ResponseParser.sendResult(activity.handler, 6663, activity.bitmap);
            break;
          default: 
            break;
          }
        }
        return;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
