/*
 * Orders RegionEntry rows by sort letters, with the same "#"-last rule as family members.
 */
package com.garberia.enjoyhealth.user.util;

import java.util.Comparator;

/**
 * 地区按首字母排序，"#" 排在最后
 */
public final class PinyinComparator implements Comparator {
	@Override
	public int compare(Object a, Object b) {
		return SortComparator.compareLetters(((RegionEntry) a).getSortLetters(), ((RegionEntry) b).getSortLetters());
	}
}
