/*
 * Forwards a positive-button tap to the builder's positiveListener with the dialog and
 * BUTTON_POSITIVE; the listener is read at tap time and the dialog is not dismissed.
 */
package com.garberia.util.dialog;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
	private final MessageDialog dialog;
	final DialogBuilder builder;

	PositiveClickListener(DialogBuilder builder, MessageDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
