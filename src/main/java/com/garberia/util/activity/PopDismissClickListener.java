/*
 * Closes the menu popup of the given MyActivity when the view is tapped, without opening any other
 * screen.
 */
package com.garberia.util.activity;

import android.view.View;

final class PopDismissClickListener implements View.OnClickListener
{
    final MyActivity activity;
    
    PopDismissClickListener(MyActivity popActivity) {
        activity=popActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.menuPopup.dismiss();
    }
}
