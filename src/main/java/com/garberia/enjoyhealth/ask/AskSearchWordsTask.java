package com.garberia.enjoyhealth.ask;

import com.garberia.util.dialog.MessageSender;
import com.garberia.util.net.WebServiceCaller;

import java.util.HashMap;

/**
 * Calls GetQuestionsByWords and posts the raw response text as message 5 to resultHandler, leaving
 * parsing to the handler.
 */
final class AskSearchWordsTask
  implements Runnable
{
  final AskSearchActivity activity;
  private final String words;
  private final int page;
  private final int count;
  
  AskSearchWordsTask(AskSearchActivity paramAskSearchActivity, String paramString, int paramInt1, int paramInt2)
  {
    activity = paramAskSearchActivity;
    words = paramString;
    page = paramInt1;
    count = paramInt2;
  }
  
  @Override
  public final void run()
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("words", words);
    localHashMap.put("page", Integer.valueOf(page));
    localHashMap.put("count", Integer.valueOf(count));
    String str2 = WebServiceCaller.call("GetQuestionsByWords", localHashMap);
    // searchWord is set only after the call returns, so the refresh task compares against the
    // keyword of the last finished request.
    activity.searchWord = words;
    MessageSender.sendText(5, activity.resultHandler, str2);
  }
}
