/*
 * Flips the activity's ViewFlipper between its chat and pie pages and records which page is now
 * shown in the shared static RecordMainActivity.entryPage, so each message toggles the view.
 */
package com.garberia.enjoyhealth.record.tchrecord;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.enums.RecordActivityType;

final class ChatPieFlipHandler
        extends Handler {
    final ChatPieActivity activity;

    ChatPieFlipHandler(ChatPieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        // From the chat page the next page slides in from the right and the code falls through to
        // mark the pie page as current.
        if (RecordMainActivity.entryPage == RecordActivityType.RecordChatActivity) {
            this.activity.viewFlipper.setInAnimation(this.activity.pageContext, R.anim.animator_slide_in_right);
            this.activity.viewFlipper.setOutAnimation(this.activity.pageContext, R.anim.animator_slide_out_left);
            this.activity.viewFlipper.showNext();
        } else {
            // From the pie page the flipper slides the other way, steps back and marks the chat
            // page as current.
            if (RecordMainActivity.entryPage == RecordActivityType.RecordPieActivity) {
                this.activity.viewFlipper.setInAnimation(this.activity.pageContext, R.anim.animator_slide_in_left);
                this.activity.viewFlipper.setOutAnimation(this.activity.pageContext, R.anim.animator_slide_out_right);
                this.activity.viewFlipper.showPrevious();
                RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
                return;
            }
            // Any other entry state jumps straight to the child index carried in message.what with
            // no animation. VIEW_CHAT marks the chat page, and any other index marks the pie page.
            this.activity.viewFlipper.setInAnimation(null);
            this.activity.viewFlipper.setOutAnimation(null);
            this.activity.viewFlipper.setDisplayedChild(message.what);
            if (message.what == ChatPieActivity.VIEW_CHAT) {
                RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
                return;
            }
        }
        RecordMainActivity.entryPage = RecordActivityType.RecordPieActivity;
    }
}
