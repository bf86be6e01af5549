package com.garberia.util.net;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads server replies {err_code, data: {total_number, <items>: [...]}}. Nothing here throws:
 * a reply that cannot be read gives null (objects), -1 (err_code), 0 (total) or an empty list.
 */
public final class JsonUtil {
	public static JSONObject parseJsonObject(String json) {
		try {
			return new JSONObject(json);
		} catch (Exception e) {
			return null;
		}
	}

	public static int getErrorCode(JSONObject json) {
		return json == null ? -1 : json.optInt("err_code", -1);
	}

	public static JSONObject getChildObject(JSONObject json, String key) {
		return json == null ? null : json.optJSONObject(key);
	}

	public static int getTotalNumber(JSONObject json) {
		return json == null ? 0 : json.optInt("total_number", 0);
	}

	public static JSONArray getJsonArray(JSONObject json, String key) {
		return json == null ? null : json.optJSONArray(key);
	}

	/**
	 * One bean of beanClass per array item; each key of an item is given to the setter of that
	 * name ("user_id" to setUser_id). Keys without a setter of a fitting type are skipped.
	 */
	public static List toBeanList(JSONArray array, Class beanClass) {
		List list = new ArrayList();
		if (array == null) {
			return list;
		}
		try {
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				Object bean = beanClass.newInstance();
				Iterator keys = item.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					setProperty(bean, key, item);
				}
				list.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	private static void setProperty(Object bean, String key, JSONObject item) throws Exception {
		if (key.length() == 0 || item.isNull(key)) {
			return;
		}
		String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
		for (Method method : bean.getClass().getMethods()) {
			if (!method.getName().equals(name) || method.getParameterTypes().length != 1) {
				continue;
			}
			Class type = method.getParameterTypes()[0];
			try {
				if (type == int.class || type == Integer.class) {
					method.invoke(bean, item.getInt(key));
				} else if (type == boolean.class || type == Boolean.class) {
					method.invoke(bean, item.getBoolean(key));
				} else if (type == double.class || type == Double.class) {
					method.invoke(bean, item.getDouble(key));
				} else if (type == float.class || type == Float.class) {
					method.invoke(bean, (float) item.getDouble(key));
				} else if (type == String.class) {
					method.invoke(bean, item.getString(key));
				} else {
					continue;
				}
				return;
			} catch (JSONException e) {
				// the value does not fit this setter; try an overload
			}
		}
	}
}
