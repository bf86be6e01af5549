/*
 * Dismisses the dialog that ProgressDialogManager holds at run time; it is posted with a 2-second
 * delay.
 */
package com.garberia.util.dialog;

final class DelayedDismissLong implements Runnable { 
	@Override
	public final void run() {
		ProgressDialogManager.dialog.dismiss();
	}
}
