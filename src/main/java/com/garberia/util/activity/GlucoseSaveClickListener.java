package com.garberia.util.activity;

import android.view.View;

import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.record.Glucose;

final class GlucoseSaveClickListener implements View.OnClickListener {
    final PopActivity activity;

    private final Glucose glucose;

    GlucoseSaveClickListener(PopActivity activity, Glucose glucose) {
        this.activity = activity;
        this.glucose = glucose;
    }

    @Override
    public final void onClick(View v) {
        // During is set to 1 before saving. The result handler gets what 255 only after the record
        // is saved.
        glucose.setDuring(1);
        activity.recordStore.save(glucose);
        MessageSender.send(255, activity.config.getResultHandler(), null);
        PopActivity.glucosePopup.dismiss();
    }
}
