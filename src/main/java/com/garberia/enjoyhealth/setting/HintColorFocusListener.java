package com.garberia.enjoyhealth.setting;

import android.view.View;
import android.widget.EditText;

import com.garberia.enjoyhealth.R;

final class HintColorFocusListener implements View.OnFocusChangeListener
{
	private final EditText hintTarget;

	final SettingPWDActivity activity;

	HintColorFocusListener(SettingPWDActivity pwdActivity, EditText edit)
	{
		this.activity = pwdActivity;
		this.hintTarget = edit;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		// A focused field's hint uses a1_text_info. On blur it goes back to setting_pwd_edit_hint,
		// the colour bindViews sets at start.
		if (hasFocus)
		{
			hintTarget.setHintTextColor(activity.getResources().getColor(R.color.a1_text_info));
		} else
		{
			hintTarget.setHintTextColor(activity.getResources().getColor(R.color.setting_pwd_edit_hint));
		}
	}
}
