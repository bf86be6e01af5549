/*
 * Stand-in for libjni_medix_body.so, the vendor's native body-composition library that
 * com.garberia.util.calculate.BodyCalcResult loads (System.loadLibrary("jni_medix_body")) and that
 * can't be had. It holds only the two native methods BodyCalcResult declares, computed here by
 * published body-composition formulas (named at each step), not by the vendor's own maths.
 * Built by pom.xml with the machine's gcc and the JDK's jni.h into target/native/.
 *
 * getBodyFromJni(int[] {resistance ohm, weight x10 kg, height cm, age, gender 1 male, waist cm,
 * hip cm}) gives 11 floats:
 *   0 valid (1, or 0 where the inputs can't give a result: then only 1 and 2 are filled)
 *   1 weight kg, 2 BMI, 3 BMR kcal, 4 bone kg, 5 fat %, 6 LBM (fat-free mass) kg, 7 muscle %,
 *   8 physical (metabolic) age, 9 visceral fat level, 10 water %
 * getReport2FromJni(gender, inputs, reBody) gives 23 floats, the rows of the report:
 *   0 weight kg, 1 BMI, 2 fat kg, 3 fat %, 4 water kg, 5 water %, 6 muscle kg, 7 muscle %,
 *   8 protein kg, 9 mineral kg, 10 bone kg, 11 LBM kg, 12 BMI, 13 waist-hip ratio,
 *   14 visceral fat level, 15 BMR kcal, 16 physical age, 17 score and 18 BMI/waist-hip index
 *   (0 here: BodyCalcResult.getComments writes both), 19 standard weight kg,
 *   20 weight control kg, 21 fat control kg, 22 lean mass control kg (signed: + gain, - lose)
 */
#include <jni.h>

#define BODY_COUNT 11
#define REPORT_COUNT 23

/* Fraction of fat-free mass that is mineral in the reference body (Brozek 1963 / Siri:
 * FFM = 73.8 % water, 19.4 % protein, 6.8 % mineral); about four fifths of it is bone. */
#define MINERAL_OF_FFM 0.068f
#define BONE_OF_MINERAL 0.8f

/* Visceral fat level 1..59, the scale's convention where 10 starts "high" and 15 "very high". */
static float visceral_level(float level)
{
	return level < 1 ? 1 : level > 59 ? 59 : level;
}

JNIEXPORT jfloatArray JNICALL Java_com_garberia_util_calculate_BodyCalcResult_getBodyFromJni(
		JNIEnv *env, jobject self, jintArray val)
{
	jint in[7];
	float out[BODY_COUNT] = { 0 };
	jfloatArray result = (*env)->NewFloatArray(env, BODY_COUNT);

	(*env)->GetIntArrayRegion(env, val, 0, 7, in);
	float r = in[0], weight = in[1] / 10.0f, height = in[2], age = in[3], waist = in[5];
	int male = in[4] == 1;
	float m = height / 100;

	out[1] = weight;
	/* BMI = weight / height^2 (kg/m2) */
	out[2] = height > 0 ? weight / (m * m) : 0;

	/* Inputs the equations below can't take: resistance outside what a 50 kHz body-fat scale
	 * reads on a person, weight, height or age outside a person's (the equations were derived
	 * on ages 12 to 94), gender other than 0 or 1. */
	if (r >= 100 && r <= 1500 && weight >= 10 && weight <= 300 && height >= 100 && height <= 250
			&& age >= 10 && age <= 99 && (in[4] == 0 || in[4] == 1)) {
		float index = height * height / r; /* impedance index Ht^2/R, cm2/ohm */
		/* Fat-free mass and total body water, Sun et al. 2003 (NHANES III, multicomponent model):
		 * men   FFM = -10.68 + 0.65 Ht2/R + 0.26 Wt + 0.02 R,  TBW = 1.20 + 0.45 Ht2/R + 0.18 Wt
		 * women FFM =  -9.53 + 0.69 Ht2/R + 0.17 Wt + 0.02 R,  TBW = 3.75 + 0.45 Ht2/R + 0.11 Wt */
		float ffm = male ? -10.68f + 0.65f * index + 0.26f * weight + 0.02f * r
				: -9.53f + 0.69f * index + 0.17f * weight + 0.02f * r;
		float tbw = male ? 1.20f + 0.45f * index + 0.18f * weight : 3.75f + 0.45f * index + 0.11f * weight;
		/* Skeletal muscle mass, Janssen et al. 2000:
		 * SM = 0.401 Ht2/R + 3.825 sex + (-0.071 age) + 5.102, sex 1 male, 0 female */
		float muscle = 0.401f * index + 3.825f * male - 0.071f * age + 5.102f;
		/* Basal metabolic rate from lean mass, Katch-McArdle: BMR = 370 + 21.6 FFM */
		float bmr = 370 + 21.6f * ffm;
		/* The BMR an average person of this sex, age, weight and height has, Mifflin-St Jeor:
		 * 10 Wt + 6.25 Ht - 5 age + 5 (men) or - 161 (women) */
		float expected = 10 * weight + 6.25f * height - 5 * age + (male ? 5 : -161);
		float fat = weight - ffm;

		/* A fat-free mass outside (0, weight) is no body: the resistance doesn't fit the rest. */
		if (ffm > 0 && fat > 0) {
			out[0] = 1;
			out[3] = bmr;
			/* Bone mineral: the osseous part of the reference-body mineral fraction of FFM */
			out[4] = ffm * MINERAL_OF_FFM * BONE_OF_MINERAL;
			out[5] = fat * 100 / weight;
			out[6] = ffm;
			out[7] = muscle * 100 / weight;
			/* Metabolic age: age scaled by how the expected BMR for it compares with the lean-mass
			 * BMR, so more lean mass than the average of that age gives a younger age. */
			out[8] = age * expected / bmr;
			if (waist > 0) {
				/* Waist-to-height ratio, boundaries of Ashwell & Gibson: 0.5 "consider action" at
				 * level 10, 0.6 "take action" at level 15. */
				out[9] = visceral_level(10 + 50 * (waist / height - 0.5f));
			} else {
				/* No waist: fat mass index FMI = fat / Ht2 (kg/m2), DXA reference classes of
				 * Kelly et al. 2009: excess fat from 6 (men) / 9 (women) at level 10, obesity
				 * from 9 / 13 at level 15. */
				float fmi = fat / (m * m);
				out[9] = visceral_level(male ? 10 + 5 * (fmi - 6) / 3 : 10 + 5 * (fmi - 9) / 4);
			}
			out[10] = tbw * 100 / weight;
		}
	}
	(*env)->SetFloatArrayRegion(env, result, 0, BODY_COUNT, out);
	return result;
}

JNIEXPORT jfloatArray JNICALL Java_com_garberia_util_calculate_BodyCalcResult_getReport2FromJni(
		JNIEnv *env, jobject self, jint gender, jintArray inputs, jfloatArray reBody)
{
	jint in[7];
	float body[BODY_COUNT];
	float out[REPORT_COUNT] = { 0 };
	jfloatArray result = (*env)->NewFloatArray(env, REPORT_COUNT);

	(*env)->GetIntArrayRegion(env, inputs, 0, 7, in);
	(*env)->GetFloatArrayRegion(env, reBody, 0, BODY_COUNT, body);
	float weight = body[1], m = in[2] / 100.0f, age = in[3];
	float fat = weight * body[5] / 100, lbm = body[6];

	out[0] = weight;
	out[1] = body[2];
	out[12] = body[2];
	/* Waist-hip ratio (waist / hip circumference), 0 without a hip */
	out[13] = in[6] > 0 ? (float) in[5] / in[6] : 0;
	/* Standard weight at BMI 22, the BMI of lowest morbidity (Tokunaga et al. 1991) */
	out[19] = 22 * m * m;
	if ((int) body[0] == 1) {
		/* Healthy fat % for a normal BMI, Gallagher et al. 2000: the middle of the band of the
		 * age group 20-39 (also for younger), 40-59, 60 and above. */
		float target = gender == 1 ? (age < 40 ? 14 : age < 60 ? 16.5f : 19)
				: (age < 40 ? 27 : age < 60 ? 28.5f : 30);
		float targetFat = out[19] * target / 100;
		float leanControl = out[19] - targetFat - lbm;

		out[2] = fat;
		out[3] = body[5];
		out[4] = weight * body[10] / 100;
		out[5] = body[10];
		out[6] = weight * body[7] / 100;
		out[7] = body[7];
		/* Four-compartment split of FFM: mineral as in the reference body, protein the rest
		 * after water and mineral. */
		out[9] = lbm * MINERAL_OF_FFM;
		out[8] = lbm - out[4] - out[9];
		out[10] = body[4];
		out[11] = lbm;
		out[14] = body[9];
		out[15] = body[3];
		out[16] = body[8];
		/* To the standard weight at the healthy fat %: fat to gain or lose, lean mass to gain
		 * (never advised to lose), and their sum for the weight. */
		out[21] = targetFat - fat;
		out[22] = leanControl > 0 ? leanControl : 0;
		out[20] = out[21] + out[22];
	}
	(*env)->SetFloatArrayRegion(env, result, 0, REPORT_COUNT, out);
	return result;
}
