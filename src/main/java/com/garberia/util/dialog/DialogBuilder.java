/*
 * Fluent builder for the app's custom message dialog. The setters store texts, button listeners, a
 * custom view and a cancelable flag. build then inflates the dialog layout, fills or hides each
 * section and wires the buttons, and show builds and displays the dialog in one step. The inflated
 * view is kept in the static contentView, so MessageDialog.setMessage writes into whichever dialog
 * was built last.
 */
package com.garberia.util.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.util.DimenIds;
import com.garberia.util.LayoutIds;
import com.garberia.util.ViewIds;

/**
 * 自定义对话框类
 */
public final class DialogBuilder {
	private Context context;

	private String title;
	private String message;
	private String subtitle;
	private String positiveText;
	private String negativeText;
	private View customView;
	private Boolean cancelable;
	private TextView customTextView;

	/**
	 * The click wrappers read these when a button is tapped, so setting a new listener on this
	 * builder later changes what an existing dialog's button does.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	/**
	 * Shared by all builders and overwritten by each build.
	 */
	static View contentView;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	public final DialogBuilder setSubtitleToDefault() {
		// The resource must be plain text, because getText returns a CharSequence and the cast to
		// String fails for styled strings; the same holds for the other resource-id setters.
		this.subtitle = (String) context.getText(R.string.diagnose_bodyarea_confirmMessage);
		return this;
	}

	public final DialogBuilder setMessageRes(int resId) {
		this.message = (String) context.getText(resId);
		return this;
	}

	public final DialogBuilder setPositiveButton(int resId,
			DialogInterface.OnClickListener listener) {
		this.positiveText = (String) context.getText(resId);
		this.positiveListener = listener;
		return this;
	}

	public final DialogBuilder setCustomView(View customView) {
		this.customView = customView;
		return this;
	}

	public final DialogBuilder setCancelable(Boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public final DialogBuilder setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}

	public final DialogBuilder setPositiveButton(String positiveText,
			DialogInterface.OnClickListener listener) {
		this.positiveText = positiveText;
		this.positiveListener = listener;
		return this;
	}

	public final MessageDialog build() {
		LayoutInflater inflater = LayoutInflater.from(context);

		final MessageDialog dialog = new MessageDialog(context,
				DimenIds.dialogTheme);

		// Inflated with no parent, then added at full width and wrapped height.
		contentView = inflater.inflate(LayoutIds.dialogLayout, null);

		dialog.addContentView(contentView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Each text section is shown when its text is set and hidden with GONE when the text is
		// null.
		if (this.message != null) // 显示消息文本
			((TextView) contentView.findViewById(ViewIds.dialogMessage))
					.setText(this.message);
		else
			contentView.findViewById(ViewIds.dialogMessage).setVisibility(View.GONE);
		if (this.subtitle != null) // 显示对话框标题文本
			((TextView) contentView.findViewById(ViewIds.dialogSubtitle))
					.setText(this.subtitle);
		else {
			contentView.findViewById(ViewIds.dialogSubtitle)
					.setVisibility(View.GONE);
		}
		if (this.title != null) // 显示标题
			((TextView) contentView.findViewById(ViewIds.dialogTitle)).setText(this.title);
		else {
			contentView.findViewById(ViewIds.dialogTitle)
					.setVisibility(View.GONE);
		}
		// A custom view replaces the default panel; the container is cleared first so that only
		// this view remains, filling it.
		if (this.customView != null) {// 显示自定义界面元素
			contentView.findViewById(ViewIds.dialogDefaultPanel).setVisibility(
					View.GONE);
			contentView.findViewById(ViewIds.dialogCustomPanel).setVisibility(
					View.VISIBLE);

			contentView.findViewById(ViewIds.dialogCustomContainer)
					.setBackgroundDrawable(null);

			((LinearLayout) contentView.findViewById(ViewIds.dialogCustomContainer))
					.removeAllViews();
			customTextView = (TextView) contentView
					.findViewById(ViewIds.dialogCustomHint);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			((LinearLayout) contentView.findViewById(ViewIds.dialogCustomContainer))
					.addView(this.customView, lp);
			// A null cancelable does not count as FALSE, so the hint stays visible.
			if (Boolean.FALSE.equals(cancelable)) {
				customTextView.setVisibility(View.GONE);
			}
		} else
			contentView.findViewById(ViewIds.dialogCustomPanel).setVisibility(
					View.GONE);

		// A button with text but no listener is shown with no click handler set here; the wrapper
		// does not dismiss the dialog, so the listener has to.
		if (this.positiveText != null) {
			((Button) contentView.findViewById(ViewIds.dialogPositiveButton))
					.setText(this.positiveText);
			if (this.positiveListener != null) {
				contentView.findViewById(ViewIds.dialogPositiveButton)
						.setOnClickListener(new PositiveClickListener(this,
								dialog));
			}
		} else
			contentView.findViewById(ViewIds.dialogPositiveButton).setVisibility(
					View.GONE);

		if (this.negativeText != null) {
			((Button) contentView.findViewById(ViewIds.dialogNegativeButton))
					.setText(this.negativeText);
			if (this.negativeListener != null) {
				contentView.findViewById(ViewIds.dialogNegativeButton)
						.setOnClickListener(new NegativeClickListener(this,
								dialog));
			}
		} else
			contentView.findViewById(ViewIds.dialogNegativeButton).setVisibility(
					View.GONE);

		dialog.setContentView(contentView);
		// Touching outside the dialog always closes it, whatever cancelable says.
		dialog.setCanceledOnTouchOutside(true);

		return dialog;
	}

	public final DialogBuilder setNegativeButton(int resId,
			DialogInterface.OnClickListener listener) {
		this.negativeText = (String) context.getText(resId);
		this.negativeListener = listener;
		return this;
	}

	public final DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public final DialogBuilder setNegativeButton(String negativeText,
			DialogInterface.OnClickListener listener) {
		this.negativeText = negativeText;
		this.negativeListener = listener;
		return this;
	}

	/** Show Dialog! */
	public final MessageDialog show() {
		// Each call builds a fresh dialog and replaces contentView.
		MessageDialog dialog = build();
		dialog.show();
		return dialog;
	}

	public final DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}
}
