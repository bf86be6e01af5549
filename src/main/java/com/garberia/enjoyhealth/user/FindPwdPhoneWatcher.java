package com.garberia.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.garberia.enjoyhealth.R;

/**
 * Revalidates the find-password phone field after every edit.
 */
final class FindPwdPhoneWatcher implements TextWatcher {
    final UserFindPWDActivity activity;

    FindPwdPhoneWatcher(UserFindPWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.checkPhoneInput(this.activity.phoneEdit);

        // This runs after validation, so for an empty field the neutral tip, gray color and plain
        // background replace anything validation put on tipText and parentLayout.
        String text = this.activity.phoneEdit.getText().toString();
        if (text.equals("")) {
            Log.v("test", "号码为空");
            this.activity.tipText.setText(R.string.user_register_phonenum_empty);
            this.activity.tipText.setTextColor(this.activity.getResources().getColor(R.color.font_gray));
            this.activity.parentLayout.setBackgroundResource(R.drawable.layout_common);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
