/*
 * Negative-button listener of the delete prompt. It only dismisses the list screen's dialog and
 * leaves the records untouched.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

    DeleteCancelListener(ListActivity a) {
        owner = a;
    }

    public final void onClick(DialogInterface i, int w) {
        owner.dialog.dismiss();
    }

    final ListActivity owner;
}
