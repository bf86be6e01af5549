/*
 * Starts taking an avatar photo: it reserves a new .jpg name from AddUserActivity.nextPhotoId,
 * passes that name to ImageHelper.openCamera and closes the photo choice dialog.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.view.View;

import com.garberia.util.image.ImageHelper;

final class TakePhotoClickListener
  implements View.OnClickListener
{
  final AddUserActivity activity;
  
  TakePhotoClickListener(AddUserActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.avatarFileName = (String.valueOf(AddUserActivity.nextPhotoId()) + ".jpg");
    ImageHelper.openCamera(this.activity, this.activity.avatarFileName);
    this.activity.photoDialog.dismiss();
  }
}
