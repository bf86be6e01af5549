package com.garberia.enjoyhealth.user;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.garberia.enjoyhealth.R;

/**
 * Switches one field's hint color between two color resources as focus is gained or lost.
 * The view argument is ignored, and the colors are read on every change.
 */
final class HintColorFocusListener implements View.OnFocusChangeListener {
    final Activity activity;
    private final EditText editText;

    HintColorFocusListener(UserSetPWDActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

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
