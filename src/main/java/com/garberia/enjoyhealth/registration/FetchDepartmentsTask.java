/*
 * Loads a hospital's departments and their sub-departments from the GetDepartmentInfo web service
 * and hands the result to the activity through sendHandlerMessage. Each department becomes a
 * Department that holds a list of DepartmentSub entries, and the activity's departmentCount and
 * subDepartmentCount fields are written during parsing. Code 0 carries the list and a server error
 * carries the server's code and message. A null reply or a JSON failure ends as code 2000 with no
 * message.
 */
package com.garberia.enjoyhealth.registration;

import com.garberia.util.entity.registration.Department;
import com.garberia.util.entity.registration.DepartmentSub;
import com.garberia.util.net.WebServiceCaller;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FetchDepartmentsTask implements Runnable {
  FetchDepartmentsTask(RegistrationSelectDepartmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    HashMap params = new HashMap();
    String hospitalId = this.activity.hospital.getHospitalId();
    params.put("hospitalId", hospitalId);
    // The departmentId key is present with a null value, which HashMap allows.
    params.put("departmentId", null);
    String result = WebServiceCaller.callWebService("GetDepartmentInfo", params);
    if (result != null) {
      try {
        JSONObject jsonObject = new JSONObject(result);
        // getInt and getString throw JSONException when a key is missing, so a reply without
        // err_code or msg goes to the catch block and ends as code 2000.
        int err_code = jsonObject.getInt("err_code");
        String msg = jsonObject.getString("msg");
        System.out.println("err_code"+err_code+"msg"+msg);
        if (err_code == 0) {
          JSONObject jsonData = jsonObject.getJSONObject("data");
          JSONArray jsonDepartments = jsonData.getJSONArray("departments");
          if (jsonDepartments != null) {
            ArrayList departmentArrayList = new ArrayList();
            // departmentCount is set to the number of departments before any of them is parsed.
            this.activity.departmentCount = jsonDepartments.length();
            for (int j = 0; j < jsonDepartments.length(); j++)
            {
              JSONObject jsonDepartment = jsonDepartments.getJSONObject(j);
              Department department = new Department();
              String id = jsonDepartment.getString("id");
              department.setId(id);
              String name = jsonDepartment.getString("name");
              department.setName(name);
              // getJSONArray also throws when "sub" is absent, so every department entry needs a
              // sub array or the whole fetch fails.
              JSONArray jsonsub = jsonDepartment.getJSONArray("sub");
              if (jsonsub != null) {
                ArrayList departmentSubArrayList = new ArrayList();
                // This is overwritten for each department, so subDepartmentCount ends as the last
                // department's sub count. For example, it is 4 when the final entry has 4 subs.
                this.activity.subDepartmentCount = jsonsub.length();
                for (int m = 0; m < jsonsub.length(); m++)
                {
                  JSONObject jsondepartmentsub = jsonsub.getJSONObject(m);
                  DepartmentSub departmentSub = new DepartmentSub();
                  String idsub = jsondepartmentsub.getString("id");
                  departmentSub.setId(idsub);
                  String namesub = jsondepartmentsub.getString("name");
                  departmentSub.setName(namesub);
                  departmentSubArrayList.add(departmentSub);
                }
                department.setDepartmentSub(departmentSubArrayList);
              }
              departmentArrayList.add(department);
            }
            // Each path sends exactly one message: success, the null-array case and a server error
            // each return after sending, and only a null reply or a parse failure reaches the
            // final send.
            this.activity.sendHandlerMessage(0, departmentArrayList);
            return;
          }
          this.activity.sendHandlerMessage(2000, msg);
          return;
        }
        this.activity.sendHandlerMessage(err_code, msg);
        return;
      } catch (JSONException e) {
        // A parse failure falls through to the send below instead of returning, so a partly built
        // list is dropped and the activity gets 2000 with a null payload.
        e.printStackTrace();
      }
    }
    this.activity.sendHandlerMessage(2000, null);
  }

  private final RegistrationSelectDepartmentActivity activity;
}
