/*
 * Reads one boolean or string field from a JSON text, parsing the whole text on each call and only
 * printing any JSONException.
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具类
 *
 */
public class JsonUtils {

    /**
     * 获取Json内容
     */
    public static boolean getJsonBoolean(String msg, String key) {
        // Stays false if the text is not valid JSON or the key is missing, so false cannot tell
        // failure from a real false.
        boolean result = false;
        try {
            JSONObject obj = new JSONObject(msg);
            result = obj.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getJsonString(String msg, String key) {
        // Stays null when parsing or the lookup throws.
        String result = null;
        try {
            JSONObject obj = new JSONObject(msg);
            result = obj.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
