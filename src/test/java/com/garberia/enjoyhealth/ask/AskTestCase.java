package com.garberia.enjoyhealth.ask;

import android.content.Intent;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.ask.QuestionDTO;
import com.garberia.util.entity.ask.TopicDTO;
import com.garberia.util.entity.ask.TopicSubDTO;
import com.garberia.util.net.WebServiceCaller;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Setup shared by the ask tests: the ways into the ask screens and calls to the stand-in. */
public abstract class AskTestCase extends AppTestCase {

	/** A fresh start of the ask screen: it syncs the topics again. */
	@Before
	public void resetAsk() {
		AskMainActivity.synced = false;
	}

	/** Opens the ask screen from Home's fifth tile, as the user does. */
	protected AskMainActivity openAsk() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.m_home_icon_05).performClick();
		return next(home, AskMainActivity.class);
	}

	/** The questions of sub-topic 81 (高血压用药), opened as the sub-topic list does. */
	protected static AskQuestionActivity openQuestions() {
		TopicDTO topic = new TopicDTO();
		topic.setId(8);
		topic.setName("高血压");
		return Robolectric.buildActivity(AskQuestionActivity.class, new Intent().putExtra("topic", topic)
				.putExtra("topicSub", new TopicSubDTO(81, "高血压用药", 8))).setup().get();
	}

	/** The detail screen of a question, opened with the extras a list gives it. */
	protected static AskInfoActivity openInfo(int id, String title, int num) {
		QuestionDTO question = new QuestionDTO();
		question.setId(id);
		question.setTitle(title);
		return Robolectric.buildActivity(AskInfoActivity.class, new Intent().putExtra("dto", question)
				.putExtra("num", num)).setup().get();
	}

	/** Calls the stand-in as the logged-in member; returns the reply's data. */
	protected static JSONObject call(String method, Object... keysAndValues) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("memberId", AppSettings.getMemberId(RuntimeEnvironment.getApplication()));
		params.put("clientKey", AppSettings.getClientKey(RuntimeEnvironment.getApplication()));
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		JSONObject reply = new JSONObject(WebServiceCaller.callWebService(method, params));
		if (reply.getInt("ret") != 0) {
			throw new AssertionError(method + ": " + reply);
		}
		return reply.optJSONObject("data");
	}

	/** Logs in a member with one family member on the stand-in, chosen as the current one; returns its family id. */
	protected int logInWithFamily() throws Exception {
		logIn("13900000002", "secret2");
		int familyId = call("AddFamily", "infoJson", new JSONObject().put("name", "张三").put("gender", 1)
				.put("birthday", "1970-05-01").toString()).getInt("family_id");
		AppSettings.setFamilyId(RuntimeEnvironment.getApplication(), familyId);
		return familyId;
	}
}
