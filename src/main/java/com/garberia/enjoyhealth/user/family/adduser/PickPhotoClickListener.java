/*
 * Starts picking an avatar from the gallery: it reserves a new .jpg name from
 * AddUserActivity.nextPhotoId, opens the gallery and closes the photo choice dialog.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.view.View;

import com.garberia.util.image.ImageHelper;

final class PickPhotoClickListener
  implements View.OnClickListener
{
  final AddUserActivity activity;
  
  PickPhotoClickListener(AddUserActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // UploadPhotoRunnable later reads the photo from ImageHelper.PHOTO_DIR under this name.
    this.activity.avatarFileName = (String.valueOf(AddUserActivity.nextPhotoId()) + ".jpg");
    ImageHelper.openGallery(this.activity);
    this.activity.photoDialog.dismiss();
  }
}
