/*
 * Moves the activity's view flipper between its pages each time a message is dispatched. The
 * direction comes from the static RecordMainActivity.entryPage, which is updated afterwards to the
 * page now on screen. The base dispatch runs first, then the flipper moves: from chat it slides
 * left to the next child, from pie it slides right back, and otherwise it jumps without animation
 * to the child index carried in message.what.
 */
package com.garberia.enjoyhealth.record.glurecord;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.enums.RecordActivityType;

final class ChatPieHandler extends Handler {
    final ChatPieActivity activity;

    ChatPieHandler(final ChatPieActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(final Message message) {
        super.dispatchMessage(message);
        // Entered from chat: slide left to the next child, then fall through to the last line,
        // which records the pie page as current.
        if (RecordMainActivity.entryPage == RecordActivityType.RecordChatActivity) {
            this.activity.flipper.setInAnimation(this.activity.pageContext, R.anim.push_left_in);
            this.activity.flipper.setOutAnimation(this.activity.pageContext, R.anim.push_left_out);
            this.activity.flipper.showNext();
        } else if (RecordMainActivity.entryPage == RecordActivityType.RecordPieActivity) {
            this.activity.flipper.setInAnimation(this.activity.pageContext, R.anim.push_right_in);
            this.activity.flipper.setOutAnimation(this.activity.pageContext, R.anim.push_right_out);
            this.activity.flipper.showPrevious();
            RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
            return;
        } else {
            // Clearing both animations makes the jump to the requested child instant.
            this.activity.flipper.setInAnimation(null);
            this.activity.flipper.setOutAnimation(null);
            this.activity.flipper.setDisplayedChild(message.what);
            // TYPE_CHAT records chat and returns; any other index falls through and records pie.
            if (message.what == ChatPieActivity.TYPE_CHAT) {
                RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
                return;
            }
        }
        RecordMainActivity.entryPage = RecordActivityType.RecordPieActivity;
    }
}
