/*
 * Throttles how often a home ad and a home message are shown. For each kind, it stores the last
 * group id and display time through StringManager as "groupId|millis". Each should* check also
 * writes: whenever it returns true, it restamps the current time, so the next true comes only
 * after another full interval or a change of group id.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.cyvitec.online_store.mvp.cache.StringManager;

public class HomeDisplayTimer {

    public static boolean shouldShowHomeAd(Context context, String groupId, int hours) {
        String value = StringManager.get(context, "string.home_ad_time", "");
        if (TextUtils.isEmpty(value)) {
            saveHomeAdTime(context, groupId);
            return true;
        }

        String[] split = value.split("[|]");
        if (!split[0].equals(groupId)) {
            saveHomeAdTime(context, groupId);
            return true;
        }

        // Elapsed hours are fractional: with hours 24, a stamp 30 hours old gives 30.0, which
        // shows and restamps, while 23.5 returns false and leaves the store untouched. An hours
        // value of 0 or less always shows.
        long cacheTime = Long.parseLong(split[1]);
        float hour = (System.currentTimeMillis() - cacheTime) / (1000 * 60 * 60f);
        if (hour >= hours) {
            saveHomeAdTime(context, groupId);
            return true;
        }

        return false;
    }

    public static boolean shouldShowHomeMsg(Context context, String groupId, int hours) {
        String value = StringManager.get(context, "string.home_msg_time", "");
        if (TextUtils.isEmpty(value)) {
            saveHomeMsgTime(context, groupId);
            return true;
        }

        String[] split = value.split("[|]");
        if (!split[0].equals(groupId)) {
            saveHomeMsgTime(context, groupId);
            return true;
        }

        long cacheTime = Long.parseLong(split[1]);
        float hour = (System.currentTimeMillis() - cacheTime) / (1000 * 60 * 60f);
        if (hour >= hours) {
            saveHomeMsgTime(context, groupId);
            return true;
        }

        return false;
    }

    public static void saveHomeAdTime(Context context, String groupId) {
        String value = groupId + '|' + System.currentTimeMillis();
        StringManager.save(context, "string.home_ad_time", value);
    }

    public static void saveHomeMsgTime(Context context, String groupId) {
        String value = groupId + '|' + System.currentTimeMillis();
        StringManager.save(context, "string.home_msg_time", value);
    }

}
