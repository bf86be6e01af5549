/*
 * Negative button of the clear-status dialog; it only dismisses the dialog, so the status map and
 * labels stay as they were.
 */
package com.garberia.enjoyhealth.diagnose.myview;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
  final MyBodyModelView view;

  CancelDialogListener(MyBodyModelView view) {
	this.view = view;
}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
	  view.clearDialog.dismiss();
	}
}
