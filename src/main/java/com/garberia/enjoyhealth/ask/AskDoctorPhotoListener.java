/*
 * Click listener for the picker dialog's gallery option. It opens the gallery through ImageHelper
 * and then dismisses the picker dialog.
 */
package com.garberia.enjoyhealth.ask;

import android.view.View;

import com.garberia.util.image.ImageHelper;

final class AskDoctorPhotoListener implements View.OnClickListener {
	final AskDoctorActivity activity;

	AskDoctorPhotoListener(AskDoctorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		ImageHelper.openGallery(activity);
		activity.pickerDialog.dismiss();
	}
}
