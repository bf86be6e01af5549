/*
 * Themed Dialog whose static setMessage writes to the status text of the view from the last
 * DialogBuilder.build and ignores null; build must run first.
 */
package com.garberia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.garberia.util.ViewIds;

public final class MessageDialog extends Dialog {
	public MessageDialog(Context context, int theme) {
		super(context, theme);
	}

	public static void setMessage(String msg) {
		if (null != msg) {
			((TextView) DialogBuilder.contentView
					.findViewById(ViewIds.dialogStatusText)).setText(msg);
		}
	}
}
