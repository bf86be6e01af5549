/*
 * Positive button of the clear-status dialog: it dismisses the dialog, replaces the shared status
 * map with an empty one, then switches the labels.
 */
package com.garberia.enjoyhealth.diagnose.myview;

import android.content.DialogInterface;

import java.util.HashMap;

final class ClearDialogListener implements DialogInterface.OnClickListener {
  final MyBodyModelView view;

  ClearDialogListener(MyBodyModelView view) {
	this.view = view;
}

@Override
public final void onClick(DialogInterface dialog, int which) {
		this.view.clearDialog.dismiss();
		MyBodyModelView.config.setStatusMap(new HashMap());
		view.toggleLabels();
	}
}
