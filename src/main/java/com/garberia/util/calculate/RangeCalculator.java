package com.garberia.util.calculate;

import com.garberia.util.common.AgeUtil;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;

/**
 * Normal {low, high} ranges of the body-composition indices for a gender, age, height and weight,
 * on the same age and gender tables as BodyCalcResult's comments. Chart order of the rows: 0
 * weight, 1 BMI, 2 fat %, 3 visceral fat, 4 water %, 5 muscle %, 6 bone, 7 BMR, 8 LBM, 9 physical
 * age.
 */
public final class RangeCalculator {

	// {low, high} of normal BMI by age 0..19, ages 20 and above share the last row; [0] female, [1] male.
	private static final float[][][] BMI = {
			{ { 12.2f, 14.7f }, { 15.1f, 17.9f }, { 14.5f, 18.0f }, { 14.0f, 17.3f }, { 13.7f, 16.8f },
					{ 13.5f, 16.8f }, { 13.4f, 17.2f }, { 13.4f, 17.7f }, { 13.5f, 18.4f }, { 13.7f, 19.1f },
					{ 14.0f, 20.0f }, { 14.4f, 20.8f }, { 14.7f, 21.7f }, { 15.3f, 22.5f }, { 15.8f, 23.3f },
					{ 16.3f, 24.0f }, { 16.7f, 24.7f }, { 17.2f, 25.3f }, { 17.5f, 25.7f }, { 17.7f, 26.2f },
					{ 18.5f, 25.0f } },
			{ { 12.3f, 14.8f }, { 15.6f, 18.3f }, { 14.7f, 18.2f }, { 14.3f, 17.4f }, { 14.1f, 16.9f },
					{ 13.8f, 16.9f }, { 13.7f, 17.0f }, { 13.7f, 17.4f }, { 13.8f, 18.0f }, { 13.9f, 18.6f },
					{ 14.2f, 19.4f }, { 14.5f, 20.2f }, { 14.9f, 21.0f }, { 15.5f, 21.8f }, { 15.9f, 22.7f },
					{ 16.5f, 23.5f }, { 17.1f, 24.3f }, { 17.7f, 25.0f }, { 18.2f, 25.6f }, { 18.7f, 26.4f },
					{ 18.5f, 25.0f } } };

	// {low, high} of normal fat % for ages ≤7, 8..19, 20-39, 40-59, 60+; [0] female, [1] male.
	private static final float[][][] FAT = {
			{ { 15.0f, 24.3f }, { 15.3f, 26.0f }, { 15.4f, 27.3f }, { 16.1f, 28.3f }, { 16.1f, 29.0f },
					{ 16.1f, 29.0f }, { 16.1f, 29.0f }, { 16.1f, 29.6f }, { 15.8f, 30.0f }, { 15.8f, 30.0f },
					{ 15.8f, 30.0f }, { 15.8f, 31.0f }, { 19.0f, 32.0f }, { 21.0f, 33.0f }, { 23.0f, 34.0f },
					{ 24.0f, 36.0f } },
			{ { 12.3f, 20.5f }, { 12.8f, 21.3f }, { 12.8f, 22.3f }, { 12.5f, 22.8f }, { 12.5f, 23.0f },
					{ 12.0f, 22.4f }, { 11.8f, 22.0f }, { 11.0f, 21.3f }, { 10.6f, 20.9f }, { 10.0f, 20.3f },
					{ 9.8f, 20.3f }, { 9.8f, 20.3f }, { 9.0f, 20.2f }, { 8.0f, 20.0f }, { 11.0f, 22.0f },
					{ 13.0f, 25.0f } } };

	// {low, high} of normal bone mass by age decade 10..70; [0] female, [1] male.
	private static final float[][][] BONE = {
			{ { 1.5f, 2.5f }, { 1.9f, 2.5f }, { 2.0f, 2.8f }, { 2.0f, 2.7f }, { 1.8f, 2.6f }, { 1.6f, 2.2f },
					{ 1.3f, 2.0f } },
			{ { 1.5f, 2.9f }, { 2.5f, 3.1f }, { 2.5f, 3.4f }, { 2.5f, 3.1f }, { 2.4f, 3.1f }, { 2.1f, 2.8f },
					{ 2.1f, 3.0f } } };

	private RangeCalculator() {
	}

	/**
	 * Ten rows in chart order for the member's own profile.
	 */
	public static float[][] calculate(Family family) {
		return ranges(family.getGender(), AgeUtil.getAge(family.getBirthday()), family.getHeight(),
				family.getWeight());
	}

	/**
	 * Same as calculate.
	 */
	public static float[][] computeRanges(Family family) {
		return calculate(family);
	}

	/**
	 * Ten rows in chart order for the profile stored with one measurement.
	 */
	public static float[][] getStandardRanges(BodyDB body) {
		return ranges(body.getGender(), body.getAge(), body.getHeight(), body.getWeight());
	}

	/**
	 * Seventeen rows in the order of BodyCalcResult.getReport2 (as BodyIndexAdapter and the help
	 * pages read it): 0 weight, 1 BMI, 2 fat kg, 3 fat %, 4 water kg, 5 water %, 6 muscle kg, 7
	 * muscle %, 8 protein, 9 mineral, 10 bone, 11 LBM, 12 body type (BMI band), 13 waist-hip
	 * ratio, 14 visceral fat, 15 BMR, 16 physical age.
	 */
	public static float[][] getRanges(Family family) {
		float weight = family.getWeight();
		// Protein and mineral are judged against the standard weight (BMI 22), as getComments does.
		float standard = 22 * family.getHeight() * family.getHeight() / 10000f;
		float[][] chart = calculate(family);
		float[] whr = family.getGender() == 1 ? new float[] { 0.75f, 0.85f } : new float[] { 0.70f, 0.80f };
		return new float[][] { chart[0], chart[1], percentOf(chart[2], weight), chart[2],
				percentOf(chart[4], weight), chart[4], percentOf(chart[5], weight), chart[5],
				{ standard * 0.16f, standard * 0.20f }, { standard * 0.04f, standard * 0.06f }, chart[6], chart[8],
				chart[1], whr, chart[3], chart[7], chart[9] };
	}

	private static float[] percentOf(float[] range, float base) {
		return new float[] { range[0] * base / 100, range[1] * base / 100 };
	}

	private static float[][] ranges(int gender, int age, int height, float weight) {
		int g = gender == 1 ? 1 : 0;
		float[][] r = new float[10][];
		float[] bmi = BMI[g][Math.max(0, Math.min(age, 20))];
		float h2 = height * height / 10000f;
		r[0] = new float[] { bmi[0] * h2, bmi[1] * h2 };
		r[1] = bmi;
		int fatRow = age <= 7 ? 0 : age < 20 ? age - 7 : age < 40 ? 13 : age < 60 ? 14 : 15;
		r[2] = FAT[g][fatRow];
		r[3] = new float[] { 1, 9 };
		if (age < 20) {
			r[4] = new float[] { 65, 75 };
		} else if (age < 40) {
			r[4] = g == 1 ? new float[] { 55, 70 } : new float[] { 48, 65 };
		} else if (age < 60) {
			r[4] = g == 1 ? new float[] { 50, 68 } : new float[] { 45, 65 };
		} else {
			r[4] = g == 1 ? new float[] { 50, 65 } : new float[] { 45, 65 };
		}
		r[5] = g == 1 ? new float[] { 38.2f, 44.2f } : new float[] { 30.2f, 36.2f };
		r[6] = BONE[g][Math.max(0, Math.min(age / 10 - 1, 6))];
		// Expected BMR by Harris-Benedict; normal is within 15% of it.
		float bmr = g == 1 ? 66.5f + 13.75f * weight + 5.003f * height - 6.775f * age
				: 655.1f + 9.563f * weight + 1.850f * height - 4.676f * age;
		r[7] = new float[] { 0.85f * bmr, 1.15f * bmr };
		r[8] = new float[] { weight * (100 - r[2][1]) / 100, weight * (100 - r[2][0]) / 100 };
		r[9] = new float[] { Math.round(0.85f * age - 0.5f), Math.round(1.15f * age - 0.5f) };
		return r;
	}
}
