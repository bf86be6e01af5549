/*
 * Dialog button listener whose click only cancels the dialog it belongs to, so nothing is deleted
 * or reloaded.
 */
package com.garberia.enjoyhealth.setting;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener
{
	final SettingFavoriteActivity activity;
	CancelDialogListener(SettingFavoriteActivity favoriteActivity)
	{
		activity = favoriteActivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
