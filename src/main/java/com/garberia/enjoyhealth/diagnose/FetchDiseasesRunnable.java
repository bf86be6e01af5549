/*
 * Requests one page of diseases that match the chosen symptoms from the GetDiseasesBySymptoms2 web
 * service. It posts the raw JSON reply as message 5 to the disease list handler, which does the
 * parsing. count and page are passed through unchanged.
 */
package com.garberia.enjoyhealth.diagnose;

import com.garberia.enjoyhealth.diagnose.myview.MyBodyModelView;
import com.garberia.util.Config;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;

import org.json.JSONArray;

final class FetchDiseasesRunnable implements Runnable {
    final MXDiseaseListActivity activity;
    private final int count;
    private final int page;
    private final JSONArray symptomsArray;

    FetchDiseasesRunnable(MXDiseaseListActivity activity, JSONArray symptomsArray, int count,
            int page) {
        this.activity = activity;
        this.symptomsArray = symptomsArray;
        this.count = count;
        this.page = page;
    }

    public final void run() {
        // Gender comes from MyBodyModelView.showLabels: true sends "m" and false sends "f".
        String gender = MyBodyModelView.showLabels ? "m" : "f";
        Config config = (Config) activity.context.getApplicationContext();
        int storedMemberId = config.getMemberId();
        String storedClientKey = config.getClientKey();
        // A member id of zero or below is sent as -1, and a null client key is sent as an empty
        // string; e.g. 0 becomes -1.
        int memberId = storedMemberId <= 0 ? -1 : storedMemberId;
        String clientKey = storedClientKey == null ? "" : storedClientKey;
        HashMap map = new HashMap();
        map.put("memberId", memberId);
        map.put("clientKey", clientKey);
        map.put("symptomsJson", symptomsArray.toString());
        map.put("gender", gender);
        map.put("count", count);
        map.put("page", page);
        String jsonResult = WebServiceCaller.call("GetDiseasesBySymptoms2", map);
        MessageSender.postMessage(5, activity.handler, jsonResult);
    }
}
