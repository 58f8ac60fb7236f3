package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every helper reads and writes the single preferences file "share_data", so keys from all callers
 * share one namespace.
 */
public class PreferencesUtils {

    /**
     * 判断 SharedPreferences 文件中是否存在指定的 key
     * @param context 保存文件的上下文对象，此为全局
     * @param key   判断是否存在的键值
     * @return  是否存在指定的健值
     */
    public static boolean hasKey(Context context, String key){
        return getPrefs(context).contains(key);
    }

    /**
     * MODE_APPEND is not a documented SharedPreferences mode, hence the lint suppression; the mode
     * is passed through unchanged.
     */
    @SuppressLint("WrongConstant")
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_APPEND);
    }

    /**
     * 读取 value
     * @param context 保存文件的上下文对象
     * @param key    键值
     * @param defValue 默认值
     * @return 对应的键值
     */
    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    /**
     * 保存 value
     * @param context 保存文件的上下文对象
     * @param key 键值
     * @param vl  value
     */
    public static void saveValue(Context context, String key, Object vl) {
        // Only String, Integer, Boolean, Float and Long are stored; null or any other type is
        // silently ignored and nothing is written.
        if (vl instanceof String) {
            saveString(context, key, (String) vl);
        } else if (vl instanceof Integer) {
            saveInt(context, key, (Integer) vl);
        } else if (vl instanceof Boolean) {
            saveBoolean(context, key, (Boolean) vl);
        } else if (vl instanceof Float) {
            saveFloat(context, key, (Float) vl);
        } else if (vl instanceof Long) {
            saveLong(context, key, (Long) vl);
        }
    }

    /**
     * 保存 boolean 值
     * @param context   保存文件的上下文对象
     * @param key       键
     * @param bool      boolean 值
     */
    public static void saveBoolean(Context context, String key, boolean bool) {
        SharedPreferences.Editor edt = getPrefs(context).edit();
        edt.putBoolean(key, bool);
        // commit writes synchronously and blocks the calling thread until the file is saved.
        edt.commit();
    }
    
    public static void saveFloat(Context context, String key, float f) {
        SharedPreferences.Editor edt = getPrefs(context).edit();
        edt.putFloat(key, f);
        edt.commit();
    }

    /**
     * 保存 int 值
     * @param context   保存文件的上下文对象
     * @param key       键
     * @param vl        int 值
     */
    public static void saveInt(Context context, String key, int vl) {
        SharedPreferences.Editor edt = getPrefs(context).edit();
        edt.putInt(key, vl);
        edt.commit();
    }

    public static void saveLong(Context context, String key, long l) {
        SharedPreferences.Editor edt = getPrefs(context).edit();
        edt.putLong(key, l);
        edt.commit();
    }

    public static void saveString(Context context, String key, String vl) {
        SharedPreferences.Editor edt = getPrefs(context).edit();
        edt.putString(key, vl);
        edt.commit();
    }

    public static void removeKey(Context context, String key){
        SharedPreferences.Editor edt = getPrefs(context).edit();
        edt.remove(key);
        // Removing a key that does not exist still commits and leaves the file unchanged.
        edt.commit();
    }
}
