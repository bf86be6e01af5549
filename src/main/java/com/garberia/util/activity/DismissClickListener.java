package com.garberia.util.activity;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final PopActivity activity;

    DismissClickListener(PopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Precondition: measurePopup must be non-null here, because this path does not check it.
        activity.measurePopup.dismiss();
    }
}
