package com.garberia.util.calculate;

import com.garberia.util.entity.user.Family;

/**
 * Normal bands of the dashboard's weight, BMI and fat charts (rows 0 to 2 of the chart order).
 */
public final class BodyRangeCalculator {
	private BodyRangeCalculator() {
	}

	public static float[][] getChartRanges(Family family) {
		return RangeCalculator.calculate(family);
	}
}
