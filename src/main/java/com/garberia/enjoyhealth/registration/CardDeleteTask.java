/*
 * Deletes the activity's current card through the DeleteCardByCardId web service and reports the
 * outcome with the activity's sendResult. Server success becomes code 4004 and a server error
 * keeps its own code and message. A null reply or any exception becomes code 2000 with an Integer
 * payload instead of a message string.
 */
package com.garberia.enjoyhealth.registration;

import android.util.Log;

import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class CardDeleteTask implements Runnable {
  CardDeleteTask(RegistrationPatientInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    
    try
    {
      Map<String,Object> params = new HashMap<String,Object>();
      params.put("memberId", this.activity.config.getMemberId());
      params.put("clientKey", this.activity.config.getClientKey());

      // A familyId of 0 leaves the key out of the request, so the log line then prints
      // familyId=null.
      if(this.activity.familyId!=0){
        params.put("familyId",this.activity.familyId);
      }
      params.put("cardId",this.activity.card.getCardId());
      Log.e("aTest::delete", " PARAMS cardId=" +params.get("cardId") + " familyId=" +params.get("familyId") );
      String result =WebServiceCaller.callWebService("DeleteCardByCardId", params);
      Log.e("aTest::delete", " resultStr" +result );
      if(result != null){

  
        JSONObject json = new JSONObject(result);
        int errCode = json.getInt("err_code");
        String msg = json.getString("msg");

        // 4004 reports a successful delete to the handler
        if(errCode==0){
          this.activity.sendResult(4004, msg);
        }else{
          this.activity.sendResult(errCode, msg);
        }
      }else{
        this.activity.sendResult(2000, Integer.valueOf(18));

      }
    } catch (Exception e) {
      this.activity.sendResult(2000, Integer.valueOf(3));

    }



  }

  private final RegistrationPatientInfoActivity activity;
}
