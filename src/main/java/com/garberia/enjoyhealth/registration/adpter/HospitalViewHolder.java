/*
 * Holds the five views of a hospital row, stored as the row's tag.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.widget.TextView;

final class HospitalViewHolder {
	TextView avatar;
	TextView name;
	TextView address;
	TextView divider;
	TextView lastItemDivider;
}
