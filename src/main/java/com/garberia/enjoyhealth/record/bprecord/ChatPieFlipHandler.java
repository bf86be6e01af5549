/*
 * Switches the chart/pie flipper when an update message arrives and records which page now shows
 * in the static RecordMainActivity.entryPage. That shared value acts as a toggle: from the chart
 * the flipper animates forward to the pies, and from the pies it animates back. Any other value
 * jumps straight to child msg.what without animation.
 */
package com.garberia.enjoyhealth.record.bprecord;

import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.RecordMainActivity;
import com.garberia.enjoyhealth.record.enums.RecordActivityType;

final class ChatPieFlipHandler extends Handler {

    ChatPieFlipHandler(ChatPieActivity cpa) {
        owner = cpa;
    }

    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);

        if (RecordMainActivity.entryPage == RecordActivityType.RecordChatActivity) {
            owner.flipper.setInAnimation(owner.flipperContext, R.anim.push_left_in);
            owner.flipper.setOutAnimation(owner.flipperContext, R.anim.push_left_out);
            // Falls through to the end, which marks the pie page as current.
            owner.flipper.showNext();
        } else if (RecordMainActivity.entryPage == RecordActivityType.RecordPieActivity) {
            owner.flipper.setInAnimation(owner.flipperContext, R.anim.zoomout);
            owner.flipper.setOutAnimation(owner.flipperContext, R.anim.out_to_right);
            owner.flipper.showPrevious();
            RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
            return;
        } else {
            owner.flipper.setInAnimation(null);
            owner.flipper.setOutAnimation(null);
            // msg.what must be a valid child index. chatTab (0) marks the chart page; any other
            // value falls through and marks the pie page.
            owner.flipper.setDisplayedChild(msg.what);
            if (msg.what == ChatPieActivity.chatTab) {
                RecordMainActivity.entryPage = RecordActivityType.RecordChatActivity;
                return;
            }
        }


        RecordMainActivity.entryPage = RecordActivityType.RecordPieActivity;

    }

    final ChatPieActivity owner;
}
