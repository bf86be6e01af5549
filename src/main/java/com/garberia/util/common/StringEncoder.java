/*
 * Encodes as UTF-8 form data, so a space becomes '+'; on failure the text comes back unchanged.
 */
package com.garberia.util.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Percent-encodes text for a URL.
 */
public final class StringEncoder {
	public String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}
}
