/*
 * Holds a department group row's name view, stored as the row's tag.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.widget.TextView;

final class DepartmentGroupHolder {
	TextView name;
}
