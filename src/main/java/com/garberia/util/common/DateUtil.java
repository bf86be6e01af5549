package com.garberia.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers. Dates are kept as text "yyyy-MM-dd HH:mm:ss" (or its date part); a null pattern
 * means that form. The static methods can also be reached through an instance.
 */
public final class DateUtil {
	public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE = "yyyy-MM-dd";

	/** Now as text in pattern, or "yyyy-MM-dd HH:mm:ss" when pattern is null. */
	public static String formatNow(String pattern) {
		return new SimpleDateFormat(pattern == null ? DATE_TIME : pattern).format(new Date());
	}

	public static String now(String pattern) {
		return formatNow(pattern);
	}

	public static String getDateString(String pattern) {
		return formatNow(pattern);
	}

	public static String getDateTime(String pattern) {
		return formatNow(pattern);
	}

	public static String getNowDateTime(String pattern) {
		return formatNow(pattern);
	}

	public static String formatDateTime(String pattern) {
		return formatNow(pattern);
	}

	public static String localDateStr(String pattern) {
		return formatNow(pattern);
	}

	/** Null gives now as date-time text; a stored date gives its date part for display. */
	public static String formatDate(String date) {
		return date == null ? formatNow(null) : toDateString(date);
	}

	/** The "yyyy-MM-dd" part of a stored date, or the text unchanged when it has none. */
	public static String toDateString(String date) {
		Date parsed = parseDate(date);
		return parsed == null ? date : new SimpleDateFormat(DATE).format(parsed);
	}

	/** A stored date-time shown as "yyyy-MM-dd HH:mm". */
	public static String formatRecordDate(String date) {
		Date parsed = parseDate(date);
		return parsed == null ? date : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(parsed);
	}

	/** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null when none fits. */
	public static Date parseDate(String date) {
		if (date == null) {
			return null;
		}
		String[] patterns = { DATE_TIME, "yyyy-MM-dd HH:mm", DATE };
		for (String pattern : patterns) {
			try {
				return new SimpleDateFormat(pattern).parse(date.trim());
			} catch (ParseException e) {
				// try the next form
			}
		}
		return null;
	}

	public static Date parse(String date) {
		return parseDate(date);
	}

	/** A date-time from the server in the stored form "yyyy-MM-dd HH:mm:ss". */
	public static String toDateTimeText(String date) {
		Date parsed = parseDate(date);
		return parsed == null ? date : new SimpleDateFormat(DATE_TIME).format(parsed);
	}

	/** Days since 1970-01-01 of the local calendar day. */
	public static long toDayNumber(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		long offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
		return (date.getTime() + offset) / 86400000L;
	}

	public static long toDayNumber(String date) {
		return toDayNumber(parseDate(date));
	}

	public static int dayDiff(long from, long to) {
		return (int) (to - from);
	}

	/** Calendar days from start to end (negative when end is earlier). */
	public static int daysBetween(Date start, Date end) {
		return dayDiff(toDayNumber(start), toDayNumber(end));
	}

	/** Sunday of the current week, the first day of the booking calendar. */
	public static Calendar getDays() {
		return getDaysWithOffset(0);
	}

	/** Sunday of the week weeks weeks from now. */
	public static Calendar getDaysWithOffset(int weeks) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, 1 - calendar.get(Calendar.DAY_OF_WEEK) + weeks * 7);
		return calendar;
	}

	/** Whole years since birthday ("yyyy-MM-dd"); 0 when it is unknown. */
	public static int getAge(String birthday) {
		Date birth = parseDate(birthday);
		if (birth == null) {
			return 0;
		}
		Calendar born = Calendar.getInstance();
		born.setTime(birth);
		Calendar today = Calendar.getInstance();
		int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
		if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH)
				< born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) {
			age--;
		}
		return age < 0 ? 0 : age;
	}
}
