/*
 * Focus listener for the service ID field that sets its hint color from the activity's resources:
 * color_input_title while the field has focus, and color_text_hint once focus leaves.
 */
package com.garberia.enjoyhealth.user;

import android.view.View;
import android.widget.EditText;

import com.garberia.enjoyhealth.R;

final class ServiceIdFocusChangeListener implements View.OnFocusChangeListener {

    /**
     * The stored field is recolored, not the callback's view, so each instance is bound to one
     * EditText.
     */
    private final EditText editText;
    final UserRegisterForServiceIDActivity activity;

    ServiceIdFocusChangeListener(UserRegisterForServiceIDActivity activity, EditText servIdText) {
        this.activity = activity;
        this.editText = servIdText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            editText.setHintTextColor(activity.getResources().getColor(
                    R.color.color_input_title));
        } else {
            editText.setHintTextColor(activity.getResources().getColor(
                    R.color.color_text_hint));
        }
    }

}
