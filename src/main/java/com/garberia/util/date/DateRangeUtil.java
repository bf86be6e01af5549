package com.garberia.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Start dates of history ranges.
 */
public final class DateRangeUtil {
	/** The date-time months months before now, "yyyy-MM-dd HH:mm:ss". */
	public static String monthsAgo(int months) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -months);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
	}
}
