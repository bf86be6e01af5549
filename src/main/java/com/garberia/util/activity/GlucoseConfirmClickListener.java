/*
 * On confirm in the glucose popup, sets the reading's during value to 0, saves it through the
 * activity's recordStore, and sends message code 255 to the result handler from Config, before
 * closing the shared static glucosePopup.
 */
package com.garberia.util.activity;

import android.view.View;

import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.record.Glucose;

final class GlucoseConfirmClickListener implements View.OnClickListener
{
    final PopActivity activity;
    private final Glucose glucose;
    
    GlucoseConfirmClickListener(PopActivity popActivity, Glucose glucose) {
        activity=popActivity;
        this.glucose=glucose;
    }

    @Override
    public final void onClick(View view)
    {
        glucose.setDuring(0);
        activity.recordStore.save(glucose);
        MessageSender.send(255,activity.config.getResultHandler(),null);
        PopActivity.glucosePopup.dismiss();
    }
}
