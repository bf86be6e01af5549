/*
 * Focus listener that recolors the hint text of one EditText. It uses color_text_hint while the
 * field has focus and color_input_title once focus leaves, both read from the activity's
 * resources.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;
import android.widget.EditText;

import com.garberia.enjoyhealth.R;

final class RegisterFocusChangeListener implements View.OnFocusChangeListener {

    /**
     * The recolored field is the one passed in, not the View in the callback, so each instance
     * serves exactly one field.
     */
    private final EditText editText;
    final UserRegisterActivity activity;

    RegisterFocusChangeListener(UserRegisterActivity activity, EditText v) {
        this.activity = activity;
        editText= v;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editText.setHintTextColor(activity.getResources().getColor(
                    R.color.color_text_hint));
        } else {
            editText.setHintTextColor(activity.getResources().getColor(
                    R.color.color_input_title));
        }
    }

}
