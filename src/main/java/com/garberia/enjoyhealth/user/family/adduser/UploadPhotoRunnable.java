/*
 * Uploads the chosen avatar and then saves the family, or saves straight away when there is no
 * avatar bitmap. The photo file is Base64-encoded and sent with the member id and client key to
 * the UploadPhoto web service. On success the server's name becomes the avatar, and the local file
 * is renamed to it before saveFamily runs. Every failure ends in sendError, with either the
 * server's err_code and msg or 1111110 and an empty message.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.garberia.util.image.ImageHelper;
import com.garberia.util.net.StreamUtil;
import com.garberia.util.net.WebServiceCaller;

final class UploadPhotoRunnable
  implements Runnable
{
  final AddUserActivity activity;
  
  UploadPhotoRunnable(AddUserActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    try
    {
      if (this.activity.avatarBitmap != null)
      {
        // Base64 flag 0 is the default mode, which adds line breaks to the output.
        byte[] encoded = Base64.encode(StreamUtil.readStream(new FileInputStream(ImageHelper.PHOTO_DIR + "/" + this.activity.avatarFileName)), 0);
        Map map = new HashMap();
        map.put("memberId", this.activity.config.getMemberId());
        map.put("clientKey", this.activity.config.getClientKey());
        map.put("photoStream", new String(encoded));
        String response = WebServiceCaller.callWebService("UploadPhoto", map);
        System.out.println("jsonjson1" + response);
        if (response != null)
        {
          JSONObject json = new JSONObject(response);
          // Any ret other than 0 requires err_code and msg in the response; if either key is
          // missing, the exception goes to the catch below.
          if (json.getInt("ret") == 0)
          {
            JSONObject data = json.getJSONObject("data");
            this.activity.family.setAvatar(data.getString("name"));
            // rename the local photo to the name assigned by the server
            File photoDir = ImageHelper.PHOTO_DIR;
            String localName = this.activity.avatarFileName;
            String avatar = this.activity.family.getAvatar();
            File file = new File(photoDir + File.separator + localName);
            // If the local file is missing, an empty one is created, so the rename still leaves a
            // file under the server's name.
            if (!file.exists()) {
              file.createNewFile();
            }
            file.renameTo(new File(photoDir + File.separator + avatar));
            AddUserActivity.saveFamily(this.activity);
            return;
          }
          int errorCode = json.getInt("err_code");
          String msg = json.getString("msg");
          AddUserActivity.sendError(this.activity, errorCode, msg);
          return;
        }
        AddUserActivity.sendError(this.activity, 1111110, "");
        return;
      }
      AddUserActivity.saveFamily(this.activity);
    }
    catch (Exception e)
    {
      // A missing photo file, a malformed response or a missing JSON key all end here, with the
      // same code as a null response.
      AddUserActivity.sendError(this.activity, 1111110, "");
    }
  }
}
