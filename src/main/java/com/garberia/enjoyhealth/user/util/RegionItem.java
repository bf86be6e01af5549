/*
 * Immutable region record. The package-private constructor lets only this package create items,
 * e.g. RegionParser, which may pass null attributes.
 */
package com.garberia.enjoyhealth.user.util;

/**
 * regions.xml 中的一个地区：名称、区号（不带 "+"）和手机号正则（匹配 区号+号码）
 */
public final class RegionItem {
	private final String name;
	private final String code;
	private final String pattern;

	RegionItem(String name, String code, String pattern) {
		this.name = name;
		this.code = code;
		this.pattern = pattern;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getPattern() {
		return pattern;
	}
}
