/*
 * A date picker dialog that never passes a year later than the current one to the base dialog's
 * change handling. Month and day go through unchanged.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.Time;
import android.widget.DatePicker;

public final class MaxYearDatePickerDialog
  extends DatePickerDialog
{
  final AddUserActivity activity;
  
  public MaxYearDatePickerDialog(AddUserActivity activity, Context context, DatePickerDialog.OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth)
  {
    super(context, listener, year, monthOfYear, dayOfMonth);
    this.activity = activity;
  }
  
  @Override
  public final void onDateChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth)
  {
    // The current year is read on every change, so the limit follows the clock. Example: a year
    // past the current one is replaced by the current year, with the chosen month and day, before
    // super.onDateChanged runs.
    Time now = new Time();
    now.setToNow();
    // years after the current one are not allowed
    if (year > now.year) {
      year = now.year;
    }
    super.onDateChanged(picker, year, monthOfYear, dayOfMonth);
  }
}
