/*
 * Holds a disease row's name view, stored as the row's tag for reuse.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.widget.TextView;

final class DiseaseViewHolder{
	TextView nameView;
	
}
