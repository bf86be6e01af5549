/*
 * Dialog button listener that only dismisses the activity's delete dialog; the list and stored
 * glucose records stay unchanged.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.content.DialogInterface;

final class GLUListCancelListener implements DialogInterface.OnClickListener {
    final GLUListActivity activity;

    GLUListCancelListener(final GLUListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.activity.deleteDialog.dismiss();
    }
}
