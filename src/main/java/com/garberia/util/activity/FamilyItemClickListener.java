/*
 * Item-click handler for the family list popup: it closes the popup, saves the chosen member's
 * family id in AppSettings, then hands the stored measurement to the activity. For type 1 it
 * decodes weight and resistance, sets activity.family and calls showBcResult; for type 2 it passes
 * the member and the raw array to showBpResult; other types stop after the id is saved.
 */
package com.garberia.util.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.util.entity.user.Family;
import com.garberia.util.common.AppSettings;

import java.util.List;

final class FamilyItemClickListener implements AdapterView.OnItemClickListener {
    final PopActivity activity;

    private final List families;
    private final int type;
    private final int[] data;

    FamilyItemClickListener(PopActivity activity, List families, int type, int[] dataIn) {
        this.activity = activity;
        this.families = families;
        this.type = type;
        this.data = dataIn;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, final int which, long id) {
        activity.familyPopup.dismiss();
        Log.d("test", "选择用户");
        AppSettings.setFamilyId(activity.context, ((Family) families.get(which)).getFamilyId());
        int weightInt;
        int resistance;
        switch (type) {
            case 1:
                // Big-endian byte pairs: data[1]=2, data[2]=188 give 700, so weight 70.0;
                // data[3]=1, data[4]=244 give resistance 500.
                weightInt = data[1] * 256 + data[2];
                resistance = data[3] * 256 + data[4];
                float weight = weightInt / 10f;
                activity.family = (Family) families.get(which);
                activity.showBcResult(resistance, weight, type);
                break;
            case 2:
                Log.d("test", "Sbp::" + data[0] + "Dbp::" + data[1] + "Hr::" + data[2]);
                activity.showBpResult((Family) families.get(which), data);
                break;
        }
    }
}
