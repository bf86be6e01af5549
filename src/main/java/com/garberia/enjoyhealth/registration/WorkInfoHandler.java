/*
 * Reacts to schedule results and date changes for the doctor-selection screen. A message with what
 * 0 carries four lists, matched by index to tabViews and expandLists. Their sizes decide whether
 * the tab bar and each tab header show, which adapter each expandable list gets, and how tall each
 * list is. What 2000 shows the no-data state. What 111 carries a newly chosen date string, updates
 * the date label and, when connected, reloads through loadSchedule. After each of these three
 * cases, a message goes to config's scroll handler 2 ms later.
 */
package com.garberia.enjoyhealth.registration;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.registration.adpter.DoctorExpandableAdapter;
import com.garberia.util.net.NetworkUtil;

import java.util.List;

final class WorkInfoHandler
  extends Handler
{
  final RegistrationSelectDoctorActivity activity;

  WorkInfoHandler(RegistrationSelectDoctorActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void dispatchMessage(Message message)
  {
    // super.dispatchMessage runs any message callback and handleMessage, which this class leaves
    // as Handler's default, before the switch below.
    super.dispatchMessage(message);
    switch (message.what)
    {
    default: 
      return;
    case 0: 
      // obj must be a List of at least four Lists, and of at least as many as expandLists, because
      // indexes 0 to 3 and every index below expandLists.length are read.
      List workLists = (List)message.obj;
      if ((((List)workLists.get(0)).size() == 0) && (((List)workLists.get(1)).size() == 0) && (((List)workLists.get(2)).size() == 0) && (((List)workLists.get(3)).size() == 0)) {
        this.activity.setNoDataOrGifView(1, this.activity.getString(R.string.workinfo_no_data));
        this.activity.tabsView.setVisibility(View.GONE);
      }
      else
      {
        this.activity.setNoDataOrGifView(5, null);
        this.activity.tabsView.setVisibility(View.VISIBLE);
        // Each period header is visible only while its list has entries.
        if (((List)workLists.get(0)).size() != 0) {
          this.activity.tabViews[0].setVisibility(View.VISIBLE);
        } else {
          this.activity.tabViews[0].setVisibility(View.GONE);
        }
        if (((List)workLists.get(1)).size() != 0) {
          this.activity.tabViews[1].setVisibility(View.VISIBLE);
        } else {
          this.activity.tabViews[1].setVisibility(View.GONE);
        }
        if (((List)workLists.get(2)).size() != 0) {
          this.activity.tabViews[2].setVisibility(View.VISIBLE);
        } else {
          this.activity.tabViews[2].setVisibility(View.GONE);
        }
        if (((List)workLists.get(3)).size() != 0) {
          this.activity.tabViews[3].setVisibility(View.VISIBLE);
        } else {
          this.activity.tabViews[3].setVisibility(View.GONE);
        }
        for (int i = 0; i < this.activity.expandLists.length; i++)
        {
          // true when any later list still has entries
          boolean hasMore = false;
          // For example, with list sizes 3, 0, 2, 0 the flag is true for lists 0 and 1 and false
          // for lists 2 and 3. The check ahead is skipped for list 3.
          if (i != 3) {
            for (int j = i + 1; j < this.activity.expandLists.length; j++) {
              if (((List)workLists.get(j)).size() > 0) {
                hasMore = true;
              }
            }
          }
          this.activity.expandLists[i].setAdapter(new DoctorExpandableAdapter(this.activity.context, (List)workLists.get(i), this.activity.hostActivity, this.activity.order, Boolean.valueOf(hasMore)));
          
          ExpandableListView listView = this.activity.expandLists[i];
          int itemHeight = RegistrationSelectDoctorActivity.fiftyDipToPx(this.activity.context);

          ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
          if (listAdapter != null)
          {
            int groupCount = listAdapter.getGroupCount();
            // The height counts groups only: three groups give three times the fiftyDipToPx value,
            // whatever children the adapter holds.
            listView.getLayoutParams().height = (itemHeight * groupCount);
          }
        }
        // Every branch ends by posting to the scroll view's handler after 2 ms.
        this.activity.config.getScrollHandler().sendMessageDelayed(this.activity.config.getScrollHandler().obtainMessage(), 2L);
      }
      return;
    case 2000: 
      this.activity.setNoDataOrGifView(1, this.activity.getString(R.string.workinfo_no_data));
      this.activity.tabsView.setVisibility(View.GONE);
      this.activity.config.getScrollHandler().sendMessageDelayed(this.activity.config.getScrollHandler().obtainMessage(), 2L);
      return;
    case 111: 
      // obj is the chosen date. It is trimmed only for loadSchedule, and kept untrimmed in
      // selectedDate and when passed to formatDate.
      this.activity.selectedDate = ((String)message.obj);
      this.activity.dateView.setText(this.activity.formatDate(this.activity.selectedDate));
      if (NetworkUtil.isNetworkConnected(this.activity.context))
      {
        this.activity.setNoDataOrGifView(3, null);
        this.activity.tabsView.setVisibility(View.GONE);
        this.activity.loadSchedule(this.activity.hospital.getHospitalId(), this.activity.department.getId(), this.activity.selectedDate.trim());
      }
      else
      {
        this.activity.setNoDataOrGifView(4, null);
        this.activity.tabsView.setVisibility(View.GONE);
      }
      this.activity.config.getScrollHandler().sendMessageDelayed(this.activity.config.getScrollHandler().obtainMessage(), 2L);
    }
  }
}
