/*
 * Builds a plain-text body report from the result screen's body record and family and passes it to
 * BTPrintActivity in the BCReport extra. BodyCalcResult supplies three parallel arrays of titles,
 * values and comments. Two titles give a short weight and BMI report; any other count gives a full
 * report with a profile header and one line per title.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.btprint.BTPrintActivity;
import com.garberia.util.calculate.BodyCalcResult;
import com.garberia.util.common.AgeUtil;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;

final class PrintReportListener implements View.OnClickListener {
	final BCResultActivity bcResultActivity;

	PrintReportListener(BCResultActivity bcResultActivity) {
		this.bcResultActivity = bcResultActivity;
	}
	@Override
	public final void onClick(View v) {
		Context context = this.bcResultActivity.context;
		Family family = this.bcResultActivity.family;
		BodyDB bd = this.bcResultActivity.body;
		StringBuilder sb = new StringBuilder();
		// Index i of titles, values and comments describes the same item, so values needs as many
		// entries as titles, and the full report needs at least 17 comments.
		BodyCalcResult bcr = new BodyCalcResult(bd);
		String[] temp1 = bcr.getReportTitles(context, false);
		float[] temp2 = bcr.getReport2(family);
		String[] temp3 = bcr.getComments(context);

		// Without a stored creation date, the current time from DateUtil.now is printed.
		String createdDate = bd.getCreatedDate() == null ? DateUtil.now(null) : bd.getCreatedDate();

		if (temp1.length == 2) {
			sb.append("我的人体报告：" + "\n");
			// Values are rounded to one decimal: 65.27 times 10 rounds to 653, which gives 65.3.
			sb.append("体重：" + (Math.round(temp2[0] * 10f)) / 10f + "公斤，"
					+ temp3[0] + ";" + "\n");
			sb.append("体重指数：" + (Math.round(temp2[1] * 10f)) / 10f + ","
					+ temp3[1] + ";" + "\n");
		} else {
			String sex;
			// Gender 1 prints the male label; any other value prints the female one.
			if (family.getGender()==1) {
				sex = context.getResources().getString(
				R.string.c_male);
			} else {
				sex = context.getResources().getString(
				R.string.c_female);
			}
			sb.append(context.getResources().getString(
			R.string.app_bc_assess)
			+ "\n");
			sb.append(family.getName()
					+ "  "
					+ sex
					+ "   "
					+ new AgeUtil().calcAge(family
							.getBirthday())
					+ context.getResources().getString(
					R.string.yz)
					+ "\n");
			sb.append(context.getResources().getString(
					R.string.app_height)
					+ "   "
					+ family.getHeight() + " " + "\n");
			sb.append(context.getResources().getString(
					R.string.app_waistline)
					+ "   "
					+ family.getWaistline() + " " + "\n");
			sb.append(context.getResources().getString(
					R.string.app_hipline)
					+ "   "
					+ family.getHipline() + " " + "\n");
			sb.append(context.getResources().getString(
					R.string.app_bc_testTime)
					+ "   "
					+ createdDate + "\n");
			sb.append(context.getResources().getString(
					R.string.app_bc_report)
					+ "\n" + "\n");
			// The title index picks the format. Indices 0 to 16 print value and comment, except
			// that 12 prints the comment only, 13 prints two decimals, and 16 prints an integer
			// followed by a blank line. Index 17 prints an integer score, and 18 prints either a
			// fixed word or a multiple, then a blank line. Index 19 prints a plain value, and from
			// 20 on positive values gain a plus sign.
			for (int i = 0; i < temp1.length; i++) {
				if (i > 16) {
					if (i == 17) {
						sb.append(temp1[i] + "     " + (int) temp2[i]
								+ "分" + "\n");
					} else if (i == 18) {
						if (temp2[i] == 0) {
							sb.append(temp1[i] + "     " + "正常" + "\n");
						} else {
							sb.append(temp1[i]
									+ "     "
									+ "高"
									+ ((Math.round(temp2[i] * 10f)) / 10f)
									+ "倍" + "\n");
						}
					} else {
						if (i > 19) {
							// For example, 1.24 prints as +1.2 and -0.56 as -0.6.
							if (temp2[i] > 0) {
								sb.append(temp1[i] + "     " + "+"
										+ ((Math.round(temp2[i] * 10f)) / 10f)
										+ "\n");
							} else {
								sb.append(temp1[i] + "     "
										+ ((Math.round(temp2[i] * 10f)) / 10f)
										+ "\n");
							}
						} else {
							sb.append(temp1[i] + "     "
									+ ((Math.round(temp2[i] * 10f)) / 10f)
									+ "\n");
						}
					}
					if (i == 18) {
						sb.append("\n");
					}
				} else {
					if (i == 12) {
						sb.append(temp1[i] + "     " + temp3[i] + "\n");
					} else if (i == 13) {
						// Two decimals, so 0.876 becomes 0.88.
						sb.append(temp1[i] + "     "
								+ ((Math.round(temp2[i] * 100f)) / 100f)
								+ "     " + temp3[i] + "\n");
					} else if (i == 16) {
						sb.append(temp1[i] + "     " + (int) temp2[i]
								+ "     " + temp3[i] + "\n");
						sb.append("\n");
					} else {
						sb.append(temp1[i] + "     "
								+ ((Math.round(temp2[i] * 10f)) / 10f)
								+ "     " + temp3[i] + "\n");
					}

				}
			}

		}
		String bcReport = sb.toString();
		Intent intent = new Intent();
		intent.setClass(bcResultActivity, BTPrintActivity.class);
		intent.putExtra("BCReport", bcReport);
		bcResultActivity.startActivity(intent);
	}
}
