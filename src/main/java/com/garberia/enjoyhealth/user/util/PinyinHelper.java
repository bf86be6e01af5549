/*
 * Turns text into pinyin through a lazily created shared instance, one character at a time.
 */
package com.garberia.enjoyhealth.user.util;

/**
 * 汉字转拼音（pinyin4j，每个汉字取第一个读音，带声调数字），用于按首字母排序
 */
public final class PinyinHelper {
	private static PinyinHelper instance;

	public static synchronized PinyinHelper getInstance() {
		if (instance == null)
			instance = new PinyinHelper();
		return instance;
	}

	/** 拼音（非汉字原样保留）；空名字返回 "#"，调用方取首字母 */
	public String toPinyin(String text) {
		StringBuilder pinyin = new StringBuilder();
		for (char c : (text == null ? "" : text.trim()).toCharArray()) {
			String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);
			// pinyin4j gives no reading for non-Chinese characters, so they are copied as they
			// are; e.g. "A北" gives "Abei3".
			pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
		}
		// Null or blank text maps to "#", which the comparators sort last.
		return pinyin.length() == 0 ? "#" : pinyin.toString();
	}

	public String getPinyin(String text) {
		return toPinyin(text);
	}
}
