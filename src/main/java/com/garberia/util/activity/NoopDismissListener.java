/*
 * Popup dismiss listener whose onDismiss does nothing; it keeps a reference to the PopActivity it
 * was built with.
 */
package com.garberia.util.activity;

import android.widget.PopupWindow;

final class NoopDismissListener implements PopupWindow.OnDismissListener {
    final PopActivity activity;

    NoopDismissListener(PopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // Do nothing
    }
}
