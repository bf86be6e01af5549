/*
 * Sorts family members by sort letters through compareLetters, which PinyinComparator also uses.
 */
package com.garberia.enjoyhealth.user.util;

import com.garberia.util.entity.user.Family;

import java.util.Comparator;

/**
 * 家庭成员按首字母排序，"#" 排在最后
 */
public final class SortComparator implements Comparator {
	@Override
	public int compare(Object a, Object b) {
		return compareLetters(((Family) a).getSortLetters(), ((Family) b).getSortLetters());
	}

	/**
	 * Equal strings give 0, so "#" vs "#" ties. Otherwise "#" follows everything, and the rest
	 * compare by UTF-16 code order, e.g. "A" before "B". Null letters throw.
	 */
	static int compareLetters(String a, String b) {
		if (a.equals(b))
			return 0;
		if (a.equals("#"))
			return 1;
		if (b.equals("#"))
			return -1;
		return a.compareTo(b);
	}
}
