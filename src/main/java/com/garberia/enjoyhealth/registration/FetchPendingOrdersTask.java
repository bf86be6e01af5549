/*
 * Fetches one page of the member's appointment orders from the GetGuaHaoOrdersByMemberId web
 * service and posts the result to the activity's recordHandler through ResponseParser.sendResult.
 * The count and page from the constructor are sent unchanged. The reply's total_number is stored
 * in the activity's totalCount before any order is read. Each order with a status from 0 to 5
 * becomes a PendingappointmenDTO with a localized status and card type name. Success posts code 0
 * with the list, a server failure posts the server's code and message, and a null reply or a JSON
 * error posts 2000 with no payload.
 */
package com.garberia.enjoyhealth.registration;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.CardTypeUtil;
import com.garberia.util.entity.registration.PendingappointmenDTO;
import com.garberia.util.json.ResponseParser;
import com.garberia.util.net.WebServiceCaller;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FetchPendingOrdersTask implements Runnable {
  FetchPendingOrdersTask(RegistrationPendingRecordActivity activity, int count, int page) {
    this.activity = activity;
    this.count = count;
    this.page = page;
  }

  @Override
  public final void run() {
    HashMap params = new HashMap();
    params.put("memberId", this.activity.config.getMemberId());
    String clientKey = this.activity.config.getClientKey();
    params.put("clientKey", clientKey);
    params.put("count", Integer.valueOf(this.count));
    params.put("page", Integer.valueOf(this.page));
    String result = WebServiceCaller.callWebService("GetGuaHaoOrdersByMemberId", params);
    if (result != null) {
      try {
        JSONObject jsonObject = new JSONObject(result);
        int ret = jsonObject.getInt("ret");
        int errCode = jsonObject.getInt("err_code");
        String msg = jsonObject.getString("msg");
        // Success needs both ret and err_code to be 0. Any other pair goes to the send at the end
        // of this block, which uses err_code as the message code.
        if ((errCode == 0) && (ret == 0)) {
          JSONObject jsondata = jsonObject.getJSONObject("data");
          // Set before the orders are parsed, so it is already updated even if a later order
          // fails. PendingRecordHandler compares it with pageNumber * pageSize to decide when the
          // last page is in.
          this.activity.totalCount = jsondata.getInt("total_number");
          JSONArray orders = jsondata.getJSONArray("orders");
          if (orders != null) {
            ArrayList records = new ArrayList();
            // The loop has no condition of its own and ends only through this return once i
            // reaches orders.length(). Zero orders therefore post code 0 with an empty list.
            for (int i = 0;; i++) {
              if (i >= orders.length()) {
                ResponseParser.sendResult(this.activity.recordHandler, 0, records);
                return;
              }
              JSONObject ord = orders.getJSONObject(i);
              PendingappointmenDTO pendingrecord = new PendingappointmenDTO();
              // Every field uses a throwing getter, so one order missing any of these keys aborts
              // the whole page and discards the records collected so far.
              int order_id = ord.getInt("id");
              pendingrecord.setId(order_id);
              String reg_code = ord.getString("reg_code");
              int order_status = ord.getInt("order_status");
              String doctor_name = ord.getString("doctor_name");
              String work_address = ord.getString("work_address");
              String family_real_name = ord.getString("family_real_name");
              int card_type = ord.getInt("card_type");
              String card_number = ord.getString("card_number");
              String hospital_name = ord.getString("hospital_name");
              String department_name = ord.getString("department_name");
              pendingrecord.setDepartment_name(department_name);
              pendingrecord.setHospital_name(hospital_name);
              pendingrecord.setFamily_real_name(family_real_name);
              pendingrecord.setReg_code(reg_code);
              pendingrecord.setCard_number(card_number);
              pendingrecord.setCard_type(CardTypeUtil.getCardTypeName(this.activity.context, card_type));
              pendingrecord.setDoctor_name(doctor_name);
              pendingrecord.setWork_address(work_address);
              String work_date = ord.getString("work_date");
              String work_start_time = ord.getString("work_start_time");
              String work_end_time = ord.getString("work_end_time");
              // Builds the display time as the date, a space, then start-end; with start 08:00 and
              // end 11:30 the text ends in " 08:00-11:30".
              StringBuffer workTime = new StringBuffer();
              String work_time = workTime.append(work_date).append(" ").append(work_start_time).append("-")
                      .append(work_end_time).toString();
              pendingrecord.setWork_time(work_time);
              // orders with an unknown status are skipped
              switch (order_status) {
                default:
                  break;
                case 0:
                  pendingrecord.setOrder_status(this.activity.getResources().getString(R.string.appointment_status_paing));
                  records.add(pendingrecord);
                  break;
                case 1:
                  pendingrecord.setOrder_status(this.activity.getResources().getString(R.string.appointment_status_waitting));
                  records.add(pendingrecord);
                  break;
                case 2:
                  pendingrecord.setOrder_status(this.activity.getResources().getString(R.string.appointment_status_com));
                  records.add(pendingrecord);
                  break;
                case 3:
                  pendingrecord.setOrder_status(this.activity.getResources().getString(R.string.appointment_status_cofiring));
                  records.add(pendingrecord);
                  break;
                case 4:
                  pendingrecord.setOrder_status(this.activity.getResources().getString(R.string.appointment_status_complete));
                  records.add(pendingrecord);
                  break;
                case 5:
                  pendingrecord.setOrder_status(this.activity.getResources().getString(R.string.appointment_status_cancel));

                  records.add(pendingrecord);
                  break;
              }
            }

          }
          ResponseParser.sendResult(this.activity.recordHandler, 2000, msg);
          return;
        }
        ResponseParser.sendResult(this.activity.recordHandler, errCode, msg);
        return;
      } catch (JSONException e) {
        // The activity receives 2000 with a null payload, the same as for a missing reply.
        ResponseParser.sendResult(this.activity.recordHandler, 2000, null);
        e.printStackTrace();
      }
    } else {
      ResponseParser.sendResult(this.activity.recordHandler, 2000, null);
    }
  }

  private final RegistrationPendingRecordActivity activity;
  private final int count;
  private final int page;
}
