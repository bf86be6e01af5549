/*
 * A Runnable that makes one GetWorkInfo web-service call. The hospital id, department id and work
 * date are fixed at construction and are sent under keys of the same names.
 */
package com.garberia.enjoyhealth.registration;

import com.garberia.util.json.ResponseParser;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the doctor schedule for one hospital, department and date off the UI thread. The parser
 * delivers the results to the activity's handler.
 */
final class WorkInfoFetchTask
  implements Runnable
{
  final RegistrationSelectDoctorActivity activity;
  private final String hospitalId;
  private final String departmentId;
  private final String workDate;
  
  WorkInfoFetchTask(RegistrationSelectDoctorActivity activity, String hospitalId, String departmentId, String workDate)
  {
    this.activity = activity;
    this.hospitalId = hospitalId;
    this.departmentId = departmentId;
    this.workDate = workDate;
  }
  
  @Override
  public final void run()
  {
    try
    {
      Map params = new HashMap();
      params.put("hospitalId", this.hospitalId);
      params.put("departmentId", this.departmentId);
      params.put("workDate", this.workDate);
      
      String response = WebServiceCaller.callWebService("GetWorkInfo", params);
      // The raw response and the activity's handler both go to parseDoctors; this task posts
      // nothing itself.
      ResponseParser.parseDoctors(response, this.activity.handler);
    }
    catch (Exception e)
    {
      // Any exception from the call or the parsing is printed and reported through
      // notifyLoadFailed instead of escaping run.
      e.printStackTrace();
      this.activity.notifyLoadFailed();
    }
  }
}
