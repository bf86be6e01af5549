/*
 * Click listener that finishes the BCResultActivity passed to its constructor and holds no other
 * state.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.view.View;

final class BCResultFinishListener implements View.OnClickListener {

    final BCResultActivity bcResultActivity;

    BCResultFinishListener(BCResultActivity bcResultActivity) {
        this.bcResultActivity = bcResultActivity;
    }

    @Override
    public final void onClick(View view) {

        this.bcResultActivity.finish();
    }
}
