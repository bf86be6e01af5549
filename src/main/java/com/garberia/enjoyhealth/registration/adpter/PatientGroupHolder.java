/*
 * Holds a patient group row's avatar and name views plus the adapter that created the holder.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.widget.ImageView;
import android.widget.TextView;

final class PatientGroupHolder {
	ImageView avatar;
	TextView name;
	
	final PatientCardAdapter owner;
	
	PatientGroupHolder(PatientCardAdapter adapter) {
		this.owner = adapter;
	}
}
