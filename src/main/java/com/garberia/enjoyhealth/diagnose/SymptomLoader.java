/*
 * Reads the chief complaints for the selected body areas from the local database, filtered by
 * MyBodyModelView.showLabels and the activity's baIds. It builds one ChiefComplaint for each
 * cursor row and groups them by body area into a map stored on the shared config. It then posts
 * message 3 to the static MXSymptomListActivity handler to signal that the map is ready.
 */
package com.garberia.enjoyhealth.diagnose;

import android.database.Cursor;

import com.garberia.enjoyhealth.diagnose.adapter.SymptomListAdapter;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseColumns;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.enjoyhealth.diagnose.myview.MyBodyModelView;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.diagnose.ChiefComplaint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SymptomLoader implements Runnable {
    final MXSymptomListActivity activity;

    SymptomLoader(MXSymptomListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        DiagnoseDao dao = activity.diagnoseDao;
        Cursor data = DiagnoseDao.queryChiefComplaints(MyBodyModelView.showLabels, activity.baIds);
        // A null cursor ends the task without touching the config or posting any message.
        if (data != null) {
            List complaints = new ArrayList();
            while (data.moveToNext()) {
                ChiefComplaint complaint = new ChiefComplaint();
                // Columns are looked up by name from BODY_AREA_CHIEF_COLUMNS in a fixed order:
                // indexes 0 to 5 are read as ints and 6 to 12 as strings. A column name missing
                // from the cursor throws.
                String[] cols = DiagnoseColumns.BODY_AREA_CHIEF_COLUMNS;
                complaint.setBodyAreaId(data.getInt(data.getColumnIndexOrThrow(cols[0])));
                complaint.setChiefComplaintId(data.getInt(data.getColumnIndexOrThrow(cols[1])));
                complaint.setIsMale(data.getInt(data.getColumnIndexOrThrow(cols[2])));
                complaint.setIsFemale(data.getInt(data.getColumnIndexOrThrow(cols[3])));
                complaint.setIsCommon(data.getInt(data.getColumnIndexOrThrow(cols[4])));
                complaint.setCc_id(data.getInt(data.getColumnIndexOrThrow(cols[5])));
                complaint.setCc_Name(data.getString(data.getColumnIndexOrThrow(cols[6])));
                complaint.setBodyAreaName(data.getString(data.getColumnIndexOrThrow(cols[7])));
                complaint.setDescription(data.getString(data.getColumnIndexOrThrow(cols[8])));
                complaint.setPathogeny(data.getString(data.getColumnIndexOrThrow(cols[9])));
                complaint.setExamination(data.getString(data.getColumnIndexOrThrow(cols[10])));
                complaint.setDifferentiation(data.getString(data.getColumnIndexOrThrow(cols[11])));
                complaint.setTreatment(data.getString(data.getColumnIndexOrThrow(cols[12])));
                complaints.add(complaint);
            }
            // The cursor is closed before grouping; a cursor with no rows still reaches the
            // grouping and the message, with an empty list.
            data.close();
            Map statusMap = SymptomListAdapter.groupByBodyArea(complaints);
            activity.config.setParamMap(statusMap);
            MessageSender.postMessage(3, MXSymptomListActivity.handler, null);
        }
    }
}
