/*
 * Turns server JSON into Disease objects. parseDisease reads one response string, and
 * parseDiseases reads the "diseases" array of an already parsed object. Both pass each disease
 * object to parseDiseaseObject. That method walks DiagnoseColumns.DISEASE_JSON_KEYS and picks the
 * setter by the key's index. Missing keys leave fields at their defaults. parseDisease and
 * parseDiseaseObject swallow parse errors, while parseDiseases lets a JSONException from reading
 * the array escape to its caller.
 */
package com.garberia.enjoyhealth.diagnose.db;

import com.garberia.util.entity.diagnose.Disease;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 疾病JSON解析类
 *
 */
public final class DiseaseJsonParser {
    /**
     * ret, msg and err_code must all be present, because obj.get throws JSONException for a
     * missing key; that exception is caught and gives null even when data exists. Malformed JSON,
     * a missing data key or a data value that is not an object also give null.
     */
    public static Disease parseDisease(String json) {
        Disease row = null;
        try {
            JSONObject obj = new JSONObject(json);
            obj.get("ret");
            obj.get("msg");
            obj.get("err_code");
            if (obj.has("data")) {
                JSONObject dataObject = obj.getJSONObject("data");
                row = parseDiseaseObject(dataObject);
            }
        } catch (JSONException ex) {
            // 解析错误忽略
        }

        return row;
    }

    /**
     * Returns an empty list when diseases is absent. A diseases value that is not an array, or an
     * element that is not an object, throws JSONException to the caller. Every element adds a
     * Disease, which may be only partly filled.
     */
    public static List parseDiseases(JSONObject obj) throws JSONException {
        List result = new ArrayList();
        if (obj.has("diseases")) {
            JSONArray array = obj.getJSONArray("diseases");
            for (int i = 0; i < array.length(); i++) {
                JSONObject dataObject = array.getJSONObject(i);
                Disease row = parseDiseaseObject(dataObject);
                result.add(row);
            }
        }
        return result;
    }

    private static Disease parseDiseaseObject(JSONObject dataObject) {
        String[] keys = DiagnoseColumns.DISEASE_JSON_KEYS;
        Disease disease = new Disease();
        // One try wraps the whole loop, so the first value of the wrong type stops parsing. Later
        // keys are skipped, and the partly filled Disease is still returned.
        try {
            // The case number is the key's position in DISEASE_JSON_KEYS, so that array must keep
            // this order. Index 16, matching_number, has no counterpart in DISEASE_DB_COLUMNS.
            for (int i = 0; i < keys.length; i++) {
                if (dataObject.has(keys[i])) {
                    switch (i) {
                        case 0:
                            disease.setPathogeny(dataObject.getString(keys[i]));
                            break;
                        case 1:
                            disease.setUpdatedDate(dataObject.getString(keys[i]));
                            break;
                        case 2:
                            disease.setCreatedDate(dataObject.getString(keys[i]));
                            break;
                        case 3:
                            disease.setTreatment(dataObject.getString(keys[i]));
                            break;
                        case 4:
                            disease.setComplication(dataObject.getString(keys[i]));
                            break;
                        case 5:
                            disease.setProphylaxis(dataObject.getString(keys[i]));
                            break;
                        case 6:
                            disease.set_id(dataObject.getInt(keys[i]));
                            break;
                        case 7:
                            disease.setExamination(dataObject.getString(keys[i]));
                            break;
                        case 8:
                            disease.setSymptom(dataObject.getString(keys[i]));
                            break;
                        case 9:
                            disease.setDescription(dataObject.getString(keys[i]));
                            break;
                        case 10:
                            // is_adult and is_peds are read as booleans and stored as 1 or 0.
                            // getBoolean also accepts the strings "true" and "false", ignoring
                            // case, and throws for anything else, such as a number.
                            disease.setIsAdult(dataObject.getBoolean(keys[i]) ? 1 : 0);
                            break;
                        case 11:
                            disease.setIsPeds(dataObject.getBoolean(keys[i]) ? 1 : 0);
                            break;
                        case 12:
                            // isCommon is read as a number, unlike the two flags above. getInt
                            // accepts numbers and numeric strings.
                            disease.setIsCommon(dataObject.getInt(keys[i]));
                            break;
                        case 13:
                            disease.setKeyword(dataObject.getString(keys[i]));
                            break;
                        case 14:
                            disease.setName(dataObject.getString(keys[i]));
                            break;
                        case 15:
                            disease.setDifferentiation(dataObject.getString(keys[i]));
                            break;
                        case 16:
                            disease.setMatching_number(dataObject.getInt(keys[i]));
                            break;
                        case 17:
                            disease.setDepartment(dataObject.getString(keys[i]));
                            break;
                        default:
                            break;
                    }
                }

            }
        } catch (Exception ex) {
            // 解析错误忽略
        }

        return disease;
    }

}
