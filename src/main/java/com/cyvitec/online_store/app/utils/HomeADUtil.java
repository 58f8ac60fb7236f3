/*
 * Decides whether the home-page ad or message box may appear, limiting each to once per given
 * number of hours. Each check reads an "id|millis" record saved through StringManager. It shows
 * the item when no record exists, when the stored id differs from the current one, or when enough
 * hours have passed. Every true result overwrites the record with the current time, so a check
 * counts as a showing.
 */
package com.cyvitec.online_store.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyvitec.online_store.mvp.cache.StringManager;

public class HomeADUtil {

    private static void saveAdShowTime(Context context, String id) {
        StringManager.save(context, "string.home_ad_time", id + "|" + System.currentTimeMillis());
    }

    private static void saveMsgShowTime(Context context, String id) {
        StringManager.save(context, "string.home_msg_time", id + "|" + System.currentTimeMillis());
    }

    /**
     * 判断首页广告多久显示一次
     * 获取广告显示的时间，如果当前时间和之前显示的时间相差已经大于设置的显示时间频率，就将其显示，否则不显示
     *
     * @param id      广告id
     * @param hours   多少小时显示一次
     */
    public static boolean isAdCanShow(Context context, String id, int hours) {
        boolean isShow = false;
        String value = StringManager.get(context, "string.home_ad_time", "");
        if (TextUtils.isEmpty(value)) {
            isShow = true;
            saveAdShowTime(context, id);
        } else {
            // The pipe is written as a character class because split takes a regex, where a bare
            // pipe means alternation.
            String[] split = value.split("[|]");
            // An id other than the stored one counts as new, so it shows at once and restarts the
            // interval.
            if (!split[0].equals(id)) {
                isShow = true;
                saveAdShowTime(context, id);
                return isShow;
            }
            long time = Long.parseLong(split[1]);
            long currentMills = System.currentTimeMillis();
            // 3.6E06 ms is one hour. After 90 minutes this gives 1.5, which is below hours=2, so
            // nothing shows and the stored time stays unchanged.
            float duration = (currentMills - time) / 3.6E06F;
            if (duration >= hours) {
                isShow = true;
                saveAdShowTime(context, id);
            }
        }
        return isShow;
    }


    /**
     * 判断首页消息框多久显示一次
     *
     * @param id      消息id
     * @param hours   多少小时显示一次
     */
    public static boolean isMsgCanShow(Context context, String id, int hours) {
        boolean isShow = false;
        String value = StringManager.get(context, "string.home_msg_time", "");
        if (TextUtils.isEmpty(value)) {
            isShow = true;
            saveMsgShowTime(context, id);
        } else {
            String[] split = value.split("[|]");
            // The same rules as isAdCanShow, under a separate key, so the ad and message intervals
            // never reset each other.
            if (!split[0].equals(id)) {
                isShow = true;
                saveMsgShowTime(context, id);
                return isShow;
            }
            long time = Long.parseLong(split[1]);
            long currentMills = System.currentTimeMillis();
            float duration = (currentMills - time) / 3.6E06F;
            if (duration >= hours) {
                isShow = true;
                saveMsgShowTime(context, id);
            }
        }
        return isShow;
    }
}
