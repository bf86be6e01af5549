/*
 * Runs body measurements through BodyCalcResult and RangeCalculator and checks the report each one
 * yields. Each test builds a BodyDB and a matching Family and reads values, comments and ranges
 * row by row. The cases are a healthy adult, an obese adult, an adult over seventy-nine, and
 * inputs whose composition keeps only weight and BMI.
 */
package com.garberia.enjoyhealth.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garberia.enjoyhealth.AppTestCase;
import com.garberia.util.calculate.BodyCalcResult;
import com.garberia.util.calculate.RangeCalculator;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class BodyMathsTest extends AppTestCase {
	/**
	 * The Robolectric application; the localized titles and comments are read through it.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Sets only the fields the calculation reads; the tests use gender 1 and 0.
	 */
	private static BodyDB body(int resistance, float weight, int height, int age, int gender, int waist, int hip) {
		BodyDB body = new BodyDB();
		body.setResistance(resistance);
		body.setWeight(weight);
		body.setHeight(height);
		body.setAge(age);
		body.setGender(gender);
		body.setWaistline(waist);
		body.setHipline(hip);
		return body;
	}

	private static Family family(BodyDB body) {
		Family family = new Family();
		family.setGender(body.getGender());
		// Birthday is the current year minus the age, on the first of January, so the year
		// difference gives back the body's age (age 30 in year Y gives "(Y-30)-01-01").
		family.setBirthday((java.time.LocalDate.now().getYear() - body.getAge()) + "-01-01");
		family.setHeight(body.getHeight());
		family.setWeight(body.getWeight());
		return family;
	}

	/** Report values, ranges and comments of one measurement, as BodyIndexAdapter reads them. */
	private static final class Report {
		final BodyCalcResult result;
		final float[] values;
		final String[] comments;
		final float[][] ranges;

		Report(Context context, BodyDB body) {
			result = new BodyCalcResult(body);
			// Rows 0 to 16 line up with the seventeen titles; index 17 is an extra value the tests
			// check on its own.
			values = result.getReport2(family(body));
			comments = result.getComments(context);
			// Ranges come from the Family, not the body; each row holds a {low, high} pair.
			ranges = RangeCalculator.getRanges(family(body));
		}

		boolean inRange(int row) {
			// Inclusive at both ends, so a value equal to a bound counts as in range.
			return ranges[row][0] <= values[row] && values[row] <= ranges[row][1];
		}
	}

	@Test
	public void healthyAdultIsNormalOnEveryRow() {
		// 70 kg at 175 cm gives a BMI near 22.9, with waist 80 and hip 95.
		Report report = new Report(context, body(520, 70f, 175, 30, 1, 80, 95));
		String[] titles = report.result.getReportTitles(context, true);
		assertEquals(Arrays.asList("体重", "BMI", "脂肪", "脂肪百分比", "水分", "水分百分比", "肌肉", "肌肉率", "蛋白质", "无机盐",
				"骨骼", "去脂体重", "体型", "腰臀比", "内脏脂肪", "基础代谢", "生理年龄"), Arrays.asList(titles));
		// Only rows 0 to 16 have titles and comments; index 17 is checked after the loop.
		for (int row = 0; row < 17; row++) {
			assertTrue(row + ": " + report.comments[row], Arrays.asList("正常", "标准").contains(report.comments[row]));
			// Row 12 is left out of the range check; its comment is still checked on the line
			// above.
			assertTrue(row + ": " + report.values[row], row == 12 || report.inRange(row));
		}
		// Exact match (delta 0) for the extra value at index 17.
		assertEquals(88, report.values[17], 0);
	}

	@Test
	public void obeseAdultIsHighWhereTheCommentsSaySo() {
		// 85 kg at 160 cm gives a BMI of about 33.2, with waist 100 and hip 105 and gender 0.
		Report report = new Report(context, body(450, 85f, 160, 45, 0, 100, 105));
		assertEquals(Arrays.asList("肥胖", "肥胖", "偏高", "偏高", "正常", "正常", "偏低", "偏低", "正常", "正常"),
				Arrays.asList(report.comments).subList(0, 10));
		// Rows 10 and 11 are not checked here; the sublist covers rows 12 to 14.
		assertEquals(Arrays.asList("显性肥胖", "太高", "太高"), Arrays.asList(report.comments).subList(12, 15));
		for (int row : new int[] { 1, 3, 13, 14 }) {
			assertTrue(row + ": " + report.values[row], report.values[row] > report.ranges[row][1]);
		}
		for (int row : new int[] { 6, 7 }) {
			assertTrue(row + ": " + report.values[row], report.values[row] < report.ranges[row][0]);
		}
		for (int row : new int[] { 4, 5, 15, 16 }) {
			assertTrue(row + ": " + report.values[row], report.inRange(row));
		}
		// Protein and mineral are only judged low below the range.
		for (int row : new int[] { 8, 9 }) {
			// Only the lower bound is checked, so a value above the range still passes.
			assertTrue(row + ": " + report.values[row], report.values[row] >= report.ranges[row][0]);
		}
		assertEquals(67, report.values[17], 0);
	}

	@Test
	public void boneOfAnAdultOverSeventyNineIsKept() {
		// Same inputs as the healthy adult apart from age 85, to show the bone row is not cut down
		// for that age.
		Report report = new Report(context, body(520, 70f, 175, 85, 1, 80, 95));
		assertTrue(report.values[10] > 1);
		// The report's bone row and the composition's bone may differ by at most 0.05.
		assertEquals(report.values[10], report.result.getComposition().getBone(), 0.05f);
	}

	@Test
	public void inputsThatGiveNoBodyLeaveWeightAndBmiOnly() {
		// No resistance, a child under 10, and a resistance that gives more lean mass than weight.
		for (BodyDB body : new BodyDB[] { body(0, 70f, 175, 30, 1, 80, 95), body(500, 70f, 175, 5, 1, 80, 95),
				body(120, 70f, 175, 30, 1, 80, 95) }) {
			// The three bodies have no resistance, age 5, and resistance 120; each gives the same
			// reduced result.
			BodyCalcResult result = new BodyCalcResult(body);
			// Only the weight and BMI titles remain.
			assertEquals(2, result.getReportTitles(context, true).length);
			assertEquals(70f, result.getComposition().getWeight(), 0);
			// BMI is 70 / 1.75² = 22.857, which the expected value rounds to one decimal as 22.9.
			assertEquals(22.9f, result.getComposition().getBMI(), 0);
			assertEquals(-1f, result.getComposition().getFat(), 0); // shown as "--"
		}
	}
}
