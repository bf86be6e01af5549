/*
 * Deletes the cholesterol record at a fixed list position when the dialog's button is pressed. It
 * then updates the list adapter, notifies Config of the change and closes the dialog.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.util.entity.record.Cholesterol;

final class DeleteRecordClickListener
        implements DialogInterface.OnClickListener {
    final TCHListActivity activity;
    private final int position;

    DeleteRecordClickListener(TCHListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The record's ID is read before remove(position), because removing first would shift a
        // different record into that index.
        new CholesterolStore(this.activity.context).deleteById(((Cholesterol) this.activity.records.get(this.position)).getID());
        this.activity.records.remove(this.position);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.config.notifyListChanged(2);
        this.activity.config.notifyRecordChanged();
        this.activity.dialog.dismiss();
    }
}
