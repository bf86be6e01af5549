/*
 * Caches a question row's title, answer and date text views.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.widget.TextView;

final class QuestionViewHolder {

	TextView answerText;
	TextView dateText;
	TextView titleText;
}
