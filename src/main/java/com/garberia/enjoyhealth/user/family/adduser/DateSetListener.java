/*
 * Writes the date chosen in the picker into the third value view as year-month-day, with the month
 * and the day each padded to two digits.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final AddUserActivity activity;
  
  DateSetListener(AddUserActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth)
  {
    // month is zero-based; pad month and day to two digits
    String month;
    // Example: year 1990, monthOfYear 0 and day 7 give "1990-01-07", while monthOfYear 9 gives
    // "10" rather than "010".
    if (monthOfYear < 9) {
      month = "0" + (1 + monthOfYear);
    } else {
      month = "" + (1 + monthOfYear);
    }
    String day;
    if (dayOfMonth < 10) {
      day = "0" + dayOfMonth;
    } else {
      day = "" + dayOfMonth;
    }
    this.activity.valueViews[2].setText(year + "-" + month + "-" + day);
  }
}
