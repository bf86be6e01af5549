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
        UserFindPWDActivity.validatePhoneInput(this.activity, this.activity.phoneInput);

        // This runs after validation, so for an empty field the neutral tip, gray color and plain
        // background replace anything validation put on tipView and contentLayout.
        String text = this.activity.phoneInput.getText().toString();
        if (text.equals("")) {
            Log.v("test", "号码为空");
            this.activity.tipView.setText(R.string.user_register_phonenum_empty);
            this.activity.tipView.setTextColor(this.activity.getResources().getColor(R.color.font_gray));
            this.activity.contentLayout.setBackgroundResource(R.drawable.layout_common);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
