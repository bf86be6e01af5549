/*
 * Opens AskQuestionActivity for the metric that ResultInfoActivity is showing. It passes that
 * metric's "position" and localized "name" as extras and plays a slide-in-from-right transition.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.result;

import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.AskQuestionActivity;

final class ResultInfoAskListener implements View.OnClickListener
{
    final ResultInfoActivity activity;
    ResultInfoAskListener(ResultInfoActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(activity, AskQuestionActivity.class);
        intent.putExtra("position", activity.position);
        // The name is looked up with the same index, so both extras describe the same metric.
        intent.putExtra("name", activity.localizedNames[activity.position]);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.set_in_right, R.anim.set_out_left);
    }
}
