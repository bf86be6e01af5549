/*
 * Main-thread handler for the question detail screen: every message first dismisses the loading
 * dialog, and then its what code picks the action. Code 2 refreshes the favorite icon. Code 0
 * carries a JSON string from the server, which is parsed into answers. Code 3 carries a Cursor
 * over locally stored answers, which is turned into AnswerDTO objects, shown and then closed. Any
 * other code does nothing beyond the dismiss and the base handler call.
 */
package com.garberia.enjoyhealth.ask;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.dao.AnswerDao;
import com.garberia.enjoyhealth.ask.db.AskDatabaseHelper;
import com.garberia.util.common.ResponseUtil;
import com.garberia.util.dialog.LoadingDialogHelper;
import com.garberia.util.entity.ask.AnswerDTO;
import com.garberia.util.json.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

final class AskInfoHandler extends Handler {
	final AskInfoActivity activity;

	AskInfoHandler(AskInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		LoadingDialogHelper.dismissLoading();
		switch (message.what) {
		default:
			break;

		case 2:
			activity.updateFavoriteIcon(message);
			break;

		case 0:
			String json = (String) message.obj;
			// On an error response, ErrorMessages gets message.what (0 here) and the raw string,
			// and the no-data view takes the place of the list.
			if (ResponseUtil.isError(json)) {
				ErrorMessages.getErrorMessageOr(activity.context,
						message.what, String.valueOf(message.obj));
				activity.showNoData();
			} else {
				List answers = AskInfoActivity.parseList("answers",
						AnswerDTO.class, json);
				// A null list shows status 1 with a resource text. An empty list still shows the
				// question header.
				if (answers != null) {
					activity.setNoDataOrGifView(5, null);
					AskInfoActivity.showAnswers(activity,
							answers);
				} else {
					activity.setNoDataOrGifView(1, activity.getString(R.string.diagnose_history_prompt_norecord_tv));
				}
			}
			break;

		case 3:
			// A null or empty cursor shows status 4. Otherwise each row is read with its columns
			// looked up by name from AnswerDao.answerColumns, indexes 0 through 8.
			if (AskDatabaseHelper.hasRows((Cursor) message.obj)) {
				Cursor cursor = (Cursor) message.obj;
				List answers = new ArrayList();
				// hasRows only calls getCount, which leaves the position alone, so a fresh cursor
				// still sits before the first row and moveToNext visits every row.
				while (cursor.moveToNext()) {
					AnswerDTO answer = new AnswerDTO();
					int answer_id = cursor.getInt(cursor
							.getColumnIndexOrThrow(AnswerDao.answerColumns[0]));
					answer.setId(answer_id);

					String content = cursor.getString(cursor
							.getColumnIndexOrThrow(AnswerDao.answerColumns[1]));
					answer.setContent(content);

					int user_id = cursor.getInt(cursor
							.getColumnIndexOrThrow(AnswerDao.answerColumns[2]));
					answer.setUser_id(user_id);

					String u = cursor.getString(cursor
							.getColumnIndexOrThrow(AnswerDao.answerColumns[3]));
					answer.setUsername(u);

					String n = cursor.getString(cursor
							.getColumnIndexOrThrow(AnswerDao.answerColumns[4]));
					answer.setNickname(n);

					// Boolean.valueOf gives true only for the text "true" in any case; a null
					// value or text such as "1" becomes false.
					Boolean is_recommend = Boolean
							.valueOf(cursor.getString(cursor
									.getColumnIndexOrThrow(AnswerDao.answerColumns[5])));
					answer.setIs_recommend(is_recommend);

					Boolean is_best = Boolean
							.valueOf(cursor.getString(cursor
									.getColumnIndexOrThrow(AnswerDao.answerColumns[6])));
					answer.setIs_best(is_best);

					String created_date = cursor.getString(cursor
							.getColumnIndexOrThrow(AnswerDao.answerColumns[7]));
					answer.setCreated_date(created_date);

					String updated_date = cursor.getString(cursor
							.getColumnIndexOrThrow(AnswerDao.answerColumns[8]));
					answer.setUpdated_date(updated_date);
					answers.add(answer);
				}
				activity.setNoDataOrGifView(5, null);
				AskInfoActivity.showAnswers(activity, answers);
			} else {
				activity.setNoDataOrGifView(4, null);
			}
			// This handler closes the cursor in both branches, including when it was empty.
			if (message.obj != null) {
				((Cursor) message.obj).close();
			}
			break;
		}
		super.handleMessage(message);
	}
}
