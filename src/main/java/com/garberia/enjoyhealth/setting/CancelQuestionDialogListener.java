/*
 * Dialog button listener whose click only cancels its dialog, so no entry is deleted and no list
 * is reloaded.
 */
package com.garberia.enjoyhealth.setting;

import android.content.DialogInterface;

final class CancelQuestionDialogListener implements DialogInterface.OnClickListener
{
	final SettingFavoriteActivity activity;
	CancelQuestionDialogListener(SettingFavoriteActivity favoriteActivity)
	{
		activity = favoriteActivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
