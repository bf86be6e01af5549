/*
 * Toggles or hides the soft keyboard for one view when run, so a caller can post it to run later
 * instead of calling the input method manager at once.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SoftInputRunnable
  implements Runnable
{
  final AddUserActivity activity;
  private final View view;
  private final boolean visible;
  
  SoftInputRunnable(AddUserActivity activity, View view, boolean visible)
  {
    this.activity = activity;
    this.view = view;
    this.visible = visible;
  }
  
  @Override
  public final void run()
  {
    InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService("input_method");
    if (visible)
    {
      // With visible set the keyboard is toggled, not forced open, so if it is already showing
      // this call hides it.
      inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
      return;
    }
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
