/*
 * Mutable row of the region list. Both fields start null, and the adapter reads the first
 * character of the sort letters, so they must be set before display.
 */
package com.garberia.enjoyhealth.user.util;

/**
 * 地区列表的一行：名称和拼音首字母
 */
public final class RegionEntry {
	private String name;
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
