package com.garberia.enjoyhealth.registration.adpter;

import android.widget.TextView;

/**
 * Views of one appointment row, kept in the tag of its lineaItem layout for reuse.
 */
final class PendingViewHolder {
	TextView hospitalNameView;
	TextView workTimeView;
	TextView workAddressView;
	TextView doctorNameView;
	TextView departmentNameView;
	TextView cardNumberView;
	TextView cardTypeView;
	TextView familyNameView;
	TextView regCodeView;
	TextView orderStatusView;
}
