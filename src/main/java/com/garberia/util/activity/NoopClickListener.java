/*
 * Click listener whose onClick does nothing; it keeps a reference to the PopActivity it was built
 * with.
 */
package com.garberia.util.activity;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
    final PopActivity activity;

    NoopClickListener(PopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Do nothing
    }
}
