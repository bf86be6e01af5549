/*
 * Submits the edit form. It acts only when the activity is marked modified and validateInput
 * accepts the input, and then it copies the name, gender, birthday, measurements and phone into
 * the family object. It calls submit when online and shows a no-network tip otherwise. Unlike
 * SaveClickListener, it always copies every field and reads the name from nameEdit.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.util.net.NetworkUtil;

final class SubmitClickListener
  implements View.OnClickListener
{
  final AddUserActivity activity;
  
  SubmitClickListener(AddUserActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The && skips validateInput when nothing was modified, so an unchanged form leads to no
    // validation, no tip and no request.
    if ((this.activity.modified) && (AddUserActivity.validateInput(this.activity)))
    {
      if (this.activity.avatarBitmap == null) {
        this.activity.avatarFileName = "";
      }
      this.activity.family.setName(this.activity.nameEdit.getText().toString());
      if (this.activity.valueViews[1].getText().toString().equals(this.activity.getResources().getString(R.string.more_user_management_add_user_gender_male))) {
        this.activity.family.setGender(1);
      } else {
        this.activity.family.setGender(0);
      }
      // Empty text skips the setter, so the family keeps its earlier value instead of being
      // cleared.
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
      if (NetworkUtil.isNetworkConnected(this.activity.context))
      {
        AddUserActivity.submit(this.activity);
        return;
      }
      // The non-short-circuit | evaluates both flags; if either is true the add-user tip is shown,
      // otherwise the update tip.
      if ((this.activity.isAdd | this.activity.fromCreateRecord))
      {
        AddUserActivity.showTip(this.activity, R.string.checknet_add_user);
        return;
      }
      AddUserActivity.showTip(this.activity, R.string.checknet_uptate);
    }
  }
}
