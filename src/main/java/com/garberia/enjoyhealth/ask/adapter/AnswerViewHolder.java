/*
 * Caches a reply row's username, content and date text views.
 */
package com.garberia.enjoyhealth.ask.adapter;

import android.widget.TextView;

final class AnswerViewHolder {

	TextView usernameView;
	TextView contentView;
	TextView dateView;
}
