/*
 * Hides the activity's popupLayout whenever the pop-up window is dismissed, whether by the user or
 * from code.
 */
package com.garberia.enjoyhealth.vip;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    
    PopupDismissListener(VipServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.popupLayout.setVisibility(View.GONE);

    }

    final VipServicesActivity activity;
}
