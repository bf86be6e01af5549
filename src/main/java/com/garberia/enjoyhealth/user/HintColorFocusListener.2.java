package com.garberia.enjoyhealth.user;

import android.view.View;
import android.widget.EditText;

import com.garberia.enjoyhealth.R;

/**
 * Colors the hint of editText by focus state. The view argument is ignored, and the colors are
 * read on every change.
 */
final class HintColorFocusListener implements View.OnFocusChangeListener {
    final UserLoginActivity activity;
    private final EditText editText;

    HintColorFocusListener(UserLoginActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.editText.setHintTextColor(this.activity.getResources().getColor(R.color.editext_focus));
        } else {
            this.editText.setHintTextColor(this.activity.getResources().getColor(R.color.editext_nofocus));
        }
    }
}
