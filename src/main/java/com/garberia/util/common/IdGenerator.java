package com.garberia.util.common;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Record ids and the parsing of wheel picker texts.
 */
public final class IdGenerator {
	/** A new unique record id. */
	public static String nextId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static String generateId() {
		return nextId();
	}

	/** The numbers of a text such as "120/80" split at separator; a part that is no number is 0. */
	public static int[] splitToInts(String text, String separator) {
		String[] parts = text.split(Pattern.quote(separator));
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			try {
				values[i] = Integer.parseInt(parts[i].trim());
			} catch (NumberFormatException e) {
				values[i] = 0;
			}
		}
		return values;
	}
}
