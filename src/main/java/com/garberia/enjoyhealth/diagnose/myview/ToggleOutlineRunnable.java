/*
 * Flips the static showLabels flag and loads the labelled or unlabelled images of the current
 * side, so the hit map always matches the picture shown. The button's text and top icon change
 * with each switch.
 */
package com.garberia.enjoyhealth.diagnose.myview;

import com.garberia.enjoyhealth.R;

final class ToggleOutlineRunnable implements Runnable {
  final MyBodyModelView view;

  ToggleOutlineRunnable(MyBodyModelView view) {
	this.view = view;
}

@Override
public final void run() {
		// There are four image pairs: frontSide picks front or rear, and the new label state picks
		// the variant.
		if (MyBodyModelView.showLabels) {
			view.toggleButton.setText(R.string.str_model_Outline);
			MyBodyModelView.showLabels = false;
			view.toggleButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.theme_btn_outline, 0, 0);
			if (MyBodyModelView.frontSide) {
				view.bodyImage
						.setImageResource(R.drawable.body_model_front_no_label);
				view.hitMapImage
				.setImageResource(R.drawable.body_model_hitmap_front_no_label);
			} else {
				view.bodyImage
						.setImageResource(R.drawable.body_model_rear_no_label);
				view.hitMapImage
				.setImageResource(R.drawable.body_model_hitmap_rear_no_label);
			} 
		} else {
			MyBodyModelView.showLabels = true;
			view.toggleButton.setText(R.string.str_model_Anatomy);
			view.toggleButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.theme_btn_anatomy, 0, 0);
			if (MyBodyModelView.frontSide) {
				view.bodyImage.setImageResource(R.drawable.body_model_front);
				view.hitMapImage.setImageResource(R.drawable.body_model_hitmap_front);
			} else{
				view.bodyImage.setImageResource(R.drawable.body_model_rear);
				view.hitMapImage.setImageResource(R.drawable.body_model_hitmap_rear);
			}
		} 
	}
}
