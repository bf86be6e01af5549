/*
 * Turns one body-scale record into a body-composition result by passing resistance, weight,
 * height, age, gender, waist and hip to a native library and rounding what it returns. The
 * constructor makes the first native call and builds the composition. getReport2 makes a second
 * native call once and caches it. getComments then rates each value against age and gender bands,
 * builds a score, and writes the score and an overweight index back into the cached report2 array,
 * so getReport2 must run before getComments. getReportTitles supplies labels whose count depends
 * on whether the first native call reported success.
 */
package com.garberia.util.calculate;

import android.content.Context;
import android.util.Log;

import com.garberia.enjoyhealth.R;
import com.garberia.util.entity.record.BodyComposition;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;
import com.garberia.util.Messages;

/**
 * 体脂成分计算结果
 */
public class BodyCalcResult {

    /**
     * Built once in the constructor and handed out by getComposition; getComments may later lower
     * its bone value, so callers holding it see that change.
     */
    private BodyComposition composition;
    /**
     * Source record; getComments reads its age, gender, weight and height again rather than the
     * rounded values in composition.
     */
    private BodyDB body;
    /**
     * Set to false only when the native flag is not 1; getReportTitles then lists just weight and
     * BMI.
     */
    private boolean fullReport = true;

    /**
     * 0       1           2           3           4           5           6
     * 阻抗     体重(x10)    身高         年龄        性别        腰围        臀围
     */
    private int[] inputs;
    /**
     * 以下是reBody中前11位数据的对应：
     * 0            1         2        3         4     5      6     7       8        9         10
     * 是否有效     体重KG      BMI      BMR       骨量  脂肪率  LBM   肌肉    生理年龄  内脏脂肪   水分
     */
    private float[] jniResult;

    /**
     * Filled lazily by getReport2. getComments reads slots 8, 9, 13 and 19, and overwrites slots
     * 17 and 18 with the score and the overweight index.
     */
    private float[] report2;

    /**
     * 23 slots, filled once by getComments and returned as the same array on later calls. Only
     * slots 0 to 16 are written, and each slot lines up with the title of the same index.
     */
    private String[] comments;

    /**
     * Cached by the first getReportTitles call.
     */
    private String[] reportTitles;

    /**
     * Runs the native body calculation at construction, so building an instance already needs the
     * native library that the static block loads.
     */
    public BodyCalcResult(BodyDB body) {
        this.body = body;

        // Weight is scaled by ten and cast, which truncates: 65.37 kg gives 653.7 and then 653.
        inputs = new int[]{body.getResistance(), (int) (body.getWeight() * 10),
                body.getHeight(), body.getAge(), body.getGender(), body.getWaistline(), body.getHipline()};
        this.jniResult = getBodyFromJni(inputs);
        BodyComposition composition = new BodyComposition();
        Log.d("test", "reBody[0]::" + jniResult[0]);
        // The float flag is cast to int before the comparison, so 1.0 counts as success but 0.99
        // becomes 0 and counts as failure.
        if ((int) jniResult[0] == 1) {
            //正确运算好了数据
            composition.setWeight(Math.round(jniResult[1] * 10) / 10f);
            // Each value is rounded to one decimal by scaling: a BMI of 23.46 becomes 234.6,
            // rounds to 235 and is stored as 23.5. BMR and physical age are rounded to whole
            // numbers instead.
            composition.setBMI(Math.round(jniResult[2] * 10) / 10f);
            composition.setBMR(Math.round(jniResult[3]));
            composition.setBone(Math.round(jniResult[4] * 10) / 10f);
            composition.setFat(Math.round(jniResult[5] * 10) / 10f);
            composition.setLBM(Math.round(jniResult[6] * 10) / 10f);
            composition.setMuscle(Math.round(jniResult[7] * 10) / 10f);
            composition.setPhysicalAge(Math.round(jniResult[8]));
            composition.setVisceralFat(Math.round(jniResult[9] * 10) / 10f);
            composition.setWater(Math.round(jniResult[10] * 10) / 10f);
        } else {
            //没有正确运算好数据，只有体重和BMI
            fullReport = false;
            // On failure the native result is still read for weight and BMI, so slots 1 and 2 must
            // hold usable values even when the flag is not 1.
            composition.setWeight(Math.round(jniResult[1] * 10) / 10f);
            composition.setBMI(Math.round(jniResult[2] * 10) / 10f);
        }
        // Identity and date fields are copied in both branches, so the composition always refers
        // to the same record as body.
        composition.setID(body.getID());
        composition.setBodyID(body.getBodyID());
        composition.setFamilyID(body.getFamilyID());
        composition.setRecordDate(body.getRecordDate());
        composition.setCreatedDate(body.getCreatedDate());
        composition.setUpdatedDate(body.getUpdatedDate());
        composition.setIsDeleted(body.getIsDeleted());
        composition.setTimestamp(body.getTimestamp());

        this.composition = composition;
    }

    /**
     * 根据测量输入计算身体成分
     */
    public native float[] getBodyFromJni(int[] val);

    /**
     * 获取报告二数据
     */
    public native float[] getReport2FromJni(int gender, int[] inputs, float[] reBody);

    public final BodyComposition getComposition() {
        return composition;
    }

    /**
     * Runs the native call only the first time; later calls return the cached array, and the
     * family passed then is ignored. Gender comes from the family argument, not from body. The
     * returned array is the one that getComments later writes into.
     */
    public final float[] getReport2(Family family) {
        if (report2 == null) {
            report2 = getReport2FromJni(family.getGender(), inputs, jniResult);
        } else {
            return report2;
        }
        return report2;
    }

    /**
     * 获取身体评估
     */
    public final String[] getComments(Context context) {
        // The array is stored before it is filled, so any later call returns it at once without
        // recomputing.
        if (comments == null) {
            comments = new String[23];
        } else {
            return comments;
        }

        // Base score of 88 when BMI is normal; the BMI band below changes it to 86, 84 or 83
        // before the other checks add or subtract points.
        int tempScore = 88;
        int score;//评分
        int age = body.getAge();
        float oneBMI, twoBMI, threeBMI;
        // 行号为年龄，20岁及以上取第20行
        double[][][] paramsBMI = {
                {                             //女
                        {12.2, 14.7, 16.1},
                        {15.1, 17.9, 19.7},
                        {14.5, 18.0, 19.0},
                        {14.0, 17.3, 18.3},
                        {13.7, 16.8, 18.0},
                        {13.5, 16.8, 18.3},
                        {13.4, 17.2, 18.8},
                        {13.4, 17.7, 19.6},
                        {13.5, 18.4, 20.7},
                        {13.7, 19.1, 21.8},
                        {14.0, 20.0, 23.0},
                        {14.4, 20.8, 24.1},
                        {14.7, 21.7, 25.3},
                        {15.3, 22.5, 26.3},
                        {15.8, 23.3, 27.3},
                        {16.3, 24.0, 28.0},
                        {16.7, 24.7, 28.9},
                        {17.2, 25.3, 29.7},
                        {17.5, 25.7, 30.3},
                        {17.7, 26.2, 31.0},
                        {18.5, 25.0, 30.0},
                },
                {                             //男
                        {12.3, 14.8, 16.4},
                        {15.6, 18.3, 19.9},
                        {14.7, 18.2, 19.4},
                        {14.3, 17.4, 18.3},
                        {14.1, 16.9, 17.9},
                        {13.8, 16.9, 17.9},
                        {13.7, 17.0, 18.5},
                        {13.7, 17.4, 19.2},
                        {13.8, 18.0, 20.0},
                        {13.9, 18.6, 21.0},
                        {14.2, 19.4, 22.1},
                        {14.5, 20.2, 23.7},
                        {14.9, 21.0, 24.3},
                        {15.5, 21.8, 25.3},
                        {15.9, 22.7, 26.0},
                        {16.5, 23.5, 26.9},
                        {17.1, 24.3, 27.6},
                        {17.7, 25.0, 28.3},
                        {18.2, 25.6, 29.0},
                        {18.7, 26.4, 29.7},
                        {18.5, 25.0, 30.0},
                }
        };


        // Ages under 20 pick their own row, so age 12 uses row 12; 20 and above share row 20, so
        // age 35 uses row 20.
        int ageIndex = 20;
        ageIndex = age < 20 ? age : ageIndex;
        // getGender is used directly as the first index: 0 selects the female table and 1 the male
        // table.
        oneBMI = (float) paramsBMI[body.getGender()][ageIndex][0];
        twoBMI = (float) paramsBMI[body.getGender()][ageIndex][1];
        threeBMI = (float) paramsBMI[body.getGender()][ageIndex][2];

        int tempBMI = 0;
        // Three cut-offs give four bands. For an adult male (row 18.5, 25.0, 30.0), a BMI of 26
        // fails the first two tests and passes the third, so tempScore becomes 84 and tempBMI 3.
        // The top two bands both set tempBMI to 3.
        if (composition.getBMI() < oneBMI) {
            tempScore = 86;
            tempBMI = 1; // 低
            comments[1] = context.getString(Messages.bmiLow);
        } else if (composition.getBMI() < twoBMI) {
            tempBMI = 2; // 正常
            comments[1] = context.getString(Messages.bmiNormal);
        } else if (composition.getBMI() < threeBMI) {
            tempScore = 84;
            tempBMI = 3; // 偏高
            comments[1] = context.getString(Messages.bmiHigh);
        } else if (composition.getBMI() >= threeBMI) {
            tempScore = 83;
            tempBMI = 3; // 高
            comments[1] = context.getString(Messages.bmiVeryHigh);
        }
        // Slot 0 repeats the BMI comment, in the same way that slots 2, 4 and 6 repeat 3, 5 and 7.
        comments[0] = comments[1];

        float one, two, three;

        double[][][] params = {
                {                               //女性
                        {15.0, 24.3, 28.0},   //7岁及以下
                        {15.3, 26.0, 29.9},   //8岁
                        {15.4, 27.3, 31.3},   //9岁
                        {16.1, 28.3, 32.3},   //10岁
                        {16.1, 29.0, 33.0},   //11岁
                        {16.1, 29.0, 34.0},   //12岁
                        {16.1, 29.0, 34.3},   //13岁
                        {16.1, 29.6, 34.0},   //14岁
                        {15.8, 30.0, 34.1},   //15岁
                        {15.8, 30.0, 34.1},   //16岁
                        {15.8, 30.0, 34.1},   //17岁
                        {15.8, 31.0, 34.0},   //18岁
                        {19.0, 32.0, 36.0},   //19岁
                        {21.0, 33.0, 39.0},   //20-39岁
                        {23.0, 34.0, 40.0},   //40-59岁
                        {24.0, 36.0, 42.0},   //60岁及以上
                },
                {                               //男性
                        {12.3, 20.5, 24.5},   //7岁及以下
                        {12.8, 21.3, 24.5},   //8岁
                        {12.8, 22.3, 25.8},   //9岁
                        {12.5, 22.8, 27.0},   //10岁
                        {12.5, 23.0, 28.0},   //11岁
                        {12.0, 22.4, 28.6},   //12岁
                        {11.8, 22.0, 28.0},   //13岁
                        {11.0, 21.3, 27.0},   //14岁
                        {10.6, 20.9, 27.0},   //15岁
                        {10.0, 20.3, 25.0},   //16岁
                        {9.8, 20.3, 24.3},    //17岁
                        {9.8, 20.3, 24.0},    //18岁
                        {9.0, 20.2, 24.5},    //19岁
                        {8.0, 20.0, 25.0},    //20-39岁
                        {11.0, 22.0, 28.0},   //40-59岁
                        {13.0, 25.0, 30.0},   //60岁及以上
                }
        };

        // Maps age to a fat-table row: 7 and under to row 0, 8 to 19 to age minus 7 (so 8 gives 1
        // and 19 gives 12), 20 to 39 to 13, 40 to 59 to 14, and 60 and over to 15. The starting 13
        // is always overwritten.
        int age_Index = 13;
        if (age <= 7)
            age_Index = 0;
        else if (age < 20)
            age_Index = age - 7;
        else if (age < 40)
            age_Index = 13;
        else if (age < 60)
            age_Index = 14;
        else
            age_Index = 15; // 60岁及以上

        one = (float) params[body.getGender()][age_Index][0];
        two = (float) params[body.getGender()][age_Index][1];
        three = (float) params[body.getGender()][age_Index][2];

        // score is first set here from tempScore. tempFat only records whether fat is under the
        // second cut-off (1) or not (2), so low and normal fat look the same to the body-type
        // check further down.
        int tempFat = 0;
        // Example: an adult man aged 20 to 39 (row 8.0, 20.0, 25.0) with 22 percent fat lands in
        // the third band, so score is tempScore minus 4.
        if (composition.getFat() < one) {
            tempFat = 1;//偏低
            score = tempScore - 2;
            comments[3] = context.getString(Messages.fatLow);
            comments[11] = context.getString(Messages.fatNoteLow);
        } else if (composition.getFat() < two) {
            tempFat = 1;//正常
            score = tempScore;
            comments[3] = context.getString(Messages.fatNormal);
            comments[11] = context.getString(Messages.fatNoteNormal);
        } else if (composition.getFat() < three) {
            tempFat = 2;//偏高
            score = tempScore - 4;
            comments[3] = context.getString(Messages.fatHigh);
            comments[11] = context.getString(Messages.fatNoteHigh);
        } else {
            tempFat = 2;//高
            score = tempScore - 5;
            comments[3] = context.getString(Messages.fatVeryHigh);
            comments[11] = context.getString(Messages.fatNoteVeryHigh);
        }
        // Slot 11 holds a second note chosen by the same fat band.
        comments[2] = comments[3];

        // Water bands depend on gender and age. Below age 7 or above 80 no band matches, so slot 5
        // stays null and the score is unchanged. Low water gives no penalty; only high water costs
        // one point.
        if (body.getGender() == 1) {//男性
            if (age >= 7 && age < 20) {
                if (composition.getWater() < 65f) {
                    comments[5] = context.getString(Messages.waterLow);//偏少
                } else if (composition.getWater() > 75f) {
                    comments[5] = context.getString(Messages.waterHigh);//偏多
                    score--;
                } else {
                    comments[5] = context.getString(Messages.waterNormal);//正常
                }
            } else if (age >= 20 && age < 40) {
                if (composition.getWater() < 55f) {
                    comments[5] = context.getString(Messages.waterLow);//偏少
                } else if (composition.getWater() > 70f) {
                    comments[5] = context.getString(Messages.waterHigh);//偏多
                    score--;
                } else {
                    comments[5] = context.getString(Messages.waterNormal);
                }
            } else if (age >= 40 && age < 60) {
                if (composition.getWater() < 50f) {
                    comments[5] = context.getString(Messages.waterLow);//偏少
                } else if (composition.getWater() > 68f) {
                    comments[5] = context.getString(Messages.waterHigh);//偏多
                    score--;
                } else {
                    comments[5] = context.getString(Messages.waterNormal);
                }
            } else if (age >= 60 && age <= 80) {
                if (composition.getWater() < 50f) {
                    comments[5] = context.getString(Messages.waterLow);//偏少
                } else if (composition.getWater() > 65f) {
                    comments[5] = context.getString(Messages.waterHigh);//偏多
                    score--;
                } else {
                    comments[5] = context.getString(Messages.waterNormal);
                }
            }

            // Muscle bands run from 5.0 to 60.0; a value outside that range sets no comment and
            // leaves the score unchanged. Low muscle costs two points, while high and very high
            // each add one.
            if (composition.getMuscle() >= 5.0 && composition.getMuscle() < 38.2) {
                comments[7] = context.getString(Messages.muscleLow);
                score -= 2;
            } else if (composition.getMuscle() >= 38.2 && composition.getMuscle() < 44.2) {
                comments[7] = context.getString(Messages.muscleNormal);
            } else if (composition.getMuscle() >= 44.2 && composition.getMuscle() < 48.9) {
                comments[7] = context.getString(Messages.muscleHigh);
                score++;
            } else if (composition.getMuscle() >= 48.9 && composition.getMuscle() <= 60.0) {
                comments[7] = context.getString(Messages.muscleVeryHigh);
                score++;
            }
        } else {
            // Female branch: the 7 to 19 water band is the same as for males, but the adult bands
            // and the muscle cut-offs (30.2, 36.2, 41.2) are lower.
            if (age >= 7 && age < 20) {
                if (composition.getWater() < 65f) {
                    comments[5] = context.getString(Messages.waterLow);//偏少
                } else if (composition.getWater() > 75f) {
                    comments[5] = context.getString(Messages.waterHigh);//偏多
                    score--;
                } else {
                    comments[5] = context.getString(Messages.waterNormal);//正常
                }
            } else if (age >= 20 && age < 40) {
                if (composition.getWater() < 48f) {
                    comments[5] = context.getString(Messages.waterLow);//偏少
                } else if (composition.getWater() > 65f) {
                    comments[5] = context.getString(Messages.waterHigh);//偏多
                    score--;
                } else {
                    comments[5] = context.getString(Messages.waterNormal);
                }
            } else if (age >= 40 && age < 60) {
                if (composition.getWater() < 45f) {
                    comments[5] = context.getString(Messages.waterLow);//偏少
                } else if (composition.getWater() > 65f) {
                    comments[5] = context.getString(Messages.waterHigh);//偏多
                    score--;
                } else {
                    comments[5] = context.getString(Messages.waterNormal);
                }
            } else if (age >= 60 && age <= 80) {
                if (composition.getWater() < 45f) {
                    comments[5] = context.getString(Messages.waterLow);//偏少
                } else if (composition.getWater() > 65f) {
                    comments[5] = context.getString(Messages.waterHigh);//偏多
                    score--;
                } else {
                    comments[5] = context.getString(Messages.waterNormal);
                }
            }

            if (composition.getMuscle() >= 5.0 && composition.getMuscle() < 30.2) {
                comments[7] = context.getString(Messages.muscleLow);
                score -= 2;
            } else if (composition.getMuscle() >= 30.2 && composition.getMuscle() < 36.2) {
                comments[7] = context.getString(Messages.muscleNormal);
            } else if (composition.getMuscle() >= 36.2 && composition.getMuscle() < 41.2) {
                comments[7] = context.getString(Messages.muscleHigh);
                score++;
            } else if (composition.getMuscle() >= 41.2 && composition.getMuscle() <= 60.0) {
                comments[7] = context.getString(Messages.muscleVeryHigh);
                score++;
            }
        }
        // Copy the water and muscle comments to the even slots paired with them.
        comments[4] = comments[5];
        comments[6] = comments[7];

        // Protein is rated low when report2[8] is under 16 percent of report2[19]; for example,
        // with report2[19] at 60 the threshold is 9.6.
        if (report2[8] < (report2[19] * 16f) / 100) {
            score -= 2;
            comments[8] = context.getString(Messages.levelLow);//低
        } else {
            comments[8] = context.getString(Messages.levelNormal);//正常
        }

        // Same test for report2[9] at 4 percent of report2[19], so 60 gives a threshold of 2.4.
        if (report2[9] < (report2[19] * 4f) / 100) {
            score -= 2;
            comments[9] = context.getString(Messages.levelLow);
        } else {
            comments[9] = context.getString(Messages.levelNormal);
        }

        // Outside ages 10 to 79 both bounds stay 0, and a bone value is then left as it is.
        float boneLow = 0,
                boneHigh = 0;

        //男性
        if (body.getGender() == 1) {
            // Bone bounds by decade of age, from 10 up to 79.
            if (age >= 10 && age < 20) {
                boneLow = 1.5f;
                boneHigh = 2.9f;
            } else if (age >= 20 && age < 30) {
                boneLow = 2.5f;
                boneHigh = 3.1f;
            } else if (age >= 30 && age < 40) {
                boneLow = 2.5f;
                boneHigh = 3.4f;
            } else if (age >= 40 && age < 50) {
                boneLow = 2.5f;
                boneHigh = 3.1f;
            } else if (age >= 50 && age < 60) {
                boneLow = 2.4f;
                boneHigh = 3.1f;
            } else if (age >= 60 && age < 70) {
                boneLow = 2.1f;
                boneHigh = 2.8f;
            } else if (age >= 70 && age < 80) {
                boneLow = 2.1f;
                boneHigh = 3.0f;
            }
        }
        //女性
        else {
            if (age >= 10 && age < 20) {
                boneLow = 1.5f;
                boneHigh = 2.5f;
            } else if (age >= 20 && age < 30) {
                boneLow = 1.9f;
                boneHigh = 2.5f;
            } else if (age >= 30 && age < 40) {
                boneLow = 2f;
                boneHigh = 2.8f;
            } else if (age >= 40 && age < 50) {
                boneLow = 2f;
                boneHigh = 2.7f;
            } else if (age >= 50 && age < 60) {
                boneLow = 1.8f;
                boneHigh = 2.6f;
            } else if (age >= 60 && age < 70) {
                boneLow = 1.6f;
                boneHigh = 2.2f;
            } else if (age >= 70 && age < 80) {
                boneLow = 1.3f;
                boneHigh = 2.0f;
            }
        }

        // With both bounds at 0 neither of the first two tests can pass for a non-negative bone
        // value, so the comment falls through to normal.
        if (composition.getBone() < boneLow) {
            comments[10] = context.getString(Messages.boneLow);
            score -= 2;
        } else if (boneHigh > 0 && composition.getBone() > boneHigh) {
            // A bone value above the band is clamped down to the upper bound inside the shared
            // composition and still earns a point. A man of 25 with 3.4 is stored as 3.1 and
            // labelled normal.
            composition.setBone(boneHigh);
            comments[10] = context.getString(Messages.boneNormal);
            score++;
        } else {
            comments[10] = context.getString(Messages.boneNormal);
        }


        // Body type combines the fat and BMI results. Fat under the second cut-off with normal BMI
        // costs nothing; any other BMI costs one point. Fat above that cut-off costs three points
        // when BMI is in one of the top two bands and two otherwise.
        if (tempFat == 1) {
            if (tempBMI == 1) {
                comments[12] = context.getString(Messages.bodyTypeLowBmi);
                score--;
            } else if (tempBMI == 2) {
                comments[12] = context.getString(Messages.bodyTypeNormal);
            } else {
                comments[12] = context.getString(Messages.bodyTypeHighBmi);
                score--;
            }
        } else {
            if (tempBMI == 3) {
                comments[12] = context.getString(Messages.bodyTypeHighFatHighBmi);
                score -= 3;
            } else {
                comments[12] = context.getString(Messages.bodyTypeHighFat);
                score -= 2;
            }
        }

        //腰臀比计算的分支
        if (body.getGender() == 1) {//身体的腰臀比的计算，男性
            // Waist-to-hip ratio from report2[13]: for males, up to 0.85 is normal, up to 0.9
            // costs three points and above that costs four. The female cut-offs below are 0.8 and
            // 0.85.
            if (report2[13] <= 0.85) {
                comments[13] = context.getString(Messages.waistHipNormal);
            } else if (report2[13] <= 0.9) {
                score -= 3;
                comments[13] = context.getString(Messages.waistHipHigh);
            } else {
                score -= 4;
                comments[13] = context.getString(Messages.waistHipVeryHigh);
            }
        } else { //女性
            if (report2[13] <= 0.8) {
                comments[13] = context.getString(Messages.waistHipNormal);
            } else if (report2[13] <= 0.85) {
                score -= 3;
                comments[13] = context.getString(Messages.waistHipHigh);
            } else {
                score -= 4;
                comments[13] = context.getString(Messages.waistHipVeryHigh);
            }
        }

        //内脏脂肪面积的
        if (composition.getVisceralFat() < 10) {
            // Visceral fat under 10 is normal, 10 up to 15 costs three points, and 15 or more
            // costs four.
            comments[14] = context.getString(Messages.visceralFatNormal);
        } else if (composition.getVisceralFat() < 15) {
            comments[14] = context.getString(Messages.visceralFatHigh);
            score -= 3;
        } else {
            comments[14] = context.getString(Messages.visceralFatVeryHigh);
            score -= 4;
        }

        float bmr;

        if (body.getGender() == 1) {
            // Expected BMR is a linear formula in weight, height and age with its own coefficients
            // per gender. For a man of 70 kg, 175 cm and 30 years: 66.5 + 962.5 + 875.525 − 203.25
            // = 1701.275.
            bmr = 66.5f + (13.75f * (body.getWeight())) + (5.003f * (body.getHeight())) - (6.775f * age);
        } else {
            bmr = 655.1f + (9.563f * body.getWeight()) + (1.850f * body.getHeight()) - (4.676f * age);
        }

        // A band of plus or minus 15 percent: 1701.275 gives about 1446.08 to 1956.47. Above the
        // band adds four points; below it only changes the comment.
        float bmrLow = 0.85f * bmr;
        float bmrHigh = 1.15f * bmr;
        if (composition.getBMR() < bmrLow) {
            comments[15] = context.getString(Messages.bmrLow);
        } else if (composition.getBMR() > bmrHigh) {
            comments[15] = context.getString(Messages.bmrHigh);
            score += 4;
        } else {
            comments[15] = context.getString(Messages.bmrNormal);
        }

        // Rounding after subtracting 0.5 acts as a floor for positive values: age 30 gives 25.5,
        // then 25.0, then 25 as the lower bound, and 34.5 gives 34 as the upper bound. A physical
        // age below the lower bound adds four points.
        float psyAgeLow = 0.85f * age;
        psyAgeLow = Math.round(psyAgeLow - 0.5f);
        float psyAgeHigh = 1.15f * age;
        psyAgeHigh = Math.round(psyAgeHigh - 0.5f);
        if (composition.getPhysicalAge() < psyAgeLow) {
            comments[16] = context.getString(Messages.physicalAgeLow);
            score += 4;
        } else if (composition.getPhysicalAge() > psyAgeHigh) {
            comments[16] = context.getString(Messages.physicalAgeHigh);
        } else {
            comments[16] = context.getString(Messages.physicalAgeNormal);
        }

        // The final score goes into slot 17, the slot that report one's titles name as the overall
        // assessment.
        report2[17] = score;

        // bmi腰臀比联合计算
        float bmiAfl = (composition.getBMI() - twoBMI) * 0.268f;
        // Only BMI above the middle cut-off of the BMI row counts, scaled by 0.268. An adult with
        // BMI 27 against 25.0 contributes 0.536.
        System.out.println("BMI=" + composition.getBMI());
        if (bmiAfl <= 0)
            bmiAfl = 0f;

        float accFl;   //腰臀比计算
        // Gender 0 measures the waist-to-hip ratio above 0.85 and any other value measures it
        // above 0.90, each scaled by 40.2. A man at 0.95 contributes 2.01. These cut-offs are not
        // the ones used for the waist-to-hip comment above.
        if (body.getGender() == 0) {
            accFl = (report2[13] - 0.85f) * 40.2f;
        } else {
            accFl = (report2[13] - 0.90f) * 40.2f;
        }
        if (accFl < 0f)
            accFl = 0f;

        float tempBicFl;
        // Both parts are already clamped at zero, so this is their sum. With the two examples
        // above it is 0.536 + 2.01 = 2.546.
        if (accFl + bmiAfl <= 0f) {
            tempBicFl = 0f;
        } else {
            tempBicFl = accFl + bmiAfl;
        }
        // Slot 18 is the one titled overweight index in report one.
        report2[18] = tempBicFl;

        return comments;
    }

    /**
     * 获取需要显示的标题
     */
    public final String[] getReportTitles(Context context, boolean isReport2) {
        // The first call fixes the layout, and later calls return the same array whatever
        // isReport2 is. Full data gives 17 titles for report two and 23 for report one; without
        // full data only weight and BMI are listed. Row i names value i of getReport2.
        if (reportTitles == null) {
            // fullReport comes from the constructor's native success flag, so a failed calculation
            // always gives the two-entry list whatever isReport2 is.
            if (fullReport) {                                       //全部数据
                if (isReport2) {                                    //报告二
                    reportTitles = new String[17];
                    reportTitles[0] = context.getString(Messages.titleWeight);//体重
                    reportTitles[1] = context.getString(Messages.titleBmi);//BMI
                    reportTitles[2] = context.getString(Messages.titleFat);//脂肪
                    reportTitles[3] = context.getString(Messages.titleFatPercent);//脂肪百分比
                    reportTitles[4] = context.getString(Messages.titleWater);//水份
                    reportTitles[5] = context.getString(Messages.titleWaterPercent);//水份百分比
                    reportTitles[6] = context.getString(Messages.titleMuscle);//肌肉
                    reportTitles[7] = context.getString(R.string.bc_muscle_rate);//肌肉率
                    reportTitles[8] = context.getString(R.string.bc_protein);//蛋白质
                    reportTitles[9] = context.getString(R.string.bc_mineral);//无机盐
                    reportTitles[10] = context.getString(Messages.titleBone);//骨骼
                    reportTitles[11] = context.getString(R.string.bc08);//去脂体重
                    reportTitles[12] = context.getString(R.string.bc_body_type);//体型
                    reportTitles[13] = context.getString(Messages.titleWaistHipRatio);//腰臀比
                    reportTitles[14] = context.getString(R.string.bc03);//内脏脂肪
                    reportTitles[15] = context.getString(Messages.titleBmr);//基础代谢
                    reportTitles[16] = context.getString(Messages.titlePhysicalAge);//生理年龄
                } else {        //报告一详细报告
                    // Report one adds six titles after the seventeen shared ones; slots 17 and 18
                    // label the score and the overweight index that getComments writes into
                    // report2.
                    reportTitles = new String[23];
                    reportTitles[0] = context.getString(Messages.titleWeight);        //体重
                    reportTitles[1] = context.getString(Messages.titleBmi);        //BMI
                    reportTitles[2] = context.getString(Messages.titleFat);        //脂肪
                    reportTitles[3] = context.getString(Messages.titleFatPercent);        //脂肪百分比
                    reportTitles[4] = context.getString(Messages.titleWater);        //水份
                    reportTitles[5] = context.getString(Messages.titleWaterPercent);        //水份百分比
                    reportTitles[6] = context.getString(Messages.titleMuscle);        //肌肉
                    reportTitles[7] = context.getString(R.string.bc_muscle_rate);        //肌肉率
                    reportTitles[8] = context.getString(R.string.bc_protein);        //蛋白质
                    reportTitles[9] = context.getString(R.string.bc_mineral);        //无机盐
                    reportTitles[10] = context.getString(Messages.titleBone);       //骨骼
                    reportTitles[11] = context.getString(R.string.bc08);       //去脂体重
                    reportTitles[12] = context.getString(R.string.bc_body_type);       //体型
                    reportTitles[13] = context.getString(Messages.titleWaistHipRatio);       //腰臀比
                    reportTitles[14] = context.getString(R.string.bc03);       //内脏脂肪
                    reportTitles[15] = context.getString(Messages.titleBmr);       //基础代谢
                    reportTitles[16] = context.getString(Messages.titlePhysicalAge);       //生理年龄
                    reportTitles[17] = context.getString(Messages.titleOverall);       //身体综合评估
                    reportTitles[18] = context.getString(Messages.titleOverweightIndex);       //过重指数
                    reportTitles[19] = context.getString(Messages.titleIdealCalories);       //理想摄取热量
                    reportTitles[20] = context.getString(Messages.titleMuscleBoneValue);       //肌肉骨骼值
                    reportTitles[21] = context.getString(Messages.titleMuscleRatio);       //多肌比
                    reportTitles[22] = context.getString(Messages.titleSkeletalMuscleIndex);       //骨骼肌肉多指数
                }
            } else {                                                //数据不足
                // Only weight and BMI, the two values the constructor fills when the native flag
                // is not 1.
                reportTitles = new String[2];
                reportTitles[0] = context.getString(Messages.titleWeight);    //体重
                reportTitles[1] = context.getString(Messages.titleBmi);    //BMI
            }
        } else {
            return reportTitles;
        }
        return reportTitles;
    }

    static {
        // Loaded when the class is initialised, before any constructor runs, so both native
        // methods are bound by the time getBodyFromJni is first called.
        System.loadLibrary("jni_medix_body");
    }

}
