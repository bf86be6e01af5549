/*
 * Runs UserSetPWDActivity.checkPasswordInput after every edit and passes both passwordEdit and
 * confirmEdit, so the check always sees the current pair. The before-change and on-change
 * callbacks do nothing.
 */
package com.garberia.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

final class ConfirmPasswordTextWatcher
  implements TextWatcher
{
  ConfirmPasswordTextWatcher(UserSetPWDActivity activity)
  {
    this.activity = activity;
  }

  public final void afterTextChanged(Editable editable)
  {
    UserSetPWDActivity.checkPasswordInput(this.activity, this.activity.passwordEdit, this.activity.confirmEdit);
  }

  public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
  {
  }

  public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
  {
  }

  final UserSetPWDActivity activity;
}
