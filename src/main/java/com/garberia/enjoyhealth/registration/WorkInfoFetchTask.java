package com.garberia.enjoyhealth.registration;

import com.garberia.util.json.ResponseParser;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the doctor schedule for one hospital, department and date off the UI thread. The parser
 * delivers the results to workInfoHandler.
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
    // Any exception from the call or the parsing is reported only through notifyLoadFailed.
    try
    {
      Map params = new HashMap();
      params.put("hospitalId", this.hospitalId);
      params.put("departmentId", this.departmentId);
      params.put("workDate", this.workDate);
      
      String response = WebServiceCaller.callWebService("GetWorkInfo", params);
      List workList0 = this.activity.workInfo0;
      List workList1 = this.activity.workInfo1;
      List workList2 = this.activity.workInfo2;
      List workList3 = this.activity.workInfo3;
      List workList4 = this.activity.workInfo4;
      List workList5 = this.activity.workInfo5;
      List workList6 = this.activity.workInfo6;
      List workList7 = this.activity.workInfo7;
      ResponseParser.parseDoctors(response, this.activity.workInfoHandler);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.activity.notifyLoadFailed();
    }
  }
}
