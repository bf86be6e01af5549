/*
 * Runs UserSetPWDActivity.checkPasswordInput after every edit, passing both passwordEdit and
 * confirmEdit so the check sees the current pair. ConfirmPasswordTextWatcher makes the identical
 * call. The before-change and on-change callbacks are empty.
 */
package com.garberia.enjoyhealth.user;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordTextWatcher
  implements TextWatcher
{
  PasswordTextWatcher(UserSetPWDActivity activity)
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
