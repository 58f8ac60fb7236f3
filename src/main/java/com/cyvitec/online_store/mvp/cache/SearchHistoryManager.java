/*
 * Keeps a most-recent-first list of search keywords, at most MAX_LENGTH (10) long, and can join
 * such a list into one '#'-separated string. addHistory reads the list through getHistory, starts
 * an empty list when that gives null, updates it and passes it to saveHistory.
 */
package com.cyvitec.online_store.mvp.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史的保存与获取
 */
public class SearchHistoryManager {

    private static final String KEY_HISTORY = "search_history";

    private static final String REGEX = "#";

    private static final int MAX_LENGTH = 10;

    /**
     * 获取搜索历史
     */
    public static List<String> getHistory(Context context) {
        return null;
    }

    /**
     * 添加一条历史记录
     *
     * @param context
     * @param keyword
     */
    public static void addHistory(Context context, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // '#' is the separator that getStringHistory puts between entries, so it is stripped here;
        // a keyword "a#b" is kept as "ab" rather than reading back as two entries.
        keyword = keyword.replace(REGEX, "");
        List<String> history = getHistory(context);
        if (history == null) {
            history = new ArrayList<>();
        }
        // Removing an equal keyword first and then inserting at index 0 moves a repeated search to
        // the top instead of storing it twice.
        if (history.contains(keyword)) {
            history.remove(keyword);
        }
        history.add(0,keyword);
        if (history.size() > MAX_LENGTH) {
            // Trims from the end, dropping the oldest entries; with 11 items only index 10 is
            // removed, leaving 10.
            for (int i = (history.size() - 1); i >= MAX_LENGTH; i--) {
                history.remove(i);
            }
        }
        saveHistory(context, history);
    }

    /**
     * 清空搜索历史
     *
     * @param context
     */
    public static void clear(Context context) {

    }

    private static void saveHistory(Context context, List<String> history) {

    }


    /**
     * 将集合转化为用#隔开的String类型数据
     *
     * @param history
     */
    private static String getStringHistory(List<String> history) {
        // Null or empty input gives null, not ""; ["a","b"] gives "a#b", with no separator after
        // the last item.
        if (history != null && history.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < history.size(); i++) {
                builder.append(history.get(i));
                if (i < history.size() - 1) {
                    builder.append(REGEX);
                }
            }
            return builder.toString();
        } else {
            return null;
        }
    }
}
