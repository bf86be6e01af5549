/*
 * Flips the chart activity's ViewFlipper on each message and keeps the static
 * RecordMainActivity.entryPage in step with it, as state shared with other screens. If entryPage
 * is RecordChatActivity, it slides right to the next child and sets it to RecordPieActivity. If it
 * is RecordPieActivity, it slides left to the previous child and sets RecordChatActivity.
 * Otherwise it jumps without animation to child message.what and sets RecordChatActivity only when
 * that equals ChatPieActivity.chatType.
 */
package com.garberia.enjoyhealth.record.uarecord;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.enums.RecordActivityType;

final class ChatPieFlipHandler extends Handler {
	final ChatPieActivity activity;

	ChatPieFlipHandler(ChatPieActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message message) {
		super.dispatchMessage(message);
		if (RecordMainActivity.entryPage == RecordActivityType.RecordChatActivity) {
			activity.viewFlipper.setInAnimation(activity.chartContext, R.anim.push_right_in);
			activity.viewFlipper.setOutAnimation(activity.chartContext, R.anim.push_right_out);
			activity.viewFlipper.showNext();
		} else {
			if (RecordMainActivity.entryPage == RecordActivityType.RecordPieActivity) {
				activity.viewFlipper.setInAnimation(activity.chartContext, R.anim.push_left_in);
				activity.viewFlipper.setOutAnimation(activity.chartContext, R.anim.push_left_out);
				activity.viewFlipper.showPrevious();
				RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
				return;
			} else {
				activity.viewFlipper.setInAnimation(null);
				activity.viewFlipper.setOutAnimation(null);
				// Only this branch reads message.what, using it as the child index.
				activity.viewFlipper.setDisplayedChild(message.what);
				if (message.what == ChatPieActivity.chatType) {
					RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
					return;
				}
			}
		}
		RecordMainActivity.entryPage = RecordActivityType.RecordPieActivity;
	}
}
