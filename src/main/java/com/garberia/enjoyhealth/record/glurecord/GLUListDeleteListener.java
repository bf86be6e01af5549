/*
 * Confirms deletion of one glucose entry from the list dialog, using the list position captured
 * when the listener was built.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.util.entity.record.Glucose;

final class GLUListDeleteListener implements DialogInterface.OnClickListener {
    final GLUListActivity activity;
    private final int position;

    GLUListDeleteListener(final GLUListActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The ID is read before the entry is removed below, because removal shifts later items
        // into this position; the store marks the row deleted by that ID.
        new GlucoseStore(this.activity.context).markDeleted(((Glucose) this.activity.glucoseList.get(position)).getID());
        this.activity.glucoseList.remove(this.position);
        this.activity.adapter.notifyDataSetChanged();

        this.activity.appConfig.notifyListChanged(2);
        this.activity.appConfig.fireComplete();
        this.activity.deleteDialog.dismiss();
    }
}
