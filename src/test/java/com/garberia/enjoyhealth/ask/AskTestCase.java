package com.garberia.enjoyhealth.ask;

import android.content.Intent;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.enjoyhealth.HomeActivity;
import com.garberia.enjoyhealth.R;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.ask.QuestionDTO;
import com.garberia.util.entity.ask.TopicDTO;
import com.garberia.util.entity.ask.TopicSubDTO;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Setup shared by the ask tests: the ways into the ask screens and a member with family. */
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

	/** Logs in a member with one family member on the stand-in, chosen as the current one; returns its family id. */
	protected int logInWithFamily() throws Exception {
		logIn("13900000002", "secret2");
		int familyId = addFamily(new JSONObject().put("name", "张三").put("gender", 1).put("birthday", "1970-05-01"),
				false).getFamilyId();
		AppSettings.setFamilyId(RuntimeEnvironment.getApplication(), familyId);
		return familyId;
	}
}
