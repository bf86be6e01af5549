package com.garberia.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;

/**
 * Works the shared title bar (layout title_bar) of a screen: the title text, the back button,
 * two image buttons, a text button and a pair of radio buttons, all hidden until shown here.
 * Each show method returns the view, so the caller can set its listener.
 */
public final class ViewHelper {
	public static TextView setTitleText(Activity activity, String title) {
		TextView titleView = (TextView) activity.findViewById(R.id.super_title_text);
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return titleView;
	}

	public static void setTitleRes(Activity activity, int titleRes) {
		setTitleText(activity, activity.getString(titleRes));
	}

	public static void setTitle(Activity activity, int titleRes) {
		setTitleRes(activity, titleRes);
	}

	public static ImageButton showBackButton(Activity activity) {
		return (ImageButton) show(activity, R.id.my_activity_title_back_btn);
	}

	public static View getBackButton(Activity activity) {
		return showBackButton(activity);
	}

	public static ImageButton showFirstImageButton(Activity activity, int drawableRes) {
		ImageButton button = (ImageButton) show(activity, R.id.my_activity_title_first_btn);
		button.setImageResource(drawableRes);
		return button;
	}

	public static ImageButton showSecondImageButton(Activity activity, int drawableRes) {
		ImageButton button = (ImageButton) show(activity, R.id.my_activity_title_second_btn);
		button.setImageResource(drawableRes);
		return button;
	}

	public static Button showActionButton(Activity activity, int textRes) {
		Button button = (Button) show(activity, R.id.title_action_btn);
		button.setText(textRes);
		return button;
	}

	/** The radio pair replaces the title text. */
	public static Button showLeftRadio(Activity activity, int textRes) {
		return showRadio(activity, R.id.title_rb_left, textRes);
	}

	public static Button showRightRadio(Activity activity, int textRes) {
		return showRadio(activity, R.id.title_rb_right, textRes);
	}

	private static Button showRadio(Activity activity, int id, int textRes) {
		activity.findViewById(R.id.super_title_text).setVisibility(View.GONE);
		show(activity, ViewIds.radioGroup);
		Button radio = (Button) show(activity, id);
		radio.setText(textRes);
		return radio;
	}

	private static View show(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.setVisibility(View.VISIBLE);
		return view;
	}
}
