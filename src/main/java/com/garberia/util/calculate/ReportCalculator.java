package com.garberia.util.calculate;

import android.content.Context;

import com.garberia.enjoyhealth.R;
import com.garberia.util.common.AgeUtil;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.user.Family;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Body report of one measurement for the report pages (assets web_print/101_*_CN.htm) and the
 * share service: the member's profile and, per report row i, the title t{i}, the value v{i} and
 * the comment c{i}, as BodyCalcResult gives them.
 */
public final class ReportCalculator {
	private ReportCalculator() {
	}

	/**
	 * The report as a query string without the leading "?", values URL-encoded.
	 */
	public static String buildReportUrl(Context context, Family family, BodyDB body) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> entry : buildReportMap(context, family, body).entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			try {
				sb.append(entry.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8").replace("+", "%20"));
			} catch (UnsupportedEncodingException e) {
				sb.append(entry.getKey()).append('=').append(entry.getValue());
			}
		}
		return sb.toString();
	}

	/**
	 * The report as an ordered, mutable key-value map.
	 */
	public static Map<String, Object> buildReportMap(Context context, Family family, BodyDB body) {
		BodyCalcResult result = new BodyCalcResult(body);
		String[] titles = result.getReportTitles(context, false);
		float[] values = result.getReport2(family);
		String[] comments = result.getComments(context);
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("name", family.getName());
		map.put("sex", context.getString(family.getGender() == 1 ? R.string.c_male : R.string.c_female));
		map.put("age", AgeUtil.getAge(family.getBirthday()));
		map.put("height", family.getHeight());
		map.put("waistline", family.getWaistline());
		map.put("hipline", family.getHipline());
		map.put("weight", body.getWeight());
		map.put("resistance", body.getResistance());
		map.put("date", body.getRecordDate() == null ? "" : body.getRecordDate());
		map.put("count", titles.length);
		for (int i = 0; i < titles.length; i++) {
			map.put("t" + i, titles[i]);
			// Row 13 (waist-hip ratio) keeps two decimals, row 17 (score) none, the others one.
			float scale = i == 13 ? 100f : i == 17 ? 1f : 10f;
			map.put("v" + i, i == 17 ? String.valueOf(Math.round(values[i]))
					: String.valueOf(Math.round(values[i] * scale) / scale));
			map.put("c" + i, i < comments.length && comments[i] != null ? comments[i] : "");
		}
		return map;
	}
}
