/*
 * Runs the whole sign-in off the UI thread. A Login2 request comes first; on success, a
 * GetFamiliesByMemberId request follows, and its family list replaces the local family store.
 * Credentials from the first reply are saved to AppSettings and to config before the second call,
 * which reads them back from config. The activity gets sendMessage with 0 or an err_code, or,
 * through MessageUtil, type 1 for bad JSON and type 2 for a null reply. Only JSONException is
 * caught here.
 */
package com.garberia.enjoyhealth.user;

import com.garberia.enjoyhealth.user.database.FamilyDao;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.MessageUtil;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.user.Family;
import com.garberia.util.net.WebServiceCaller;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginTask implements Runnable {
    final UserLoginActivity activity;
    private final String username;
    private final String password;
    private final String loginIp;

    LoginTask(UserLoginActivity activity, String username, String password, String loginIp) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.loginIp = loginIp;
    }

    @Override
    public void run() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("username", this.username);
        params.put("password", this.password);
        params.put("loginIP", this.loginIp);
        params.put("appId", 101);

        String response = WebServiceCaller.callWebService("Login2", params);
        if (response != null) {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.getInt("err_code");
                String msg = obj.getString("msg");

                // The analytics event is logged for every parsed reply, before the success check,
                // with err_code as text; a null reply logs the fixed 3000 instead.
                HashMap<String, String> eventParams = new HashMap<String, String>();
                eventParams.put("err_code", code + "");
                MobclickAgent.onEvent(this.activity.context, "More_login", eventParams);

                if (code == 0) {
                    JSONObject data = obj.getJSONObject("data");
                    // Credentials go to persistent settings and to config before the family
                    // call. That call reads memberId and clientKey back from config.
                    AppSettings.setClientKey(this.activity.context, data.getString("clientKey"));
                    AppSettings.setMemberId(this.activity.context, data.getInt("id"));
                    AppSettings.setUsername(this.activity.context, this.username);

                    this.activity.config.setUsername(this.username);
                    this.activity.config.setMemberId(data.getInt("id"));
                    this.activity.config.setClientKey(data.getString("clientKey"));

                    HashMap<String, Object> familyParams = new HashMap<String, Object>();
                    familyParams.put("memberId", this.activity.config.getMemberId());
                    familyParams.put("clientKey", this.activity.config.getClientKey());

                    String familyResponse = WebServiceCaller.callWebService("GetFamiliesByMemberId", familyParams);
                    if (familyResponse != null) {
                        JSONObject familyObj = new JSONObject(familyResponse);
                        int familyCode = familyObj.getInt("err_code");
                        String familyMsg = familyObj.getString("msg");

                        if (familyCode == 0) {
                            // Any family entry missing one of its nine keys throws JSONException.
                            // That drops the whole list before replaceAll runs, while the
                            // credentials saved above stay stored.
                            JSONArray familyArray = familyObj.getJSONObject("data").getJSONArray("families");
                            List<Family> families = new ArrayList<Family>();

                            for (int i = 0; i < familyArray.length(); i++) {
                                Family family = new Family();
                                JSONObject familyItem = familyArray.getJSONObject(i);
                                family.setAvatar(familyItem.getString("avatar"));
                                family.setName(familyItem.getString("name"));
                                family.setFamilyId(familyItem.getInt("id"));
                                family.setGender(familyItem.getInt("gender"));
                                family.setBirthday(familyItem.getString("birthday"));
                                // weight is the only field kept with a fraction: 62.5 becomes
                                // 62.5f, while getInt turns a height of 170.6 into 170.
                                family.setWeight((float) familyItem.getDouble("weight"));
                                family.setHeight(familyItem.getInt("height"));
                                family.setWaistline(familyItem.getInt("waistline"));
                                family.setHipline(familyItem.getInt("hipline"));
                                families.add(family);
                            }

                            FamilyDao familyDao = new FamilyDaoImpl(this.activity.context);
                            // replaceAll receives every parsed family at once; an empty families
                            // array still passes an empty list.
                            familyDao.replaceAll(families);
                            // loggedIn is set only after both calls succeed and the families are
                            // stored. A failing family call leaves it unchanged even though the
                            // credentials were saved.
                            AppState.loggedIn = true;
                            this.activity.sendMessage(0, familyMsg);
                        } else {
                            // The family call's own err_code and msg are reported here, not those
                            // of Login2.
                            this.activity.sendMessage(familyCode, familyMsg);
                        }
                    } else {
                        MessageUtil.sendMessageByType(2, this.activity.handler);
                    }
                } else {
                    // A Login2 failure stores nothing and forwards its own err_code and msg.
                    this.activity.sendMessage(code, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                MessageUtil.sendMessageByType(1, this.activity.handler);
            }
        } else {
            // 3000 is only the analytics code for a missing reply; the activity still gets type 2.
            HashMap<String, String> eventParams = new HashMap<String, String>();
            eventParams.put("err_code", "3000");
            MobclickAgent.onEvent(this.activity.context, "More_login", eventParams);
            MessageUtil.sendMessageByType(2, this.activity.handler);
        }
    }
}
