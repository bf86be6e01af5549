/*
 * Handles confirmation of the record delete dialog. Every step uses the shared
 * MyHorizontalScrollView.selectedIndex, so that index must still name the row the dialog was
 * opened for. It must also be valid in both adapters and in both lists.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.content.DialogInterface;

import com.garberia.enjoyhealth.record.multisclalerecord.myview.MyHorizontalScrollView;
import com.garberia.util.entity.record.BodyComposition;
import com.garberia.util.json.UserDataLoader;

/**
 * Runs when deletion of the selected row is confirmed. It removes the row from both lists, the
 * database and the records and bodies lists.
 */
final class DeleteRecordListener implements DialogInterface.OnClickListener {
    final MultiScaleRecordMainActivity activity;

    DeleteRecordListener(MultiScaleRecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.leftChartAdapter.removeItemAt(MyHorizontalScrollView.selectedIndex);
        activity.rightChartAdapter.removeItemAt(MyHorizontalScrollView.selectedIndex);

        // The id is read from records before that entry is removed below; swapping the order would
        // delete a different row's data.
        activity.recordDao.deleteById(((BodyComposition) activity.records
                .get(MyHorizontalScrollView.selectedIndex)).getID());

        activity.records.remove(MyHorizontalScrollView.selectedIndex);
        activity.bodyDbs.remove(MyHorizontalScrollView.selectedIndex);
        activity.leftChartAdapter.markRemoved();
        activity.rightChartAdapter.markRemoved();
        UserDataLoader.syncBody(activity.activity, null);
        // Dismissing also fires the ResetColorDismissListener that onItemLongClick set on this
        // dialog.
        activity.deleteDialog.dismiss();
    }

}
