package com.garberia.enjoyhealth.user;

import android.view.View;
import android.widget.EditText;

/**
 * Switches one field's hint color between two color resources as focus is gained or lost.
 */
final class HintColorFocusListener implements View.OnFocusChangeListener {
    final UserSetPWDActivity activity;
    private final EditText editText;

    HintColorFocusListener(UserSetPWDActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.editText.setHintTextColor(this.activity.getResources().getColor(2131034178));
        } else {
            this.editText.setHintTextColor(this.activity.getResources().getColor(2131034179));
        }
    }
}
