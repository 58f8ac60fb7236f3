package com.cyvitec.online_store.mvp.cache;

import android.content.Context;

import app.prefs.PreferencesUtils;

/**
 * Thin string wrapper over PreferencesUtils, keyed by the constants below.
 */
public class StringManager {
    /**
     * 登录 TOKEN
     */
    public static final String KEY_TOKEN = "string.token";
    /**
     * 登录 OPEN_ID
     */
    public static final String KEY_OPEN_ID = "string.openid";

    /**
     * Currently selected shop id.
     */
    public static final String KEY_SHOPID = "string.shopId";

    /**
     * Currently selected address id.
     */
    public static final String KEY_ADDRESSID = "string.addressId";


    /**
     * Stored search menu string.
     */
    public static final String KEY_SEARCH_MENU = "string.search_menu";


    /**
     * 首页弹窗广告
     * */
    public static final String KEY_HOME_AD_TIME = "string.home_ad_time";
    /**
     * 首页公告时间
     * */
    public static final String KEY_HOME_MSG_TIME = "string.home_msg_time";


    /**
     * 发现页面,
     * */
    public static final String KEY_QUERY_COOKBOOK_COLLECT_PAGE="string.queryCookbookCollectPage";



    /**
     * 保存数据
     *
     * @param context
     * @param key
     * @param value
     */
    public static void save(Context context, String key, String value) {
        PreferencesUtils.saveValue(context, key, value);
    }


    /**
     * 获取数据
     *
     * @param context
     * @param key
     * @param defaultValue
     */
    public static String get(Context context, String key, String defaultValue) {
        // Returns defaultValue whenever the key is absent; otherwise reads the stored string.
        String resultValue = "";
        if (!PreferencesUtils.hasKey(context, key)) {
            return defaultValue;
        } else {
            resultValue = PreferencesUtils.getString(context, key, defaultValue);
        }
        return resultValue;
    }

    /**
     * 删除某个值
     *
     * @param context
     * @param key
     */
    public static void delete(Context context, String key) {
        // Removes only this key; other stored values are kept.
        PreferencesUtils.removeKey(context, key);
    }
}
