/*
 * Turns the question list reply, a JSON string under code 0, into updates on AskQuestionActivity.
 * Every other code passes straight to the base handler.
 */
package com.garberia.enjoyhealth.ask;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.entity.ask.QuestionDTO;
import com.garberia.util.json.ErrorMessages;

import java.util.List;

final class AskQuestionHandler extends Handler {
	final AskQuestionActivity activity;
	AskQuestionHandler(AskQuestionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message){
		switch(message.what){
		default:
			break;
		case 0:
			String json = (String) message.obj;
			// A null parsed list shows the no-data view in mode 1 with the no-data tip. A
			// non-empty list switches to mode 5 and appends its questions. An empty list changes
			// nothing.
			if(!DataCheckUtil.hasError(json)){
				List list = AskQuestionActivity.parseList("questions",
						QuestionDTO.class, json);
				if(list == null)
					activity.setNoDataOrGifView(1, activity.getString(R.string.tips_no_data));
				else if(list.size() != 0){
					activity.setNoDataOrGifView(5, null);
					AskQuestionActivity.appendQuestions(activity, list);
					break;
				}
				break;
			}
			// Reached only when the reply carries an error. The empty layout is hidden after the
			// error message is handled.
			ErrorMessages.getErrorMessageOr(activity.context, message.what, json);
			activity.hideEmptyLayout();
			break;
		}
		super.handleMessage(message);
	}	
}
