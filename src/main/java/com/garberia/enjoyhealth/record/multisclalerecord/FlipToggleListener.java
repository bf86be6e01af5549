package com.garberia.enjoyhealth.record.multisclalerecord;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.anim.FlipAnimationListener;
import com.garberia.enjoyhealth.record.multisclalerecord.anim.Rotate3dAnimation;

/**
 * Switches the flipper between its front and back views with a 500 ms 3D rotation about the
 * flipper's centre.
 */
final class FlipToggleListener implements View.OnClickListener {
    final MultiScaleRecordMainActivity activity;

    FlipToggleListener(MultiScaleRecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // From state 2 (front showing), the rotation runs from 0 to -90. FlipAnimationListener is
        // given the state being left, 2 here and -1 in the other branch.
        if (activity.flipState == 2) {

            // Find the center of the container
            float centerX = activity.flipper.getWidth() / 2.0f;
            float centerY = activity.flipper.getHeight() / 2.0f;

            // Create a new 3D rotation with the supplied parameter
            // The animation listener is used to trigger the next animation
            Rotate3dAnimation rotation = new Rotate3dAnimation(0, -90, centerX, centerY, true);
            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new AccelerateInterpolator());
            rotation.setAnimationListener(new FlipAnimationListener(2, activity.flipper,
                    activity.frontView, activity.backView));
            activity.flipper.startAnimation(rotation);

            // The state and button icon change when tapped, not when the animation ends, so a
            // second tap within 500 ms starts the opposite rotation.
            activity.flipState = -1;
            activity.flipButton.setImageResource(R.drawable.roller_list_btn);

        } else {
            // Find the center of the container

            float centerX = activity.flipper.getWidth() / 2.0f;
            float centerY = activity.flipper.getHeight() / 2.0f;

            // Create a new 3D rotation with the supplied parameter
            // The animation listener is used to trigger the next animation
            Rotate3dAnimation rotation = new Rotate3dAnimation(0, 90, centerX, centerY, true);

            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new AccelerateInterpolator());
            rotation.setAnimationListener(new FlipAnimationListener(-1, activity.flipper,
                    activity.frontView, activity.backView));
            activity.flipper.startAnimation(rotation);

            activity.flipState = 2;
            activity.flipButton.setImageResource(R.drawable.change_main_roller_btn);
        }

    }

}
