/*
 * Applies results for the pending-appointment list to RegistrationPendingRecordActivity. Code 0
 * appends a page of records and updates the list, footer and loading view. Code 4005 marks the
 * order at a list position as cancelled, and 4006 shows a message. Any other code shows a toast
 * and then empties the view or rolls back the page. It reads and changes the activity's
 * pageNumber, records and totalCount, which the fetch and page tasks also use.
 */
package com.garberia.enjoyhealth.registration;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.util.ViewUtils;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.entity.registration.PendingappointmenDTO;
import com.garberia.util.json.ErrorMessages;

import java.util.List;

final class PendingRecordHandler extends Handler {
  PendingRecordHandler(RegistrationPendingRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
    default:
      // The payload text is the fallback message; a null payload becomes the string "null" through
      // String.valueOf.
      String errorMessage = ErrorMessages.getErrorMessageOr(this.activity.context, msg.what, String.valueOf(msg.obj));
      Toast.makeText(this.activity.context, errorMessage, Toast.LENGTH_SHORT).show();
      // On the first page an error shows the empty view. On later pages it steps the page
      // number back so the failed page is requested again, and ends the load-more.
      if (this.activity.pageNumber == 1){
        this.activity.showEmptyMessage();
      }else{
        this.activity.pageNumber--;
        RegistrationPendingRecordActivity.hideLoadingView(this.activity);
      }
      return;
    case 4006:
      // Without a payload, the stock text for 4006 goes through showMessageThenDismiss. With a
      // payload, the progress dialog is closed and the payload string is shown in a message
      // dialog.
      if (msg.obj == null)
      {
        ProgressDialogManager.showMessageThenDismiss(ErrorMessages.getErrorMessageOr(
                this.activity.context, 4006, ""));
        return;
      }
      ProgressDialogManager.dismissDialog();
      String msgString1 = (String) msg.obj;
      this.activity.showMessageDialog(msgString1);
      return;
    case 0:
      List records = (List) msg.obj;
      // Records accumulate across pages, so this list holds every page loaded so far and its size
      // decides between the list and the empty view.
      this.activity.records.addAll(records);
      // every record is loaded: drop the load-more footer
      if (this.activity.pageNumber * this.activity.pageSize >= this.activity.totalCount)
      {
        // For example, with pageSize 10, pageNumber 3 and totalCount 25, 30 >= 25, so the footer
        // is removed.
        ViewUtils.removeFooterIfNeeded(this.activity.listView, this.activity.footerView, 1);
      }
      if (this.activity.records.size() != 0) {
        this.activity.setNoDataOrGifView(5, null);
        RegistrationPendingRecordActivity.showRecords(this.activity, this.activity.records);
        // Only later pages hide the footer's loading view; page 1 returns once the records are shown.
        if (this.activity.pageNumber == 1) {
          return;
        }else
            RegistrationPendingRecordActivity.hideLoadingView(this.activity);
      } else {
        this.activity.showEmptyMessage();
        return;
      }
      break;
    case 4005:
      // The payload must be an Integer list position. Its text serves as the fallback message,
      // then its value indexes the adapter's list, which is redrawn after the status change.
      String msgString = msg.obj.toString();
      ProgressDialogManager.showMessageThenDismiss(ErrorMessages.getErrorMessageOr(this.activity.context, 4005, msgString));
      int position = ((Integer) msg.obj).intValue();
      ((PendingappointmenDTO) this.activity.adapter.getList().get(position)).setOrder_status(this.activity
              .getResources().getString(R.string.appointment_status_cancel));
      this.activity.adapter.notifyDataSetChanged();
      return;
    }
  }

  private final RegistrationPendingRecordActivity activity;
}
