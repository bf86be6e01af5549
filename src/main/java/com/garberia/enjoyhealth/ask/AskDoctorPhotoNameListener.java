package com.garberia.enjoyhealth.ask;

import android.view.View;

import com.garberia.util.image.ImageHelper;

final class AskDoctorPhotoNameListener implements View.OnClickListener {

	final AskDoctorActivity activity;

	AskDoctorPhotoNameListener(AskDoctorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The file name is getFamilyKey() plus ".jpg", stored before the camera opens.
		activity.photoFileName = (new StringBuilder(String
				.valueOf(AskDoctorActivity.getFamilyKey()))).append(".jpg").toString();
		ImageHelper.openCamera(activity, activity.photoFileName);
		activity.pickerDialog.dismiss();
	}
}
