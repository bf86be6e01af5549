/*
 * Builds a loading dialog whose whole content is one inflated layout; the constructor wires up the
 * layout, its animation and the message view, and setMessage later changes only that text.
 */
package com.garberia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.util.DimenIds;
import com.garberia.util.LayoutIds;
import com.garberia.util.ViewIds;

public final class LoadingDialog extends Dialog {
	private ProgressBar progressBar;
	private TextView messageView;
	private View contentView;
	private Context context;

	public LoadingDialog(Context context) {
		super(context, DimenIds.dialogTheme);
		this.context = context;

		// With a null parent, the inflater does not apply the layout's root parameters.
		contentView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(LayoutIds.loadingLayout, null);

		this.progressBar = (ProgressBar) contentView.findViewById(ViewIds.loadingProgress);

		messageView = (TextView) contentView.findViewById(ViewIds.loadingMessage);

		Animation am = AnimationUtils.loadAnimation(context, LayoutIds.loadingAnimation);
		contentView.setAnimation(am);

		// Touching outside does not close the dialog; dismiss or the back key still does.
		this.setCanceledOnTouchOutside(false);
		this.setContentView(contentView);
	}

	public final void setMessage(int resId) {
		// findViewById gives null when the layout lacks that id, and this check then makes
		// setMessage do nothing.
		if (messageView != null)
			messageView.setText(resId);
	}

	public final void setMessage(String msg) {
		if (messageView != null)
			messageView.setText(msg);
	}

	@Override
	public final void dismiss() {
		super.dismiss();
	}
}
