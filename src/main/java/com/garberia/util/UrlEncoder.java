package com.garberia.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Percent-encodes the characters outside ASCII (as UTF-8), leaving the rest of a URL as it is.
 */
public final class UrlEncoder {
	public static String encodeUrl(String url) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			if (c > 127 || c == ' ') {
				String s = String.valueOf(c);
				if (Character.isHighSurrogate(c) && i + 1 < url.length() && Character.isLowSurrogate(url.charAt(i + 1))) {
					s = url.substring(i, i + 2);
					i++;
				}
				try {
					builder.append(URLEncoder.encode(s, "UTF-8").replace("+", "%20"));
				} catch (UnsupportedEncodingException e) {
					builder.append(s);
				}
			} else {
				builder.append(c);
			}
		}
		return builder.toString();
	}
}
