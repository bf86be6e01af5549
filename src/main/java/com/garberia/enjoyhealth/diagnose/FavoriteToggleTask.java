/*
 * Toggles the current disease's favorite record for the logged-in member, or sends a logged-out
 * user to the login screen. When the user is logged in, it stores the member id on
 * MXDiseaseActivity and queries the favorite row. It then flips the flag in that row's second sync
 * column, or inserts a new row if none exists. Finally it sends message 2 so DiseaseHandler reruns
 * loadDiseaseInBackground.
 */
package com.garberia.enjoyhealth.diagnose;

import android.content.Intent;
import android.database.Cursor;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.columns.DbColumns;
import com.garberia.enjoyhealth.diagnose.db.DbHelper;
import com.garberia.enjoyhealth.diagnose.db.DiagnoseDao;
import com.garberia.enjoyhealth.setting.SettingPWDActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.dialog.MessageSender;

final class FavoriteToggleTask implements Runnable {
    final FavoriteClickListener owner;

    FavoriteToggleTask(FavoriteClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        if (AppSettings.isLoggedIn(owner.activity.context)) {
            owner.activity.memberId = AppSettings.getMemberId(owner.activity.context);
            Cursor favoriteResult = owner.activity.queryFavorite();
            DiagnoseDao.getInstance(owner.activity.activity);
            if (DiagnoseDao.hasRows(favoriteResult)) {
                if (favoriteResult.moveToFirst()) {
                    int rowId = favoriteResult.getInt(favoriteResult.getColumnIndexOrThrow("_id"));
                    // readFirstBoolean gives the stored flag, and the update writes its opposite
                    // as a string, e.g. true is written as "false".
                    boolean isDeleted = DbHelper.readFirstBoolean(favoriteResult);
                    String table = "MX_Diagnose_Favority";
                    String[] columns = new String[]{DbColumns.SYNC_COLUMNS[1]};
                    String[] updateValues;
                    if (isDeleted) {
                        updateValues = new String[]{String.valueOf(false)};
                    } else {
                        updateValues = new String[]{String.valueOf(true)};
                    }
                    DiagnoseDao.updateRow(table, columns, updateValues, rowId);
                }
            } else {
                // A new favorite row starts with both sync columns set to the string "false".
                String falseValue = String.valueOf(false);
                DiagnoseDao.insertRow("MX_Diagnose_Favority", new String[]{"question_Id", "Name", "Member_Id", DbColumns.SYNC_COLUMNS[0], DbColumns.SYNC_COLUMNS[1]}, new String[]{String.valueOf(owner.activity.disease.get_id()), owner.activity.disease.getName(), String.valueOf(owner.activity.memberId), falseValue, falseValue});
            }
            // The cursor is closed after either branch, before message 2 is sent.
            favoriteResult.close();
            MessageSender.sendMessage(2, owner.activity.handler, null);
        } else {
            // For a logged-out user, the config records SettingPWDActivity as its activity class,
            // and then the login screen opens with a slide transition.
            owner.activity.config.setActivityClass(SettingPWDActivity.class);
            Intent loginIntent = new Intent();
            loginIntent.setClass(owner.activity, UserLoginActivity.class);
            owner.activity.startActivity(loginIntent);
            owner.activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }
}
