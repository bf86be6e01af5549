/*
 * Runs on a worker thread and calls the GetQuestionsByMemberId web service for one page. It parses
 * the JSON reply into AskDocHistoryDTO records and posts the list to remoteResultHandler as code
 * 0. Along the way it writes shared activity state, namely totalCount and the avatarUrls and
 * avatarFileNames lists, which AskScanHistoryResultHandler later reads. A null reply, malformed
 * JSON or any other exception ends in code 1 with no payload. A non-zero ret or err_code posts
 * err_code together with the server's msg.
 */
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
 * remoteResultHandler.
 */
final class AskScanHistoryLoadTask
  implements Runnable
{
  final AskScanHistoryActivity activity;
  private final int count;
  private final int page;
  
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
      // member id and client key come from activity.config, and count and page are sent as boxed
      // Integer values.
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
          // Both ret and err_code must be 0 before data is read. getInt throws JSONException when
          // either key is missing, which leads to code 1.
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
              // Every field read below is required. A missing key in any question throws, and the
              // whole page is then reported as code 1 rather than as a partial list.
              for (int k = 0; k < questions.length(); k++)
              {
                JSONObject question = questions.getJSONObject(k);
                AskDocHistoryDTO record = new AskDocHistoryDTO();
                int id = question.getInt("id");
                int familyId = question.getInt("family_id");
                String title = question.getString("title");
                String description = question.getString("description");
                String createdDate = question.getString("created_date");
                String familyName = question.getString("family_name");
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
                  // For "img/a.png" the name is "a.png", and a URL without a slash is its own
                  // name. Because split drops trailing empty strings, "x/y/" gives "y".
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
                JSONArray attachments = question.getJSONArray("attachments");
                // When there are no attachments, setAttachmentstring is not called, so the record
                // keeps whatever default the DTO holds.
                if (attachments.length() > 0)
                {
                  String[] attachmentUrls = new String[attachments.length()];
                  for (int i = 0; i < attachments.length(); i++) {
                    attachmentUrls[i] = attachments.getString(i);
                  }
                  record.setAttachmentstring(attachmentUrls);
                }
                JSONArray answers = question.getJSONArray("answers");
                // Only the first answer is read and any further answers are ignored. Whether an
                // answer exists also decides which of the two fixed reply-status strings the
                // record gets.
                if (answers.length() > 0)
                {
                  JSONObject answer = answers.getJSONObject(0);
                  String doctorName = answer.getString("doctor_name");
                  String content = answer.getString("content");
                  String answerDate = answer.getString("answer_date");
                  String doctorPicUrl = answer.getString("doctor_pic_url");
                  String isRead = answer.getString("is_read");
                  String doctorTitle = answer.getString("doctor_title");
                  String customerIdInProvider = answer.getString("customer_id_in_provider");
                  String doctorDepartment = answer.getString("doctor_department");
                  String doctorHospital = answer.getString("doctor_hospital");
                  String doctorIntroduction = answer.getString("doctor_introduction");
                  record.setDoctor_title(doctorTitle);
                  record.setCustomer_id_in_provider(customerIdInProvider);
                  record.setDoctor_department(doctorDepartment);
                  record.setDoctor_introduction(doctorIntroduction);
                  record.setDoctor_hospital(doctorHospital);
                  answer.getString("content");
                  record.setDoc_name(doctorName);
                  record.setDoc_time(answerDate);
                  record.setDoc_avatar(doctorPicUrl);
                  record.setDoc_content(content);
                  record.setAsk_reply("\u5df2\u56de\u590d");
                  record.setIs_read(isRead);
                }
                else
                {
                  record.setAsk_reply("\u672a\u56de\u590d");
                }
                // These question-level fields are set after the answer branch, for answered and
                // unanswered records alike. The avatar field gets the derived file name or null,
                // not the URL.
                record.setId(id);
                record.setAsk_username(familyName);
                record.setAsk_avatar(avatarName);
                record.setAsk_title(title);
                record.setAsk_date_time(createdDate);
                record.setDescription(description);
                record.setFamilyId(familyId);
                records.add(record);
              }
              // Code 0 carries only this page, and the result handler appends it to
              // pendingRecords.
              ResponseParser.sendResult(activity.remoteResultHandler, 0, records);
              return;
            }
            // Code 2000 carries the server's msg as its payload.
            ResponseParser.sendResult(activity.remoteResultHandler, 2000, msg);
          }
          else
          {
            // err_code becomes the message code and is sent together with msg. The handler's
            // default branch turns codes it does not know into a toast.
            ResponseParser.sendResult(activity.remoteResultHandler, errCode, msg);
          }
        }
        catch (JSONException e)
        {
          e.printStackTrace();
          ResponseParser.sendResult(activity.remoteResultHandler, 1, null);
        }
      }
      else
      {
        ResponseParser.sendResult(activity.remoteResultHandler, 1, null);
      }
    }
    catch (Exception e)
    {
      // This catch covers failures outside JSON parsing, such as exceptions from WebServiceCaller
      // or activity.config.
      e.printStackTrace();
      ResponseParser.sendResult(activity.remoteResultHandler, 1, null);
    }
  }
}
