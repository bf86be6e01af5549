package com.garberia.util.common;

import com.garberia.util.UrlEncoder;

/**
 * Percent-encodes text for a URL.
 */
public final class StringEncoder {
	public String encode(String text) {
		return UrlEncoder.encodeUrl(text);
	}
}
