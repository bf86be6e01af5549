/*
 * Dialog button handler that only dismisses the dialog it was called for, whatever button index
 * arrives in which.
 */
package com.garberia.util.activity;

import android.content.DialogInterface;

final class DialogDismissClickListener implements DialogInterface.OnClickListener
{
    final MyActivity activity;
    
    DialogDismissClickListener(MyActivity popActivity) {
        activity=popActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
