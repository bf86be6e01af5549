/*
 * Closes the dialog it is attached to by cancelling it when its button is pressed, and leaves
 * AskMainActivity unchanged.
 */
package com.garberia.enjoyhealth.ask;

import android.content.DialogInterface;

final class AskMainCancelDialogListener implements android.content.DialogInterface.OnClickListener {
	final AskMainActivity activity;
	AskMainCancelDialogListener(AskMainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		dialog.cancel();
	}
}
