/*
 * Turns JSON into a bean through one shared Gson, or reads one top-level value as text.
 */
package krt.com.zhyc.util;

import com.google.gson.Gson;

import org.json.JSONObject;

public class ParseJsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T getBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String getStringByKey(String json, String key) {
        if (json == null) return "";
        try {
            Object v = new JSONObject(json).opt(key);
            // A missing key, JSON null, bad JSON and null input all give ""; a number 5 gives "5".
            return v == null || v == JSONObject.NULL ? "" : v.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
