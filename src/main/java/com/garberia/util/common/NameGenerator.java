package com.garberia.util.common;

/**
 * Unique parts of photo file names.
 */
public final class NameGenerator {
	public static String generate() {
		return String.valueOf(System.currentTimeMillis());
	}
}
