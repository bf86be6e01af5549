/*
 * Runs on a worker thread. It sends the words with page and count to GetQuestionsByWords and posts
 * whatever text comes back, null included, to resultHandler.
 */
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
  
  AskSearchWordsTask(AskSearchActivity activity, String words, int page, int count)
  {
    this.activity = activity;
    this.words = words;
    this.page = page;
    this.count = count;
  }
  
  @Override
  public final void run()
  {
    HashMap params = new HashMap();
    params.put("words", words);
    params.put("page", Integer.valueOf(page));
    params.put("count", Integer.valueOf(count));
    String response = WebServiceCaller.call("GetQuestionsByWords", params);
    // searchWord is set after the call whatever its outcome. AskSearchRefreshTask compares it with
    // the current keyword to choose between the next page and page 1.
    activity.searchWord = words;
    MessageSender.sendText(5, activity.resultHandler, response);
  }
}
