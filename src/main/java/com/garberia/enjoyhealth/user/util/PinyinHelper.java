package com.garberia.enjoyhealth.user.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（平台 ICU 的 Han-Latin 转写，去掉声调），用于按首字母排序
 */
public final class PinyinHelper {
	private static PinyinHelper instance;
	private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static synchronized PinyinHelper getInstance() {
		if (instance == null)
			instance = new PinyinHelper();
		return instance;
	}

	/** 拼音（非汉字原样保留）；空名字返回 "#"，调用方取首字母 */
	public String toPinyin(String text) {
		String pinyin = text == null ? "" : transliterator.transliterate(text.trim());
		return pinyin.length() == 0 ? "#" : pinyin;
	}

	public String getPinyin(String text) {
		return toPinyin(text);
	}
}
