/*
 * Opens the symptom list for a tapped body area. The row position indexes the activity's bodyAreas
 * list, and that entry's ba_id is sent to MXSymptomListActivity as a string extra together with
 * tag 1.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.util.entity.diagnose.BodyArea;

final class BodyAreaItemClickListener implements AdapterView.OnItemClickListener {
    final MXBodyAreaActivity activity;

    BodyAreaItemClickListener(MXBodyAreaActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ba_ids holds one id as a string, e.g. ba_id 7 is sent as "7".
        String ba_ids = String.valueOf(((BodyArea) activity.bodyAreas.get(position)).getBa_id());
        Intent intent = new Intent(activity.activity, MXSymptomListActivity.class);
        intent.putExtra("ba_ids", ba_ids);
        intent.putExtra("tag", 1);
        activity.startActivityWithAnim(intent);
    }
}
