/*
 * Click handler for adding a family member: it closes the family popup, then starts
 * AddUserActivity carrying the measurement array as data, eqType as whichEQ, and true for both
 * isAddUserCreateRecord and firstAdd.
 */
package com.garberia.util.activity;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;

final class AddUserClickListener implements View.OnClickListener {
    final PopActivity activity;

    private final int[] data;
    private final int eqType;

    AddUserClickListener(PopActivity activity, int[] dataIn, int type) {
        this.activity = activity;
        this.data = dataIn;
        this.eqType = type;
    }

    @Override
    public final void onClick(View v) {
        // The popup is closed before the new screen starts so it is not left over the activity.
        activity.familyPopup.dismiss();
        Intent addUser = new Intent(activity.activity, AddUserActivity.class);
        addUser.putExtra("isAddUserCreateRecord", true);
        addUser.putExtra("data", data);
        addUser.putExtra("whichEQ", eqType);
        addUser.putExtra("firstAdd", true);
        activity.startActivity(addUser);
    }
}
