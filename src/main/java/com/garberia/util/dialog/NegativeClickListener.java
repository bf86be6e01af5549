/*
 * Forwards a negative-button tap to the builder's negativeListener with the dialog and
 * BUTTON_NEGATIVE; the listener is read at tap time and the dialog is not dismissed.
 */
package com.garberia.util.dialog;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
	private final MessageDialog dialog;
	final DialogBuilder builder;

	NegativeClickListener(DialogBuilder builder, MessageDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
