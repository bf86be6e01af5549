/*
 * Click handler for the favorite button that passes a FavoriteToggleTask, which reads this
 * listener's activity, to TaskExecutor on every click.
 */
package com.garberia.enjoyhealth.diagnose;

import android.view.View;

import com.garberia.util.TaskExecutor;

final class FavoriteClickListener implements View.OnClickListener {
    final MXDiseaseActivity activity;

    FavoriteClickListener(MXDiseaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        TaskExecutor.execute(new FavoriteToggleTask(this));
    }
}
