/*
 * Builds a request from the member's credentials, a family id and the report's JSON, calls one of
 * two share web services, and turns the JSON reply into a message for the screen's handler. On
 * success it stores data.url in cachedFilePath and posts it with code 0. A server error posts its
 * err_code and msg. An unparsable reply is reported through MessageUtil as type 1, and no reply as
 * type 2.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.util.Log;

import com.garberia.util.MessageUtil;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests a share URL for the current report and hands the outcome to postToHandler or the handler.
 */
final class ShareUrlTask implements Runnable{
	final PrintWebValue printWebValue;
	ShareUrlTask(PrintWebValue printWebValue){
		this.printWebValue=printWebValue;
	}
	
	@Override
	public final void run() {
		Map<String, Object> map = new HashMap<String, Object>();
        //传送请求参数
        map.put("memberId", printWebValue.config.getMemberId());
        map.put("clientKey", printWebValue.config.getClientKey());
        map.put("appId", 101);
        // flag 1 uses this screen's familyId, and any other flag uses the configured
        // family.
        if(printWebValue.flag==1){
        	map.put("familyId", printWebValue.familyId);
        }else{
        	map.put("familyId", printWebValue.config.getFamily().getFamilyId());
        }
    	map.put("dataJson", printWebValue.objectJsonString);
        String result = null;
        // This JSONObject only feeds the log line below; the service receives the map itself.
        org.json.JSONObject object = new org.json.JSONObject(map);
        Log.e("test", "object.toString()::"+object.toString());
        
    	//获取评估建议
    	if(printWebValue.reportType==1){
    		result = WebServiceCaller.callWebService("GetHealthAssessmentForShare", map);
    	}else{
        	result = WebServiceCaller.callWebService("GetBodyCompositionReportForShare", map);
        }
        //是否成功获得返回
        if(result!=null){
        	try {
        		Log.e("resultStr", result);
            	System.out.println(result);
            	JSONObject obj=new JSONObject(result);
            	// Both fields are read before the code is checked, so a success reply without msg
            	// also lands in the JSONException branch.
            	int errCode=obj.getInt("err_code");
            	String errMsg=obj.getString("msg");
            	if(errCode==0){//分享成功
            		JSONObject objJSON=obj.getJSONObject("data");
            		String originalUrl=objJSON.getString("url");
            		printWebValue.cachedFilePath=originalUrl;
            		printWebValue.postToHandler(0,printWebValue.cachedFilePath);
            	}else{//错误信息
            		printWebValue.postToHandler(errCode,errMsg);
            	}
			} catch (JSONException e) {
				e.printStackTrace();
				MessageUtil.sendMessageByType(1, printWebValue.handler);
			}
        }else{
        	MessageUtil.sendMessageByType(2, printWebValue.handler);
        }
	}
}
