/*
 * Click listener that closes the body map screen by finishing its MXBodyAreaActivity when the
 * bound view is tapped.
 */
package com.garberia.enjoyhealth.diagnose;

import android.view.View;

final class BodyAreaBackListener implements View.OnClickListener {
	
	// 身体地图
	final MXBodyAreaActivity activity;
	
	BodyAreaBackListener(MXBodyAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
