/*
 * Positive-button listener of the delete prompt. It deletes the record at the captured position
 * from storage and from the in-memory list, refreshes the adapter, notifies config and closes the
 * dialog.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.record.dao.impl.BloodPressureStore;
import com.garberia.util.entity.record.RecordBP;

final class DeleteRecordListener implements DialogInterface.OnClickListener {

    DeleteRecordListener(ListActivity a, int i) {
        owner = a;
        position = i;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The id is read before the list removal; the other order would target the next record.
        new BloodPressureStore(owner.context).deleteById(((RecordBP) owner.records.get(position)).getId());
        owner.records.remove(position);
        owner.adapter.notifyDataSetChanged();
        // fireComplete reaches whatever complete handler config currently holds.
        owner.appConfig.notifyListChanged(2);
        owner.appConfig.fireComplete();
        owner.dialog.dismiss();

    }

    private final int position;
    final ListActivity owner;
}
