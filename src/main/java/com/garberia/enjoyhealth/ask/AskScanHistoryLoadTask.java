package com.garberia.enjoyhealth.ask;

import com.garberia.util.entity.ask.AskDocHistoryDTO;
import com.garberia.util.json.ResponseParser;
import com.garberia.util.net.WebServiceCaller;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one page of the member's questions and posts either the parsed list or an error code to
 * footerHandler.
 */
final class AskScanHistoryLoadTask
  implements Runnable
{
  final AskScanHistoryActivity activity;
  private final int count;
  private final int page;
  
  /**
   * The first int is sent as count and the second as page. Callers must pass them in that order.
   */
  AskScanHistoryLoadTask(AskScanHistoryActivity paramAskScanHistoryActivity, int paramInt1, int paramInt2)
  {
    activity = paramAskScanHistoryActivity;
    count = paramInt1;
    page = paramInt2;
  }
  
  @Override
  public final void run()
  {
    try
    {
      HashMap localHashMap = new HashMap();
      localHashMap.put("memberId", activity.config.getMemberId());
      localHashMap.put("clientKey", activity.config.getClientKey());
      localHashMap.put("count", Integer.valueOf(count));
      localHashMap.put("page", Integer.valueOf(page));
      String localString = WebServiceCaller.call("GetQuestionsByMemberId", localHashMap);
      // When the call returns null, code 1 is posted with no payload.
      if (localString != null)
      {
        try
        {
          JSONObject localJSONObject1 = new JSONObject(localString);
          int i = localJSONObject1.getInt("ret");
          int j = localJSONObject1.getInt("err_code");
          String str = localJSONObject1.getString("msg");
          // Both ret and err_code must be 0. Otherwise err_code becomes the message code and msg
          // its payload.
          if ((j == 0) && (i == 0))
          {
            JSONObject localJSONObject2 = localJSONObject1.getJSONObject("data");
            // totalCount receives the server's total_number. The result handler compares it with
            // pageNumber * pageSize to decide whether more pages remain.
            activity.totalCount = localJSONObject2.getInt("total_number");
            JSONArray localJSONArray1 = localJSONObject2.getJSONArray("questions");
            if (localJSONArray1 != null)
            {
              ArrayList localArrayList = new ArrayList();
              for (int k = 0; k < localJSONArray1.length(); k++)
              {
                JSONObject localJSONObject4 = localJSONArray1.getJSONObject(k);
                AskDocHistoryDTO localAskDocHistoryDTO = new AskDocHistoryDTO();
                int m = localJSONObject4.getInt("id");
                int n = localJSONObject4.getInt("family_id");
                String str7 = localJSONObject4.getString("title");
                String str8 = localJSONObject4.getString("description");
                String str9 = localJSONObject4.getString("created_date");
                String str10 = localJSONObject4.getString("family_name");
                String str11 = localJSONObject4.getString("family_avatar");
                String str1;
                // Each question appends exactly one entry to avatarFileNames and avatarUrls, null
                // when it has no avatar, so both stay index-aligned with the records. For three
                // questions where only the second lacks an avatar, the lists grow by name, null,
                // name and url, null, url.
                if (str11.length() > 0)
                {
                  // the avatar file name is the last path segment of its URL
                  String[] arrayOfString = str11.split("/");
                  // For img/u/p1.jpg this gives p1.jpg. split drops trailing empty strings, so a
                  // value made only of slashes yields an empty array and the index fails into the
                  // outer catch.
                  str1 = arrayOfString[(-1 + arrayOfString.length)];
                  activity.avatarFileNames.add(str1);
                  activity.avatarUrls.add(str11);
                }
                else
                {
                  activity.avatarFileNames.add(null);
                  activity.avatarUrls.add(null);
                  str1 = null;
                }
                // attachments must be present even when empty, because getJSONArray throws on a
                // missing key. With no attachments the DTO's attachment array stays unset.
                JSONArray localJSONArray2 = localJSONObject4.getJSONArray("attachments");
                if (localJSONArray2.length() > 0)
                {
                  String[] arrayOfString1 = new String[localJSONArray2.length()];
                  for (int i2 = 0; i2 < localJSONArray2.length(); i2++) {
                    arrayOfString1[i2] = localJSONArray2.getString(i2);
                  }
                  localAskDocHistoryDTO.setAttachmentstring(arrayOfString1);
                }
                // Only the first answer is read and the rest are ignored. The reply status gets
                // one fixed string when an answer exists and another when none does.
                JSONArray localJSONArray3 = localJSONObject4.getJSONArray("answers");
                if (localJSONArray3.length() > 0)
                {
                  JSONObject localJSONObject3 = localJSONArray3.getJSONObject(0);
                  String str12 = localJSONObject3.getString("doctor_name");
                  String str13 = localJSONObject3.getString("content");
                  String str14 = localJSONObject3.getString("answer_date");
                  String str15 = localJSONObject3.getString("doctor_pic_url");
                  String str16 = localJSONObject3.getString("is_read");
                  String str17 = localJSONObject3.getString("doctor_title");
                  String str18 = localJSONObject3.getString("customer_id_in_provider");
                  String str19 = localJSONObject3.getString("doctor_department");
                  String str20 = localJSONObject3.getString("doctor_hospital");
                  String str21 = localJSONObject3.getString("doctor_introduction");
                  localAskDocHistoryDTO.setDoctor_title(str17);
                  localAskDocHistoryDTO.setCustomer_id_in_provider(str18);
                  localAskDocHistoryDTO.setDoctor_department(str19);
                  localAskDocHistoryDTO.setDoctor_introduction(str21);
                  localAskDocHistoryDTO.setDoctor_hospital(str20);
                  localJSONObject3.getString("content");
                  localAskDocHistoryDTO.setDoc_name(str12);
                  localAskDocHistoryDTO.setDoc_time(str14);
                  localAskDocHistoryDTO.setDoc_avatar(str15);
                  localAskDocHistoryDTO.setDoc_content(str13);
                  localAskDocHistoryDTO.setAsk_reply("\u5df2\u56de\u590d");
                  localAskDocHistoryDTO.setIs_read(str16);
                }
                else
                {
                  localAskDocHistoryDTO.setAsk_reply("\u672a\u56de\u590d");
                }
                localAskDocHistoryDTO.setId(m);
                localAskDocHistoryDTO.setAsk_username(str10);
                localAskDocHistoryDTO.setAsk_avatar(str1);
                localAskDocHistoryDTO.setAsk_title(str7);
                localAskDocHistoryDTO.setAsk_date_time(str9);
                localAskDocHistoryDTO.setDescription(str8);
                localAskDocHistoryDTO.setFamilyId(n);
                localArrayList.add(localAskDocHistoryDTO);
              }
              // Success posts code 0 with the list. The list is empty when questions is an empty
              // array.
              ResponseParser.sendResult(activity.footerHandler, 0, localArrayList);
              return;
            }
            // Code 2000 makes the result handler remove the footer without adding records.
            ResponseParser.sendResult(activity.footerHandler, 2000, str);
          }
          else
          {
            ResponseParser.sendResult(activity.footerHandler, j, str);
          }
        }
        catch (JSONException localJSONException)
        {
          // A malformed body or a missing field posts code 1 with no payload.
          localJSONException.printStackTrace();
          ResponseParser.sendResult(activity.footerHandler, 1, null);
        }
      }
      else
      {
        ResponseParser.sendResult(activity.footerHandler, 1, null);
      }
    }
    catch (Exception localException)
    {
      // Any other failure, including from the web call, also posts code 1.
      localException.printStackTrace();
      ResponseParser.sendResult(activity.footerHandler, 1, null);
    }
  }
}
