/*
 * Closes the family-member picker popup of the given PopActivity when its close button is tapped.
 */
package com.garberia.util.activity;

import android.view.View;

final class FamilyPopCloseClickListener implements View.OnClickListener
{
    final PopActivity activity;
    
    FamilyPopCloseClickListener(PopActivity popActivity) {
        activity=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.familyPopup.dismiss();
    }
}
