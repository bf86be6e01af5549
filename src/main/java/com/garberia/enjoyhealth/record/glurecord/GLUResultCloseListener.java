/*
 * Back-button listener installed by onPreInit; a click finishes the blood pressure result
 * activity.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.view.View;

final class GLUResultCloseListener implements View.OnClickListener {
    final GLUResultActivity activity;

    GLUResultCloseListener(final GLUResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
