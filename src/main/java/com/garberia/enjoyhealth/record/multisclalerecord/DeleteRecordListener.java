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
    final MultiScaleRecordMainActivity activity2;

    DeleteRecordListener(MultiScaleRecordMainActivity mxRecord_MainActivity) {
        activity2 = mxRecord_MainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity2.leftChartAdapter.removeItemAt(MyHorizontalScrollView.selectedIndex);
        activity2.rightChartAdapter.removeItemAt(MyHorizontalScrollView.selectedIndex);

        // The id must be read before records.remove below shifts the list. The same selected index
        // is used as for the adapters.
        activity2.recordDao.deleteById(((BodyComposition) activity2.records
                .get(MyHorizontalScrollView.selectedIndex)).getID());

        activity2.records.remove(MyHorizontalScrollView.selectedIndex);
        activity2.bodyDbs.remove(MyHorizontalScrollView.selectedIndex);
        activity2.leftChartAdapter.markRemoved();
        activity2.rightChartAdapter.markRemoved();
        UserDataLoader.syncBody(activity2.activity, null);
        activity2.deleteDialog.dismiss();
    }

}
