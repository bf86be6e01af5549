/*
 * Holds the absolute path of the app's databases folder under the device data directory, ending
 * with a slash.
 */
package com.garberia.enjoyhealth.record.db2;

import android.os.Environment;

public final class DatabasePath {
    public static final String dataDirectory = new StringBuilder(String.valueOf(Environment.getDataDirectory().getAbsolutePath())).append("/data/com.garberia.enjoyhealth/databases/").toString();
}
