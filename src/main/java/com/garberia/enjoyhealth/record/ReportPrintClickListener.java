/*
 * Builds a health report from the activity's body record and latest readings, then opens it in the
 * print web screen. It needs a stored body record with positive resistance; otherwise it shows a
 * toast and stops. From the same activity fields it builds two payloads. One is a URL query string
 * that starts with ReportCalculator.buildReportUrl and appends blood pressure, glucose, uric acid
 * and cholesterol. The other is a JSON object from buildReportMap, extended with an id and a value
 * for each reading. A null reading is written as "- -", and both payloads go to PrintWebValue as
 * extras along with reportType 1.
 */
package com.garberia.enjoyhealth.record;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.multisclalerecord.PrintWebValue;
import com.garberia.util.calculate.ReportCalculator;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.record.UricAcid;
import com.garberia.util.entity.user.Family;
import com.garberia.util.ui.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONObject;

final class ReportPrintClickListener implements View.OnClickListener {
    /**
     * Host activity supplying context, family3, bodyDb, the latest readings, config and
     * eventLogger, all read at tap time.
     */
    final RecordMainActivity activity;

    ReportPrintClickListener(RecordMainActivity recordMainActivity) {
        this.activity = recordMainActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.bodyDb == null) {
            ToastUtil.show(this.activity.context, "\u65e0\u6570\u636e\u663e\u793a\u62a5\u544a\uff01");
        } else if (this.activity.bodyDb.getResistance() == 0 || this.activity.bodyDb.getResistance() < 0) {
            ToastUtil.show(this.activity.context, "\u65e0\u6570\u636e\u663e\u793a\u62a5\u544a\uff01");
        } else {
            MobclickAgent.onEvent(this.activity.context, "Record_report");
            Context context = this.activity.context;
            Family family = this.activity.family3;
            BodyDB body = this.activity.bodyDb;
            RecordBP bp = this.activity.latestBp;
            Glucose glu = this.activity.latestGlucose;
            UricAcid ua = this.activity.latestUricAcid;
            Cholesterol tch = this.activity.latestCholesterol;
            StringBuilder str = new StringBuilder();
            String urlString;
            // body is already known to be non-null here, so only a null family3 gives a null
            // urlString, and that leads to the toast at the end.
            if (family == null || body == null) {
                urlString = null;
            } else {
                str.append(ReportCalculator.buildReportUrl(context, family, body));
                // Each reading appends one query pair. For example, sbp 120 and dbp 80 give
                // "&bp=120 / 80", and a missing reading gives "&bp=- -".
                if (bp != null) {
                    str.append("&bp=" + bp.getSbp() + " / " + bp.getDbp());
                } else {
                    str.append("&bp=- -");
                }
                if (glu != null) {
                    str.append("&bg=" + glu.getGlu());
                } else {
                    str.append("&bg=- -");
                }
                if (ua != null) {
                    str.append("&ua=" + ua.getUA());
                } else {
                    str.append("&ua=- -");
                }
                if (tch != null) {
                    str.append("&tch=" + tch.getTCH());
                } else {
                    str.append("&tch=- -");
                }
                Log.d("test", "str.toString()::" + str.toString());
                urlString = str.toString();
            }
            // The same activity fields are read again into new locals for the JSON payload. The
            // map is built even when family3 is null, though it is used only if urlString was set.
            Context context2 = this.activity.context;
            Family family2 = this.activity.family3;
            BodyDB bodyDB = this.activity.bodyDb;
            RecordBP bloodPressure = this.activity.latestBp;
            Glucose glucose = this.activity.latestGlucose;
            UricAcid uricAcid = this.activity.latestUricAcid;
            Cholesterol cholesterol = this.activity.latestCholesterol;
            Map map = ReportCalculator.buildReportMap(context2, family2, bodyDB);
            // Each reading adds an id key and a value key, and blood pressure also adds hr. When a
            // reading is absent, all of its keys are set to "- -".
            if (bloodPressure != null) {
                map.put("bp_id", bloodPressure.getBpId());
                map.put("bp", String.valueOf(bloodPressure.getSbp()) + " / " + String.valueOf(
                        bloodPressure.getDbp()));
                map.put("hr", bloodPressure.getHr());
            } else {
                map.put("bp_id", "- -");
                map.put("bp", "- -");
                map.put("hr", "- -");
            }
            if (glucose != null) {
                map.put("bg_id", glucose.getGluID());
                // Glucose, uric acid and cholesterol values go in as strings via String.valueOf,
                // while the ids and hr go in as their getters return them.
                map.put("bg", String.valueOf(glucose.getGlu()));
            } else {
                map.put("bg_id", "- -");
                map.put("bg", "- -");
            }
            if (uricAcid != null) {
                map.put("ua_id", uricAcid.getUAID());
                map.put("ua", String.valueOf(uricAcid.getUA()));
            } else {
                map.put("ua_id", "- -");
                map.put("ua", "- -");
            }
            if (cholesterol != null) {
                map.put("tch_id", cholesterol.getTCHID());
                map.put("tch", String.valueOf(cholesterol.getTCH()));
            } else {
                map.put("tch_id", "- -");
                map.put("tch", "- -");
            }
            // The map is serialized to one JSON string so it can travel as a single String extra.
            String objectJson = new JSONObject(map).toString();
            // Launches only when urlString was built, that is, when family3 was non-null.
            if (urlString != null) {
                // config gets the current family before the print screen opens.
                this.activity.config.setFamily(this.activity.family3);
                Log.d("test", "onClick::urlString::" + urlString);
                Log.d("test", "onClick::objectJsonString::" + objectJson);
                this.activity.eventLogger.logEvent("Report", "Print");
                Intent intent = new Intent(this.activity, PrintWebValue.class);
                // reportType travels as the int 1, next to the URL and JSON payloads as String
                // extras.
                intent.putExtra("reportType", 1);
                intent.putExtra("urlString", urlString);
                intent.putExtra("objectJsonString", objectJson);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.push_up_in, R.anim.alpha_out);
                return;
            }
            // Reached only when family3 was null, with the same toast as the no-data cases above.
            ToastUtil.show(this.activity.context, "\u65e0\u6570\u636e\u663e\u793a\u62a5\u544a\uff01");
        }
    }
}
