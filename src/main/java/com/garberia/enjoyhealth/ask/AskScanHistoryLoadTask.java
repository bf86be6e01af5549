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
  AskScanHistoryLoadTask(AskScanHistoryActivity activity, int count, int page)
  {
    this.activity = activity;
    this.count = count;
    this.page = page;
  }
  
  @Override
  public final void run()
  {
    try
    {
      HashMap params = new HashMap();
      params.put("memberId", activity.config.getMemberId());
      params.put("clientKey", activity.config.getClientKey());
      params.put("count", Integer.valueOf(count));
      params.put("page", Integer.valueOf(page));
      String response = WebServiceCaller.call("GetQuestionsByMemberId", params);
      // When the call returns null, code 1 is posted with no payload.
      if (response != null)
      {
        try
        {
          JSONObject json = new JSONObject(response);
          int ret = json.getInt("ret");
          int errCode = json.getInt("err_code");
          String msg = json.getString("msg");
          // Both ret and err_code must be 0. Otherwise err_code becomes the message code and msg
          // its payload.
          if ((errCode == 0) && (ret == 0))
          {
            JSONObject data = json.getJSONObject("data");
            // totalCount receives the server's total_number. The result handler compares it with
            // pageNumber * pageSize to decide whether more pages remain.
            activity.totalCount = data.getInt("total_number");
            JSONArray questions = data.getJSONArray("questions");
            if (questions != null)
            {
              ArrayList records = new ArrayList();
              for (int k = 0; k < questions.length(); k++)
              {
                JSONObject question = questions.getJSONObject(k);
                AskDocHistoryDTO localAskDocHistoryDTO = new AskDocHistoryDTO();
                int m = question.getInt("id");
                int n = question.getInt("family_id");
                String str7 = question.getString("title");
                String str8 = question.getString("description");
                String str9 = question.getString("created_date");
                String str10 = question.getString("family_name");
                String avatarUrl = question.getString("family_avatar");
                String avatarName;
                // Each question appends exactly one entry to avatarFileNames and avatarUrls, null
                // when it has no avatar, so both stay index-aligned with the records. For three
                // questions where only the second lacks an avatar, the lists grow by name, null,
                // name and url, null, url.
                if (avatarUrl.length() > 0)
                {
                  // the avatar file name is the last path segment of its URL
                  String[] segments = avatarUrl.split("/");
                  // For img/u/p1.jpg this gives p1.jpg. split drops trailing empty strings, so a
                  // value made only of slashes yields an empty array and the index fails into the
                  // outer catch.
                  avatarName = segments[(-1 + segments.length)];
                  activity.avatarFileNames.add(avatarName);
                  activity.avatarUrls.add(avatarUrl);
                }
                else
                {
                  activity.avatarFileNames.add(null);
                  activity.avatarUrls.add(null);
                  avatarName = null;
                }
                // attachments must be present even when empty, because getJSONArray throws on a
                // missing key. With no attachments the DTO's attachment array stays unset.
                JSONArray attachments = question.getJSONArray("attachments");
                if (attachments.length() > 0)
                {
                  String[] attachmentUrls = new String[attachments.length()];
                  for (int i2 = 0; i2 < attachments.length(); i2++) {
                    attachmentUrls[i2] = attachments.getString(i2);
                  }
                  localAskDocHistoryDTO.setAttachmentstring(attachmentUrls);
                }
                // Only the first answer is read and the rest are ignored. The reply status gets
                // one fixed string when an answer exists and another when none does.
                JSONArray answers = question.getJSONArray("answers");
                if (answers.length() > 0)
                {
                  JSONObject answer = answers.getJSONObject(0);
                  String str12 = answer.getString("doctor_name");
                  String str13 = answer.getString("content");
                  String str14 = answer.getString("answer_date");
                  String str15 = answer.getString("doctor_pic_url");
                  String str16 = answer.getString("is_read");
                  String str17 = answer.getString("doctor_title");
                  String str18 = answer.getString("customer_id_in_provider");
                  String str19 = answer.getString("doctor_department");
                  String str20 = answer.getString("doctor_hospital");
                  String str21 = answer.getString("doctor_introduction");
                  localAskDocHistoryDTO.setDoctor_title(str17);
                  localAskDocHistoryDTO.setCustomer_id_in_provider(str18);
                  localAskDocHistoryDTO.setDoctor_department(str19);
                  localAskDocHistoryDTO.setDoctor_introduction(str21);
                  localAskDocHistoryDTO.setDoctor_hospital(str20);
                  answer.getString("content");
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
                localAskDocHistoryDTO.setAsk_avatar(avatarName);
                localAskDocHistoryDTO.setAsk_title(str7);
                localAskDocHistoryDTO.setAsk_date_time(str9);
                localAskDocHistoryDTO.setDescription(str8);
                localAskDocHistoryDTO.setFamilyId(n);
                records.add(localAskDocHistoryDTO);
              }
              // Success posts code 0 with the list. The list is empty when questions is an empty
              // array.
              ResponseParser.sendResult(activity.footerHandler, 0, records);
              return;
            }
            // Code 2000 makes the result handler remove the footer without adding records.
            ResponseParser.sendResult(activity.footerHandler, 2000, msg);
          }
          else
          {
            ResponseParser.sendResult(activity.footerHandler, errCode, msg);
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
