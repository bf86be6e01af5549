package com.garberia.util.activity;

import android.view.View;

final class FamilyPopCloseClickListener implements View.OnClickListener
{
    final PopActivity po;
    
    FamilyPopCloseClickListener(PopActivity popActivity) {
        po=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Only dismisses the picker; userPopAllowed stays false.
        po.familyPopup.dismiss();
    }
}
