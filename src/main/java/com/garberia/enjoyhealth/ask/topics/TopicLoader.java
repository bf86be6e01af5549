/*
 * Loads the topic tree from the "GetTopics" web service. It caches the raw JSON in AskPreferences,
 * then parses it into TopicDTO objects, each with an optional list of TopicSubDTO children.
 */
package com.garberia.enjoyhealth.ask.topics;

import android.content.Context;

import com.garberia.util.entity.ask.TopicDTO;
import com.garberia.util.entity.ask.TopicSubDTO;
import com.garberia.util.image.AskPreferences;
import com.garberia.util.net.WebServiceCaller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopicLoader {

	/**
	 * Load topics.
	 *
	 * @param context the context
	 * @return the list
	 */
	public static List loadTopics(final Context context) {
		try {
			// The call sends an empty parameter map.
			final String json = WebServiceCaller.callWebService(
					"GetTopics",
					new HashMap<String, Object>());
			// The raw response is cached and flagged as updated only when it differs from the
			// stored copy, and this happens before parsing, so even a response that later fails to
			// parse is saved.
			if (!AskPreferences.getAskTopicJson(context).equals(json)) {
				AskPreferences.saveAskTopicJson(context, json);
				AskPreferences.setHasUpdateAskTopicJson(context, true);
			}

			final List topics = new ArrayList();
			final JSONObject jObject = new JSONObject(json);
			// A response without "data", or without "data.topics", yields an empty list rather
			// than an error.
			if (jObject.has("data")) {
				final JSONObject topicObjs = jObject.getJSONObject("data");
				if (topicObjs.has("topics")) {
					final JSONArray jsonTopics = topicObjs
							.getJSONArray("topics");
					for (int i = 0; i < jsonTopics.length(); i++) {
						final TopicDTO topic = new TopicDTO();
						final JSONObject jsonTopic = jsonTopics.getJSONObject(i);
						// id, name and img are required; if any is missing, getInt or getString
						// throws JSONException, which reaches the caller through rethrow.
						topic.setId(jsonTopic.getInt("id"));
						topic.setName(jsonTopic.getString("name"));
						topic.setImg(jsonTopic.getString("img"));
						// A topic without "sub" keeps whatever sub value TopicDTO starts with,
						// since setSub is never called for it.
						if (jsonTopic.has("sub")) {
							final JSONArray jsonSubTopics = jsonTopic
									.getJSONArray("sub");
							final List subs = new ArrayList();
							for (int j = 0; j < jsonSubTopics.length(); j++) {
								final TopicSubDTO subTopic = new TopicSubDTO();
								final JSONObject jsonsubTopic = jsonSubTopics
										.getJSONObject(j);
								subTopic.setId(jsonsubTopic.getInt("id"));
								subTopic.setName(jsonsubTopic.getString("name"));
								subs.add(subTopic);
							}
							topic.setSub(subs);
						}
						topics.add(topic);
					}
				}
			}
			return topics;
		} catch (final Throwable e) {
			// rethrow never returns; the throw keyword here only tells the compiler this branch
			// ends.
			throw rethrow(e);
		}
	}

	// Rethrows any throwable, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// At the call site T is inferred as an unchecked type, and the cast is erased at run time,
		// so the original throwable propagates unchanged even when it is a checked exception.
		throw (T) thrown;
	}
}
