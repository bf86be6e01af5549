/*
 * Holds a department child row's name and divider views, stored as the row's tag.
 */
package com.garberia.enjoyhealth.registration.adpter;

import android.widget.TextView;

final class DepartmentChildHolder {
	TextView  name;
	TextView  divider;
}
