/*
 * Flips the static frontSide flag and loads the front or rear images, picking the labelled or
 * unlabelled pair from showLabels, which this runnable reads but never changes. The side button's
 * text is updated on each switch.
 */
package com.garberia.enjoyhealth.diagnose.myview;

import com.garberia.enjoyhealth.R;

final class ToggleSideRunnable implements Runnable {
  final MyBodyModelView view;

  ToggleSideRunnable(MyBodyModelView view) {
	this.view = view;
}

@Override
public final void run() {
		// When the front is showing, this switches to the rear and sets the button to
		// str_model_back; otherwise it does the reverse.
		if (com.garberia.enjoyhealth.diagnose.myview.MyBodyModelView.frontSide) {
			this.view.sideButton.setText(R.string.str_model_back);
			com.garberia.enjoyhealth.diagnose.myview.MyBodyModelView.frontSide = false;
			// The body and hit map are always replaced together, so tap colours keep matching the
			// visible picture.
			if (com.garberia.enjoyhealth.diagnose.myview.MyBodyModelView.showLabels) {
				this.view.bodyImage
						.setImageResource(R.drawable.body_model_rear);
				this.view.hitMapImage
						.setImageResource(R.drawable.body_model_hitmap_rear);
			} else {
				this.view.bodyImage
						.setImageResource(R.drawable.body_model_rear_no_label);
				this.view.hitMapImage  
				.setImageResource(R.drawable.body_model_hitmap_rear_no_label);
			} 
		} else {
			com.garberia.enjoyhealth.diagnose.myview.MyBodyModelView.frontSide = true;
			this.view.sideButton.setText(R.string.str_model_front);
			if (com.garberia.enjoyhealth.diagnose.myview.MyBodyModelView.showLabels) {
				this.view.bodyImage
						.setImageResource(R.drawable.body_model_front);
				this.view.hitMapImage
						.setImageResource(R.drawable.body_model_hitmap_front);
				
			} else {
				this.view.bodyImage
						.setImageResource(R.drawable.body_model_front_no_label);
				this.view.hitMapImage
				.setImageResource(R.drawable.body_model_hitmap_front_no_label);
				
			} 
		} 
	}
}
