/*
 * Loads the disease for diseaseId from the local history table, MX_Diagnose_History_Disease,
 * matching on _id. A row that is found goes to setDisease; if no row is found, the task falls back
 * to a server request.
 */
package com.garberia.enjoyhealth.diagnose;

import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.util.entity.diagnose.Disease;

final class LoadDiseaseRunnable implements Runnable {
    final MXDiseaseActivity activity;

    LoadDiseaseRunnable(MXDiseaseActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // With a diseaseId of -1 the task does nothing at all.
        if (activity.diseaseId.intValue() != -1) {
            DiagnoseDao.getInstance(activity.activity);
            String tableName = "MX_Diagnose_History_Disease";
            String[] columns = new String[]{"_id"};
            String[] selectionArgs = new String[]{String.valueOf(activity.diseaseId)};
            Disease disease = DiagnoseDao.queryDisease(tableName, columns, selectionArgs);
            if (disease != null) {
                activity.setDisease(disease);
            } else {
                activity.requestDiseaseFromServer();
            }
        }
    }
}
