package com.garberia.enjoyhealth.diagnose;

import android.database.Cursor;
import android.util.Log;

import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;

/**
 * Copies the current disease into the history table once, keyed by its _id.
 */
final class SaveHistoryRunnable implements Runnable {
    final MXDiseaseActivity activity;

    SaveHistoryRunnable(MXDiseaseActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        DiagnoseDao.getInstance(activity.activity);
        String table = "MX_Diagnose_History_Disease";
        String[] columns = new String[]{"_id"};
        String[] selectionArgs = new String[]{String.valueOf(activity.disease.get_id())};
        Log.d("test", "disease.get_id()::" + activity.disease.get_id());
        Cursor c = DiagnoseDao.queryFiltered(table, columns, selectionArgs, null, false);
        // A disease already in history is left unchanged: the cursor is closed and nothing is
        // written.
        if (DiagnoseDao.hasRows(c)) {
            Log.d("test", "isExistData::" + activity.disease.get_id());
            c.close();
            return;
        }
        // Names and values pair up by position, so both arrays must keep the same order; isAdult
        // and isPeds come from the activity, not the disease.
        DiagnoseDao.insertRow(table, new String[]{"_id", "Pathogeny", "Treatment", "Complication", "Prophylaxis", "Examination", "Symptom", "Description", "Name", "Differentiation", "Department", "IsAdult", "IsPeds"}, new String[]{String.valueOf(activity.disease.get_id()), activity.disease.getPathogeny(), activity.disease.getTreatment(), activity.disease.getComplication(), activity.disease.getProphylaxis(), activity.disease.getExamination(), activity.disease.getSymptom(), activity.disease.getDescription(), activity.disease.getName(), activity.disease.getDifferentiation(), activity.disease.getDepartment(), Integer.toString(activity.isAdult), Integer.toString(activity.isPeds)});
    }
}
