/*
 * Saves the form once validateInput accepts it. The name is always copied into the family object,
 * and the other fields are copied only when fromCreateRecord is set. It then submits when online,
 * or shows a no-network tip otherwise. Unlike SubmitClickListener, it does not check the modified
 * flag, and it reads the name from nameInput.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;

final class SaveClickListener
  implements View.OnClickListener
{
  final AddUserActivity activity;
  
  SaveClickListener(AddUserActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (AddUserActivity.validateInput(this.activity))
    {
      this.activity.family.setName(this.activity.nameInput.getText().toString());
      // Without a bitmap the file name is cleared. This matches UploadPhotoRunnable, which skips
      // the upload and saves directly when avatarBitmap is null.
      if (this.activity.avatarBitmap == null) {
        this.activity.avatarFileName = "";
      }
      if (this.activity.fromCreateRecord)
      {
        // Gender becomes 1 only when the text equals the localized male label; any other text,
        // including empty text, sets 0.
        if (this.activity.valueViews[1].getText().toString().equals(this.activity.getResources().getString(R.string.more_user_management_add_user_gender_male))) {
          this.activity.family.setGender(1);
        } else {
          this.activity.family.setGender(0);
        }
        // Empty fields leave the family's earlier value as it was. Weight may have a fraction, but
        // height, waistline and hipline must be whole numbers, because Integer.valueOf throws
        // NumberFormatException on text such as "170.5".
        if (!this.activity.valueViews[2].getText().toString().equals("")) {
          this.activity.family.setBirthday(this.activity.valueViews[2].getText().toString());
        }
        if (!this.activity.valueViews[3].getText().toString().equals("")) {
          this.activity.family.setWeight(Float.valueOf(this.activity.valueViews[3].getText().toString()));
        }
        if (!this.activity.valueViews[4].getText().toString().equals("")) {
          this.activity.family.setHeight(Integer.valueOf(this.activity.valueViews[4].getText().toString()));
        }
        if (!this.activity.valueViews[5].getText().toString().equals("")) {
          this.activity.family.setWaistline(Integer.valueOf(this.activity.valueViews[5].getText().toString()));
        }
        if (!this.activity.valueViews[6].getText().toString().equals("")) {
          this.activity.family.setHipline(Integer.valueOf(this.activity.valueViews[6].getText().toString()));
        }
        if (!this.activity.phoneEdit.getText().toString().equals("")) {
          this.activity.family.setPhone(this.activity.phoneEdit.getText().toString());
        }
      }
      if (NetworkUtil.isNetworkConnected(this.activity.context))
      {
        AddUserActivity.submit(this.activity);
        return;
      }
      // Offline, isAdd picks between the add-user tip and the update tip.
      if (this.activity.isAdd)
      {
        AddUserActivity.showTip(this.activity, R.string.checknet_add_user);
        return;
      }
      AddUserActivity.showTip(this.activity, R.string.checknet_uptate);
    }
  }
}
